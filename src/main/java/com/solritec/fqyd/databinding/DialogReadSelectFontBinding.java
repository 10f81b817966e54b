/*
 * Wraps the inflated dialog_read_select_font layout and exposes its close icon, title, container
 * views and the RecyclerView rvFontList as typed fields. inflate creates the tree and always ends
 * by calling bind. bind checks the five required children in order and throws for the first
 * missing one. Only a complete set reaches the private constructor, so a returned binding never
 * holds a null view.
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

public final class DialogReadSelectFontBinding implements ViewBinding {
    /**
     * Backs getRoot; bind sets this and the public rootView field to one and the same object.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clBase;

    @NonNull
    public final ImageView ivClose;

    /**
     * Named like the bind parameter but kept as a field; it refers to the root layout, not to a
     * child found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvFontList;

    @NonNull
    public final FrameLayout topView;

    @NonNull
    public final TextView tvTitle;

    private DialogReadSelectFontBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clBase, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFontList,
            @NonNull FrameLayout topView, @NonNull TextView tvTitle) {
        this.root = root;
        this.clBase = clBase;
        this.ivClose = ivClose;
        this.rootView = rootView;
        this.rvFontList = rvFontList;
        this.topView = topView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogReadSelectFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadSelectFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get LayoutParams from the root's layout attributes;
        // attachment is left to the check below, which needs a non-null parent when it is true.
        View root = inflater.inflate(R.layout.dialog_read_select_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReadSelectFontBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the view that was missing.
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

            // A direct cast instead of a lookup; it throws ClassCastException if the inflated root
            // is some other view type.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.rvFontList;
            RecyclerView rvFontList = ViewBindings.findChildViewById(rootView, id);
            if (rvFontList == null) {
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

            // Only reached when all five lookups returned a view; the root is cast again for the
            // first argument.
            return new DialogReadSelectFontBinding((ConstraintLayout) rootView, clBase, ivClose,
                    rootLayout, rvFontList, topView, tvTitle);
        }
        // Runs only after a break; the id's resource name, not its integer value, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
