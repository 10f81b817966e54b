/*
 * Binds the fragment_mine_message_like layout, whose root is a SmartRefreshLayout, to typed
 * fields. inflate reads the layout and hands the root to bind, which looks up eight child views by
 * ID and builds the binding through the private constructor. The root is stored twice: as rootView
 * for getRoot and as the public smartRefresh field, which is set to the root itself rather than
 * looked up. Any missing child aborts bind with an exception naming the first absent ID.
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
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineMessageLikeBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout clNullData;

    @NonNull
    public final RoundTextView goEnabledNotify;

    @NonNull
    public final ImageView ivCloseUnenabledNotifyHint;

    @NonNull
    public final ImageView ivNull;

    @NonNull
    public final RecyclerView rvLikeMessageList;

    /**
     * Always the same object as rootView, so settings applied through either reference affect one
     * view.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvNullHint;

    @NonNull
    public final TextView tvNullTitle;

    @NonNull
    public final RoundConstraintLayout unenabledNotifyHint;

    /**
     * Private; only bind calls it, passing the root twice, as rootView and as smartRefresh.
     */
    private FragmentMineMessageLikeBinding(@NonNull final SmartRefreshLayout rootView,
            @NonNull final ConstraintLayout clNullData,
            @NonNull final RoundTextView goEnabledNotify,
            @NonNull final ImageView ivCloseUnenabledNotifyHint, @NonNull final ImageView ivNull,
            @NonNull final RecyclerView rvLikeMessageList,
            @NonNull final SmartRefreshLayout smartRefresh, @NonNull final TextView tvNullHint,
            @NonNull final TextView tvNullTitle,
            @NonNull final RoundConstraintLayout unenabledNotifyHint) {
        this.rootView = rootView;
        this.clNullData = clNullData;
        this.goEnabledNotify = goEnabledNotify;
        this.ivCloseUnenabledNotifyHint = ivCloseUnenabledNotifyHint;
        this.ivNull = ivNull;
        this.rvLikeMessageList = rvLikeMessageList;
        this.smartRefresh = smartRefresh;
        this.tvNullHint = tvNullHint;
        this.tvNullTitle = tvNullTitle;
        this.unenabledNotifyHint = unenabledNotifyHint;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below, so the binding wraps the inflated
        // SmartRefreshLayout and not parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine_message_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineMessageLikeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out to the throw with id still set to the missing ID; later
        // lookups are skipped, so only the first absent child is named.
        missingId: {
            id = R.id.clNullData;
            ConstraintLayout clNullData = ViewBindings.findChildViewById(rootView, id);
            if (clNullData == null) {
                break missingId;
            }

            id = R.id.goEnabledNotify;
            // A view under goEnabledNotify that is not a RoundTextView fails the typed assignment
            // with ClassCastException rather than the missing-ID exception; the same holds for the
            // RoundConstraintLayout lookup below.
            RoundTextView goEnabledNotify = ViewBindings.findChildViewById(rootView, id);
            if (goEnabledNotify == null) {
                break missingId;
            }

            id = R.id.ivCloseUnenabledNotifyHint;
            ImageView ivCloseUnenabledNotifyHint = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseUnenabledNotifyHint == null) {
                break missingId;
            }

            id = R.id.ivNull;
            ImageView ivNull = ViewBindings.findChildViewById(rootView, id);
            if (ivNull == null) {
                break missingId;
            }

            id = R.id.rvLikeMessageList;
            RecyclerView rvLikeMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvLikeMessageList == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, so bind given a root of another class
            // throws ClassCastException at this point, before the remaining children are checked.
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

            id = R.id.unenabledNotifyHint;
            RoundConstraintLayout unenabledNotifyHint = ViewBindings.findChildViewById(rootView, id);
            if (unenabledNotifyHint == null) {
                break missingId;
            }

            // Reached only when all eight children exist; this cast repeats the earlier one and
            // cannot fail once that one has succeeded.
            return new FragmentMineMessageLikeBinding((SmartRefreshLayout) rootView, clNullData,
                    goEnabledNotify, ivCloseUnenabledNotifyHint, ivNull, rvLikeMessageList,
                    smartRefresh, tvNullHint, tvNullTitle, unenabledNotifyHint);
        }
        // getResourceName returns the package:type/entry form, so an absent tvNullTitle produces
        // "Missing required view with ID: <package>:id/tvNullTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
