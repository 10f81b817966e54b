/*
 * Binds the activity_withdraw_cash_record layout, exposing a back ImageView, a SlidingTabLayout
 * from the flyco tab library, a divider View and a ViewPager. The inflate methods expand the
 * layout and pass its root to bind, which looks up the four children in order and throws on the
 * first one that is absent.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solritec.fqyd.R;

public final class ActivityWithdrawCashRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    /**
     * tabLayout and viewPage are bound separately, and pairing the tabs with the pager's pages is
     * left to the caller.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final View viewLine;

    @NonNull
    public final ViewPager viewPage;

    private ActivityWithdrawCashRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBack, @NonNull SlidingTabLayout tabLayout,
            @NonNull View viewLine, @NonNull ViewPager viewPage) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tabLayout = tabLayout;
        this.viewLine = viewLine;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the one-argument form, the inflater never attaches the view. Attachment happens
     * through addView only when attachToParent is true, and that case needs a non-null parent.
     */
    @NonNull
    public static ActivityWithdrawCashRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_withdraw_cash_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With four lookups, the id left over on failure belongs to whichever of imgBack, tabLayout,
     * viewLine and viewPage is missing first, in that order. The cast of rootView to LinearLayout
     * runs only after all four are found.
     */
    @NonNull
    public static ActivityWithdrawCashRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewPage;
            ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            return new ActivityWithdrawCashRecordBinding((LinearLayout) rootView, imgBack, tabLayout,
                    viewLine, viewPage);
        }
        // Reached only through a break; turns the stored id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
