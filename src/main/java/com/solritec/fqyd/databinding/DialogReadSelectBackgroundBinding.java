/*
 * Wraps the inflated dialog_read_select_background layout and exposes its close icon, title,
 * container views and the RecyclerView rvBackgroundList as typed fields. The steps run in order:
 * inflate builds the tree, and bind looks up each required child by id. The private constructor
 * runs only if every lookup succeeds; otherwise bind throws for the first id that came back
 * missing.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogReadSelectBackgroundBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as the public rootView field, because bind
     * passes the root for both.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clBase;

    @NonNull
    public final ImageView ivClose;

    /**
     * A field of the binding, unlike the bind parameter of the same name; it refers to the root
     * layout itself, not to a child.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvBackgroundList;

    @NonNull
    public final FrameLayout topView;

    @NonNull
    public final TextView tvTitle;

    private DialogReadSelectBackgroundBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clBase, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBackgroundList,
            @NonNull FrameLayout topView, @NonNull TextView tvTitle) {
        this.root = root;
        this.clBase = clBase;
        this.ivClose = ivClose;
        this.rootView = rootView;
        this.rvBackgroundList = rvBackgroundList;
        this.topView = topView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogReadSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams, but the inflater never
        // attaches; the addView below does that only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_read_select_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReadSelectBackgroundBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so the exception below can name the first view
        // found missing.
        int id;
        missingId: {
            id = R.id.clBase;
            ConstraintLayout clBase = ViewBindings.findChildViewById(rootView, id);
            if (clBase == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The root is not searched for among its children but cast directly; the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.rvBackgroundList;
            RecyclerView rvBackgroundList = ViewBindings.findChildViewById(rootView, id);
            if (rvBackgroundList == null) {
                break missingId;
            }

            id = R.id.topView;
            FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when clBase, ivClose, rvBackgroundList, topView and tvTitle were all
            // found.
            return new DialogReadSelectBackgroundBinding((ConstraintLayout) rootView, clBase,
                    ivClose, rootLayout, rvBackgroundList, topView, tvTitle);
        }
        // Runs only after a break; turns the saved id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
