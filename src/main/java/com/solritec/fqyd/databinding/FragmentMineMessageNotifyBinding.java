/*
 * Binds the fragment_mine_message_notify layout, whose root is a SmartRefreshLayout, to typed
 * fields. inflate produces that root and passes it to bind, which checks eight children by ID,
 * reuses the root as smartRefresh, and then constructs the binding. getRoot returns the same root,
 * so the refresh container and the top-level view are one object. A missing child stops bind with
 * an exception naming its resource ID.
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

public final class FragmentMineMessageNotifyBinding implements ViewBinding {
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

    /**
     * The only child whose ID differs from the like-message binding, which holds
     * rvLikeMessageList; the other child fields use the same IDs in both.
     */
    @NonNull
    public final RecyclerView rvNotifyMessageList;

    /**
     * Holds the root itself, identical to rootView, and is not found through an ID lookup.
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
     * Private, so every instance comes from bind with each reference already checked for null; the
     * root arrives twice, as rootView and as smartRefresh.
     */
    private FragmentMineMessageNotifyBinding(@NonNull final SmartRefreshLayout rootView,
            @NonNull final ConstraintLayout clNullData,
            @NonNull final RoundTextView goEnabledNotify,
            @NonNull final ImageView ivCloseUnenabledNotifyHint, @NonNull final ImageView ivNull,
            @NonNull final RecyclerView rvNotifyMessageList,
            @NonNull final SmartRefreshLayout smartRefresh, @NonNull final TextView tvNullHint,
            @NonNull final TextView tvNullTitle,
            @NonNull final RoundConstraintLayout unenabledNotifyHint) {
        this.rootView = rootView;
        this.clNullData = clNullData;
        this.goEnabledNotify = goEnabledNotify;
        this.ivCloseUnenabledNotifyHint = ivCloseUnenabledNotifyHint;
        this.ivNull = ivNull;
        this.rvNotifyMessageList = rvNotifyMessageList;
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
    public static FragmentMineMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout's own root rather than parent;
        // when attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_mine_message_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineMessageNotifyBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup jumps out of this block with id holding the ID that was not found;
        // lookups after it never run, so only one missing child is ever reported.
        missingId: {
            id = R.id.clNullData;
            ConstraintLayout clNullData = ViewBindings.findChildViewById(rootView, id);
            if (clNullData == null) {
                break missingId;
            }

            id = R.id.goEnabledNotify;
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

            id = R.id.rvNotifyMessageList;
            // The found view must be a RecyclerView; another class under this ID fails the typed
            // assignment with ClassCastException instead of the missing-ID exception.
            RecyclerView rvNotifyMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvNotifyMessageList == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root of another class fails here
            // with ClassCastException, before the last three lookups.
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

            // Reached only after all eight children are found; the root cast cannot fail here,
            // because the same cast already succeeded above.
            return new FragmentMineMessageNotifyBinding((SmartRefreshLayout) rootView, clNullData,
                    goEnabledNotify, ivCloseUnenabledNotifyHint, ivNull, rvNotifyMessageList,
                    smartRefresh, tvNullHint, tvNullTitle, unenabledNotifyHint);
        }
        // For example, an absent ivNull gives "Missing required view with ID:
        // <package>:id/ivNull", because getResourceName returns the package:type/entry form of the
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
