/*
 * Wraps the inflated dialog_read_more_setting layout and gives callers typed references to its
 * child views, so they need no lookups of their own. Either inflate overload builds the view tree
 * and passes it to bind. bind finds each required child by id and stops at the first one that is
 * absent; otherwise it builds the binding through the private constructor. All fields are final
 * and set once, so a binding always points at the views of the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.widget.switchbutton.SwitchButton;

public final class DialogReadMoreSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind passes the same ConstraintLayout object
     * here and to readMoreSettingMenu.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchButton btVolumeButton;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final View line1;

    @NonNull
    public final ConstraintLayout lockScreenTimeCon;

    @NonNull
    public final TextView lockScreenTimeTitle;

    @NonNull
    public final TextView lockScreenTimeValue;

    @NonNull
    public final TextView moreDialogTitle;

    /**
     * Not found by a child lookup: bind fills it with the root itself, so it is the very object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout readMoreSettingMenu;

    @NonNull
    public final ConstraintLayout volumeButtonPageCon;

    @NonNull
    public final TextView volumeButtonPageTitle;

    /**
     * Private, so instances come only from bind, which has already seen every looked-up view come
     * back non-null.
     */
    private DialogReadMoreSettingBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchButton btVolumeButton,
            @NonNull ImageView ivArrow, @NonNull ImageView ivClose, @NonNull View line1,
            @NonNull ConstraintLayout lockScreenTimeCon, @NonNull TextView lockScreenTimeTitle,
            @NonNull TextView lockScreenTimeValue, @NonNull TextView moreDialogTitle,
            @NonNull ConstraintLayout readMoreSettingMenu, @NonNull ConstraintLayout volumeButtonPageCon,
            @NonNull TextView volumeButtonPageTitle) {
        this.rootView = rootView;
        this.btVolumeButton = btVolumeButton;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.line1 = line1;
        this.lockScreenTimeCon = lockScreenTimeCon;
        this.lockScreenTimeTitle = lockScreenTimeTitle;
        this.lockScreenTimeValue = lockScreenTimeValue;
        this.moreDialogTitle = moreDialogTitle;
        this.readMoreSettingMenu = readMoreSettingMenu;
        this.volumeButtonPageCon = volumeButtonPageCon;
        this.volumeButtonPageTitle = volumeButtonPageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout attributes have no container to turn them into
     * LayoutParams, and the caller must attach the root itself.
     */
    @NonNull
    public static DialogReadMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater so it can build LayoutParams from the root's layout
        // attributes, but the inflater is never asked to attach; attaching, when wanted, is done
        // by hand just below.
        View root = inflater.inflate(R.layout.dialog_read_more_setting, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required children one at a time in the order written, so when several are absent,
     * the exception names the earliest one in this order.
     */
    @NonNull
    public static DialogReadMoreSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it still holds the failing id after a break.
        int id;
        missingId: {
            id = R.id.btVolumeButton;
            SwitchButton btVolumeButton = ViewBindings.findChildViewById(rootView, id);
            if (btVolumeButton == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.lockScreenTimeCon;
            ConstraintLayout lockScreenTimeCon = ViewBindings.findChildViewById(rootView, id);
            if (lockScreenTimeCon == null) {
                break missingId;
            }

            id = R.id.lockScreenTimeTitle;
            TextView lockScreenTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (lockScreenTimeTitle == null) {
                break missingId;
            }

            id = R.id.lockScreenTimeValue;
            TextView lockScreenTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (lockScreenTimeValue == null) {
                break missingId;
            }

            id = R.id.moreDialogTitle;
            TextView moreDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (moreDialogTitle == null) {
                break missingId;
            }

            // If rootView is not a ConstraintLayout this cast throws ClassCastException; it is
            // reached only after the eight lookups above have all succeeded.
            ConstraintLayout readMoreSettingMenu = (ConstraintLayout) rootView;

            id = R.id.volumeButtonPageCon;
            ConstraintLayout volumeButtonPageCon = ViewBindings.findChildViewById(rootView, id);
            if (volumeButtonPageCon == null) {
                break missingId;
            }

            id = R.id.volumeButtonPageTitle;
            TextView volumeButtonPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (volumeButtonPageTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the root is cast again here for the
            // rootView parameter.
            return new DialogReadMoreSettingBinding((ConstraintLayout) rootView, btVolumeButton,
                    ivArrow, ivClose, line1, lockScreenTimeCon, lockScreenTimeTitle,
                    lockScreenTimeValue, moreDialogTitle, readMoreSettingMenu, volumeButtonPageCon,
                    volumeButtonPageTitle);
        }
        // Runs only after a break; getResourceName turns the saved integer id into its resource
        // name, so a missing ivClose is reported by its name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
