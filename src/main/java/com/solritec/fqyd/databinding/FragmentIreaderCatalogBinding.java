/*
 * Binds the fragment_ireader_catalog layout, a LinearLayout root holding a
 * RecyclerViewFastScroller, a RecyclerView and further views, to typed fields. Callers use either
 * inflate overload or call bind on an existing tree. bind first takes the root itself as
 * llCatalog, then looks up nine descendants by id in order, and builds the object only when all
 * are found. A missing descendant ends in NullPointerException naming its id resource, and a root
 * of the wrong type ends in ClassCastException.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RecyclerViewFastScroller;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class FragmentIreaderCatalogBinding implements ViewBinding {
    /**
     * Same object as llCatalog; bind fills both from the one root view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCatalog;

    @NonNull
    public final RecyclerViewFastScroller rootRvCatalog;

    @NonNull
    public final RecyclerView rvCatalog;

    @NonNull
    public final ConstraintLayout sidebarLeftTop;

    @NonNull
    public final TextView sidebarLeftTopBookAuthor;

    @NonNull
    public final TextView sidebarLeftTopBookName;

    @NonNull
    public final TextView sidebarLeftTopBookNumChapter;

    @NonNull
    public final RoundedImageView sidebarLeftTopBookPic;

    @NonNull
    public final ImageView sidebarLeftTopNext;

    @NonNull
    public final TextView sidebarRightTopSort;

    /**
     * Only stores references; bind has already confirmed every view exists, so no argument is null
     * here.
     */
    private FragmentIreaderCatalogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCatalog, @NonNull RecyclerViewFastScroller rootRvCatalog,
            @NonNull RecyclerView rvCatalog, @NonNull ConstraintLayout sidebarLeftTop,
            @NonNull TextView sidebarLeftTopBookAuthor, @NonNull TextView sidebarLeftTopBookName,
            @NonNull TextView sidebarLeftTopBookNumChapter,
            @NonNull RoundedImageView sidebarLeftTopBookPic, @NonNull ImageView sidebarLeftTopNext,
            @NonNull TextView sidebarRightTopSort) {
        this.rootView = rootView;
        this.llCatalog = llCatalog;
        this.rootRvCatalog = rootRvCatalog;
        this.rvCatalog = rvCatalog;
        this.sidebarLeftTop = sidebarLeftTop;
        this.sidebarLeftTopBookAuthor = sidebarLeftTopBookAuthor;
        this.sidebarLeftTopBookName = sidebarLeftTopBookName;
        this.sidebarLeftTopBookNumChapter = sidebarLeftTopBookNumChapter;
        this.sidebarLeftTopBookPic = sidebarLeftTopBookPic;
        this.sidebarLeftTopNext = sidebarLeftTopNext;
        this.sidebarRightTopSort = sidebarRightTopSort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIreaderCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_ attributes produce no LayoutParams yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIreaderCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches separately below, passing parent only so the root
        // receives matching LayoutParams.
        View root = inflater.inflate(R.layout.fragment_ireader_catalog, parent, false);
        // A true flag requires a non-null parent, or addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIreaderCatalogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once. id is not yet set at this point, but every break below
            // follows an assignment to it.
            LinearLayout llCatalog = (LinearLayout) rootView;

            id = R.id.rootRvCatalog;
            // Each lookup searches the views under rootView. The generic result is cast to the
            // variable's type, so a view of the wrong class throws instead of breaking.
            RecyclerViewFastScroller rootRvCatalog = ViewBindings.findChildViewById(rootView, id);
            if (rootRvCatalog == null) {
                break missingId;
            }

            id = R.id.rvCatalog;
            RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalog == null) {
                break missingId;
            }

            id = R.id.sidebarLeftTop;
            ConstraintLayout sidebarLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (sidebarLeftTop == null) {
                break missingId;
            }

            id = R.id.sidebarLeftTopBookAuthor;
            TextView sidebarLeftTopBookAuthor = ViewBindings.findChildViewById(rootView, id);
            if (sidebarLeftTopBookAuthor == null) {
                break missingId;
            }

            id = R.id.sidebarLeftTopBookName;
            TextView sidebarLeftTopBookName = ViewBindings.findChildViewById(rootView, id);
            if (sidebarLeftTopBookName == null) {
                break missingId;
            }

            id = R.id.sidebarLeftTopBookNumChapter;
            TextView sidebarLeftTopBookNumChapter = ViewBindings.findChildViewById(rootView, id);
            if (sidebarLeftTopBookNumChapter == null) {
                break missingId;
            }

            id = R.id.sidebarLeftTopBookPic;
            RoundedImageView sidebarLeftTopBookPic = ViewBindings.findChildViewById(rootView, id);
            if (sidebarLeftTopBookPic == null) {
                break missingId;
            }

            id = R.id.sidebarLeftTopNext;
            ImageView sidebarLeftTopNext = ViewBindings.findChildViewById(rootView, id);
            if (sidebarLeftTopNext == null) {
                break missingId;
            }

            id = R.id.sidebarRightTopSort;
            TextView sidebarRightTopSort = ViewBindings.findChildViewById(rootView, id);
            if (sidebarRightTopSort == null) {
                break missingId;
            }

            // rootView is cast a second time for the private root field; this cannot fail here
            // because the same cast already passed at the start.
            return new FragmentIreaderCatalogBinding((LinearLayout) rootView, llCatalog,
                    rootRvCatalog, rvCatalog, sidebarLeftTop, sidebarLeftTopBookAuthor,
                    sidebarLeftTopBookName, sidebarLeftTopBookNumChapter, sidebarLeftTopBookPic,
                    sidebarLeftTopNext, sidebarRightTopSort);
        }
        // Only reached through a break, with id holding the failed lookup. For example, if
        // rvCatalog is absent the message ends in id/rvCatalog, and the seven later ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
