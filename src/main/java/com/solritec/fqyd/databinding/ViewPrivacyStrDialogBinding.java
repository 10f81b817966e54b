/*
 * Binds the five views of the view_privacy_str_dialog layout to typed fields. Both inflate
 * overloads inflate that layout detached, optionally add it to a parent, and then call bind. bind
 * looks up each child by id in a fixed order and returns a binding only when all five are found.
 * Otherwise it throws a NullPointerException that names the first missing id. The layout root must
 * be a RelativeLayout.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ViewPrivacyStrDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llRoot2;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvQueding;

    @NonNull
    public final View vBomLine2;

    /**
     * Private, so bind is the only way to build an instance, and each view passed in has already
     * been checked.
     */
    private ViewPrivacyStrDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llRoot2, @NonNull TextView title2, @NonNull TextView tvCancel,
            @NonNull TextView tvQueding, @NonNull View vBomLine2) {
        this.rootView = rootView;
        this.llRoot2 = llRoot2;
        this.title2 = title2;
        this.tvCancel = tvCancel;
        this.tvQueding = tvQueding;
        this.vBomLine2 = vBomLine2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPrivacyStrDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach means the root gets no layout params from its XML layout_*
        // attributes yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPrivacyStrDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root. The parent, if given,
        // only supplies its layout params.
        View root = inflater.inflate(R.layout.view_privacy_str_dialog, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent, since addView is called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPrivacyStrDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves this block with id set to the lookup that failed. Only the first missing
        // view in the order below is reported.
        missingId: {
            id = R.id.ll_root2;
            LinearLayout llRoot2 = ViewBindings.findChildViewById(rootView, id);
            if (llRoot2 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_queding;
            TextView tvQueding = ViewBindings.findChildViewById(rootView, id);
            if (tvQueding == null) {
                break missingId;
            }

            id = R.id.v_bom_line2;
            // Declared as a plain View, so the view with this id can be of any type.
            View vBomLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vBomLine2 == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. A root that is not a RelativeLayout
            // makes this cast throw ClassCastException.
            return new ViewPrivacyStrDialogBinding((RelativeLayout) rootView, llRoot2, title2,
                    tvCancel, tvQueding, vBomLine2);
        }
        // getResourceName gives a readable name such as com.solritec.fqyd:id/title2 for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
