/*
 * Gives typed access to the views of the activity_read_sex_check layout, whose root is a
 * ConstraintLayout. The inflate methods expand the layout and pass its root to bind. bind finds
 * each required view by id and calls the private constructor. The first missing id ends the work
 * with a NullPointerException that names it.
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
import com.aldano.library.widget.RoundView.RoundTextView;

/**
 * The constructor is private, so every instance passes through bind, and all fields are non-null
 * and final once it returns.
 */
public final class ActivityReadSexCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBoy;

    @NonNull
    public final ConstraintLayout clGirl;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView ivBoy;

    @NonNull
    public final ImageView ivBoySelect;

    @NonNull
    public final ImageView ivGirl;

    @NonNull
    public final ImageView ivGirlSelect;

    /**
     * Only the RecyclerView reference is held. Its adapter and layout manager are not set here.
     */
    @NonNull
    public final RecyclerView rvTypes;

    @NonNull
    public final RoundTextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns fields without checks and relies on bind having found every view first.
     */
    private ActivityReadSexCheckBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBoy, @NonNull ConstraintLayout clGirl,
            @NonNull ConstraintLayout clTitle, @NonNull ImageView imgClose,
            @NonNull ImageView ivBoy, @NonNull ImageView ivBoySelect, @NonNull ImageView ivGirl,
            @NonNull ImageView ivGirlSelect, @NonNull RecyclerView rvTypes,
            @NonNull RoundTextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clBoy = clBoy;
        this.clGirl = clGirl;
        this.clTitle = clTitle;
        this.imgClose = imgClose;
        this.ivBoy = ivBoy;
        this.ivBoySelect = ivBoySelect;
        this.ivGirl = ivGirl;
        this.ivGirlSelect = ivGirlSelect;
        this.rvTypes = rvTypes;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReadSexCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params during inflation. Attaching happens
     * afterwards through addView, which fails with a NullPointerException if attachToParent is
     * true and parent is null.
     */
    @NonNull
    public static ActivityReadSexCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_read_sex_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReadSexCheckBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records its id before the lookup, so a break leaves id on the first view that
        // is absent. A view of the wrong class under an id throws ClassCastException at assignment
        // instead.
        missingId: {
            id = R.id.clBoy;
            ConstraintLayout clBoy = ViewBindings.findChildViewById(rootView, id);
            if (clBoy == null) {
                break missingId;
            }

            id = R.id.clGirl;
            ConstraintLayout clGirl = ViewBindings.findChildViewById(rootView, id);
            if (clGirl == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ivBoy;
            ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
            if (ivBoy == null) {
                break missingId;
            }

            id = R.id.ivBoySelect;
            ImageView ivBoySelect = ViewBindings.findChildViewById(rootView, id);
            if (ivBoySelect == null) {
                break missingId;
            }

            id = R.id.ivGirl;
            ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
            if (ivGirl == null) {
                break missingId;
            }

            id = R.id.ivGirlSelect;
            ImageView ivGirlSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivGirlSelect == null) {
                break missingId;
            }

            id = R.id.rvTypes;
            RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
            if (rvTypes == null) {
                break missingId;
            }

            id = R.id.tvSave;
            RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all eleven lookups have
            // succeeded. A root of another type therefore fails with ClassCastException only when
            // every id is present.
            return new ActivityReadSexCheckBinding((ConstraintLayout) rootView, clBoy, clGirl,
                    clTitle, imgClose, ivBoy, ivBoySelect, ivGirl, ivGirlSelect, rvTypes, tvSave,
                    tvTitle);
        }
        // The message carries the resource name of the failed id rather than its number. An id
        // that is unknown to the resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
