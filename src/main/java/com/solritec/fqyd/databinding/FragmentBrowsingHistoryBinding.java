/*
 * Binds the fragment_browsing_history layout, whose root is a SmartRefreshLayout, to typed fields
 * for its empty-state views and list. inflate builds the tree and passes it to bind. bind looks up
 * five descendants by id and uses the root itself as smartRefresh, constructing the object only
 * when all are present.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBrowsingHistoryBinding implements ViewBinding {
    /**
     * rootView and smartRefresh refer to the same object, because bind fills both from the single
     * root view.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout clNullData;

    @NonNull
    public final ImageView ivNull;

    @NonNull
    public final RecyclerView rvBookshelfHistoryList;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvNullHint;

    @NonNull
    public final TextView tvNullTitle;

    private FragmentBrowsingHistoryBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull ConstraintLayout clNullData, @NonNull ImageView ivNull,
            @NonNull RecyclerView rvBookshelfHistoryList, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull TextView tvNullHint, @NonNull TextView tvNullTitle) {
        this.rootView = rootView;
        this.clNullData = clNullData;
        this.ivNull = ivNull;
        this.rvBookshelfHistoryList = rvBookshelfHistoryList;
        this.smartRefresh = smartRefresh;
        this.tvNullHint = tvNullHint;
        this.tvNullTitle = tvNullTitle;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_browsing_history, parent, false);
        // A true flag needs a non-null parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrowsingHistoryBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed, so the exception after the block can name
        // it.
        missingId: {
            id = R.id.clNullData;
            ConstraintLayout clNullData = ViewBindings.findChildViewById(rootView, id);
            if (clNullData == null) {
                break missingId;
            }

            id = R.id.ivNull;
            ImageView ivNull = ViewBindings.findChildViewById(rootView, id);
            if (ivNull == null) {
                break missingId;
            }

            id = R.id.rvBookshelfHistoryList;
            RecyclerView rvBookshelfHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (rvBookshelfHistoryList == null) {
                break missingId;
            }

            // The root is cast directly rather than looked up, so id is not updated here. A root
            // of another type throws ClassCastException after the first three lookups but before
            // the last two.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            id = R.id.tvNullHint;
            TextView tvNullHint = ViewBindings.findChildViewById(rootView, id);
            if (tvNullHint == null) {
                break missingId;
            }

            id = R.id.tvNullTitle;
            TextView tvNullTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNullTitle == null) {
                break missingId;
            }

            // rootView is cast again for the private root field; here both root arguments are the
            // same instance.
            return new FragmentBrowsingHistoryBinding((SmartRefreshLayout) rootView, clNullData,
                    ivNull, rvBookshelfHistoryList, smartRefresh, tvNullHint, tvNullTitle);
        }
        // Only reached through a break. It resolves the failed id to its resource name, for
        // example one ending in id/tvNullHint if that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
