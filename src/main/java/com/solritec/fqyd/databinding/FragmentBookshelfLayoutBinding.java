/*
 * Binds the views of the fragment_bookshelf_layout resource to typed fields so callers can reach
 * them without repeated lookups. Callers either use one of the two inflate overloads, which build
 * the tree and hand its root to bind, or call bind directly on a tree inflated elsewhere. bind
 * looks up twenty-two descendant views by id in a fixed order. It constructs the object only once
 * every one is found, so each public field is non-null for the life of the instance. The root must
 * be a RelativeLayout; it is kept privately and exposed through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Instances can only be created through bind, because the constructor is private, so no caller can
 * supply a partial set of views.
 */
public final class FragmentBookshelfLayoutBinding implements ViewBinding {
    /**
     * Holds the root that bind received, returned by getRoot. bind casts it to RelativeLayout when
     * constructing, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the descendant found under the id of the same name. None can be
     * null, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout clBan;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final TextView historyRel;

    @NonNull
    public final RelativeLayout homeTop;

    @NonNull
    public final TextView imgGoBookCity;

    @NonNull
    public final TextView imgMore;

    @NonNull
    public final LinearLayout llEditor;

    @NonNull
    public final LinearLayout llNoneDataView;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final WrapRecyclerView reyShelf;

    @NonNull
    public final TextView searchRel;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvAllCheck;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEditor;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final TextView tvSignAction;

    @NonNull
    public final TextView tvSignDay;

    @NonNull
    public final TextView tvSignType;

    @NonNull
    public final TffTextPhoneView tvTimeRead;

    /**
     * Only stores the references; every check has already happened in bind before this runs.
     */
    private FragmentBookshelfLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull LinearLayout clBan, @NonNull ConstraintLayout clTop, @NonNull TextView historyRel,
            @NonNull RelativeLayout homeTop, @NonNull TextView imgGoBookCity, @NonNull TextView imgMore,
            @NonNull LinearLayout llEditor, @NonNull LinearLayout llNoneDataView, @NonNull LinearLayout llTab,
            @NonNull WrapRecyclerView reyShelf, @NonNull TextView searchRel,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView textView, @NonNull TextView tvAllCheck,
            @NonNull TextView tvDelete, @NonNull TextView tvEditor, @NonNull TextView tvNull,
            @NonNull TextView tvSignAction, @NonNull TextView tvSignDay, @NonNull TextView tvSignType,
            @NonNull TffTextPhoneView tvTimeRead) {
        this.rootView = rootView;
        this.banner = banner;
        this.clBan = clBan;
        this.clTop = clTop;
        this.historyRel = historyRel;
        this.homeTop = homeTop;
        this.imgGoBookCity = imgGoBookCity;
        this.imgMore = imgMore;
        this.llEditor = llEditor;
        this.llNoneDataView = llNoneDataView;
        this.llTab = llTab;
        this.reyShelf = reyShelf;
        this.searchRel = searchRel;
        this.smartRefresh = smartRefresh;
        this.textView = textView;
        this.tvAllCheck = tvAllCheck;
        this.tvDelete = tvDelete;
        this.tvEditor = tvEditor;
        this.tvNull = tvNull;
        this.tvSignAction = tvSignAction;
        this.tvSignDay = tvSignDay;
        this.tvSignType = tvSignType;
        this.tvTimeRead = tvTimeRead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookshelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root element's layout_ attributes are not
        // turned into LayoutParams until the caller adds the view to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookshelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. The parent is passed only so the root gets LayoutParams
        // suited to it, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_bookshelf_layout, parent, false);
        // When attachToParent is true the parent must be non-null, or addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBookshelfLayoutBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup fails and breaks out, id still holds
        // the id that was not found.
        int id;
        // Any break skips the constructor call and falls through to the exception after the block;
        // reaching the return means all lookups succeeded.
        missingId: {
            id = R.id.banner;
            // The generic result is inferred from the variable's type, so a view with this id but
            // an incompatible class fails with ClassCastException rather than null.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.clBan;
            LinearLayout clBan = ViewBindings.findChildViewById(rootView, id);
            if (clBan == null) {
                break missingId;
            }

            id = R.id.clTop;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.historyRel;
            TextView historyRel = ViewBindings.findChildViewById(rootView, id);
            if (historyRel == null) {
                break missingId;
            }

            id = R.id.homeTop;
            RelativeLayout homeTop = ViewBindings.findChildViewById(rootView, id);
            if (homeTop == null) {
                break missingId;
            }

            id = R.id.imgGoBookCity;
            TextView imgGoBookCity = ViewBindings.findChildViewById(rootView, id);
            if (imgGoBookCity == null) {
                break missingId;
            }

            id = R.id.imgMore;
            TextView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.llEditor;
            LinearLayout llEditor = ViewBindings.findChildViewById(rootView, id);
            if (llEditor == null) {
                break missingId;
            }

            id = R.id.llNoneDataView;
            LinearLayout llNoneDataView = ViewBindings.findChildViewById(rootView, id);
            if (llNoneDataView == null) {
                break missingId;
            }

            id = R.id.llTab;
            LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.reyShelf;
            WrapRecyclerView reyShelf = ViewBindings.findChildViewById(rootView, id);
            if (reyShelf == null) {
                break missingId;
            }

            id = R.id.searchRel;
            TextView searchRel = ViewBindings.findChildViewById(rootView, id);
            if (searchRel == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvAllCheck;
            TextView tvAllCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvAllCheck == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvEditor;
            TextView tvEditor = ViewBindings.findChildViewById(rootView, id);
            if (tvEditor == null) {
                break missingId;
            }

            id = R.id.tvNull;
            TextView tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
                break missingId;
            }

            id = R.id.tvSignAction;
            TextView tvSignAction = ViewBindings.findChildViewById(rootView, id);
            if (tvSignAction == null) {
                break missingId;
            }

            id = R.id.tvSignDay;
            TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
            if (tvSignDay == null) {
                break missingId;
            }

            id = R.id.tvSignType;
            TextView tvSignType = ViewBindings.findChildViewById(rootView, id);
            if (tvSignType == null) {
                break missingId;
            }

            id = R.id.tvTimeRead;
            TffTextPhoneView tvTimeRead = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRead == null) {
                break missingId;
            }

            // The root cast comes only after all twenty-two lookups, so a missing child is
            // reported before a wrong root type is.
            return new FragmentBookshelfLayoutBinding((RelativeLayout) rootView, banner, clBan, clTop,
                    historyRel, homeTop, imgGoBookCity, imgMore, llEditor, llNoneDataView, llTab,
                    reyShelf, searchRel, smartRefresh, textView, tvAllCheck, tvDelete, tvEditor,
                    tvNull, tvSignAction, tvSignDay, tvSignType, tvTimeRead);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if the
        // first lookup failed, the message ends in id/banner and no later id is checked.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so no partly bound object is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
