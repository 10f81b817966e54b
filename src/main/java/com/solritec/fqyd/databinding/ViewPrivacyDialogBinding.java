/*
 * Binds the views of the view_privacy_dialog layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up eleven child views by id and builds the binding only when every one is found; otherwise
 * it throws a NullPointerException naming the first id that is missing. The root must be a
 * RelativeLayout because bind casts it. All fields are final and set once in the private
 * constructor, so a binding holds the views present when bind ran.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ViewPrivacyDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llRoot2;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCancel2;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvQueding;

    @NonNull
    public final TextView tvQueding2;

    @NonNull
    public final View vBomLine2;

    @NonNull
    public final CardView viewRoot;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ViewPrivacyDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llRoot, @NonNull LinearLayout llRoot2, @NonNull TextView title,
            @NonNull TextView title2, @NonNull TextView tvCancel, @NonNull TextView tvCancel2,
            @NonNull TextView tvContent, @NonNull TextView tvQueding,
            @NonNull TextView tvQueding2, @NonNull View vBomLine2, @NonNull CardView viewRoot) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.llRoot2 = llRoot2;
        this.title = title;
        this.title2 = title2;
        this.tvCancel = tvCancel;
        this.tvCancel2 = tvCancel2;
        this.tvContent = tvContent;
        this.tvQueding = tvQueding;
        this.tvQueding2 = tvQueding2;
        this.vBomLine2 = vBomLine2;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_* XML attributes are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, even when attaching, so inflate returns the layout's
        // own root rather than the parent. A non-null parent still supplies the layout params for
        // that root.
        View root = inflater.inflate(R.layout.view_privacy_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPrivacyDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding that lookup's
        // id, and the return is skipped. Lookups run in a fixed order, so if both ll_root and
        // title are missing, only ll_root is reported.
        missingId: {
            id = R.id.ll_root;
            // findChildViewById searches the views under rootView, so a match on the root itself
            // does not count.
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.ll_root2;
            LinearLayout llRoot2 = ViewBindings.findChildViewById(rootView, id);
            if (llRoot2 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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

            id = R.id.tv_cancel2;
            TextView tvCancel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel2 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_queding;
            TextView tvQueding = ViewBindings.findChildViewById(rootView, id);
            if (tvQueding == null) {
                break missingId;
            }

            id = R.id.tv_queding2;
            TextView tvQueding2 = ViewBindings.findChildViewById(rootView, id);
            if (tvQueding2 == null) {
                break missingId;
            }

            id = R.id.v_bom_line2;
            // vBomLine2 is typed as a plain View, so any kind of view with this id satisfies the
            // lookup.
            View vBomLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vBomLine2 == null) {
                break missingId;
            }

            id = R.id.view_root;
            CardView viewRoot = ViewBindings.findChildViewById(rootView, id);
            if (viewRoot == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the layout root is not a RelativeLayout.
            return new ViewPrivacyDialogBinding((RelativeLayout) rootView, llRoot, llRoot2, title,
                    title2, tvCancel, tvCancel2, tvContent, tvQueding, tvQueding2, vBomLine2,
                    viewRoot);
        }
        // Turns the numeric id into its full name, such as com.solritec.fqyd:id/title, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
