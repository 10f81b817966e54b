/*
 * Binds the boo_screen_layout2 layout, exposing a RoundedImageView from the widget library, a
 * LinearLayout and five TextViews. A caller gets an instance from inflate or from bind on an
 * existing view; bind resolves the seven children in a fixed order and throws on the first one it
 * cannot find. The ids are snake_case, such as R.id.img_bg, while the fields are camelCase, so
 * renaming an id in the layout breaks the matching lookup in bind.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class BooScreenLayout2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView imgBg;

    /**
     * findChildViewById searches all of rootView's descendants, so tvNumber and tvNumberUnit are
     * found whether or not they sit inside llNumber.
     */
    @NonNull
    public final LinearLayout llNumber;

    @NonNull
    public final TextView tvCat;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvNumberUnit;

    @NonNull
    public final TextView tvTitle;

    private BooScreenLayout2Binding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView imgBg, @NonNull LinearLayout llNumber,
            @NonNull TextView tvCat, @NonNull TextView tvContent, @NonNull TextView tvNumber,
            @NonNull TextView tvNumberUnit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.llNumber = llNumber;
        this.tvCat = tvCat;
        this.tvContent = tvContent;
        this.tvNumber = tvNumber;
        this.tvNumberUnit = tvNumberUnit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BooScreenLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which needs a non-null parent.
     */
    @NonNull
    public static BooScreenLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.boo_screen_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if tv_content is absent, the first three lookups succeed, the fourth leaves id set
     * to R.id.tv_content, and the exception names that id; the ids after it are not checked.
     */
    @NonNull
    public static BooScreenLayout2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.img_bg;
            RoundedImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.ll_number;
            LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
            if (llNumber == null) {
                break missingId;
            }

            id = R.id.tv_cat;
            TextView tvCat = ViewBindings.findChildViewById(rootView, id);
            if (tvCat == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_number_unit;
            TextView tvNumberUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberUnit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the root must be a LinearLayout for
            // this cast to succeed.
            return new BooScreenLayout2Binding((LinearLayout) rootView, imgBg, llNumber, tvCat,
                    tvContent, tvNumber, tvNumberUnit, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
