/*
 * Binds the close image, the rl_download container and the screen_rey list of the
 * view_screen_dialog layout to typed fields. Inflation always goes through bind, which looks up
 * the three children in order. bind throws a NullPointerException naming the first missing id, or
 * returns a binding holding the cast RelativeLayout root.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class ViewScreenDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout rlDownload;

    @NonNull
    public final WrapRecyclerView screenRey;

    /**
     * Private; bind supplies the three views only after each lookup has returned non-null.
     */
    private ViewScreenDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
            @NonNull LinearLayout rlDownload, @NonNull WrapRecyclerView screenRey) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.rlDownload = rlDownload;
        this.screenRey = screenRey;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach, so the root's layout_* XML attributes are not turned into
        // layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes the layout root the returned view even when a parent is given.
        // A non-null parent is required if attachToParent is true.
        View root = inflater.inflate(R.layout.view_screen_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewScreenDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks here with id unchanged, so the message names the first missing
        // view, checked in the order img_close, rl_download, screen_rey.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.rl_download;
            LinearLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
            if (rlDownload == null) {
                break missingId;
            }

            id = R.id.screen_rey;
            // The view found under this id is assigned to the WrapRecyclerView type declared here.
            WrapRecyclerView screenRey = ViewBindings.findChildViewById(rootView, id);
            if (screenRey == null) {
                break missingId;
            }

            // Reached only when all three views were found. The cast requires the inflated root to
            // be a RelativeLayout.
            return new ViewScreenDialogBinding((RelativeLayout) rootView, imgClose, rlDownload,
                    screenRey);
        }
        // Converts the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
