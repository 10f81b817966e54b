/*
 * Binds the two views of the x_ad layout, the ivX image and the rlAdroot container, to typed
 * fields. inflate inflates the layout detached, adds it to a parent when asked, and passes the
 * root to bind. bind returns a binding only if both ids are found below the root; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class XAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivX;

    @NonNull
    public final RelativeLayout rlAdroot;

    /**
     * Private, so bind is the only caller, and it passes only views it has found.
     */
    private XAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivX,
            @NonNull RelativeLayout rlAdroot) {
        this.rootView = rootView;
        this.ivX = ivX;
        this.rlAdroot = rlAdroot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XAdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_* XML attributes are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with false, so bind receives the layout root rather than the parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.x_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XAdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If iv_x is missing, rl_adroot is never looked up and only iv_x is named in the error.
        missingId: {
            id = R.id.iv_x;
            ImageView ivX = ViewBindings.findChildViewById(rootView, id);
            if (ivX == null) {
                break missingId;
            }

            id = R.id.rl_adroot;
            // Found by searching under the root, so this is a separate view from rootView, even
            // though both are RelativeLayouts.
            RelativeLayout rlAdroot = ViewBindings.findChildViewById(rootView, id);
            if (rlAdroot == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
            return new XAdBinding((RelativeLayout) rootView, ivX, rlAdroot);
        }
        // The id still holds the failed lookup, and it is turned into a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
