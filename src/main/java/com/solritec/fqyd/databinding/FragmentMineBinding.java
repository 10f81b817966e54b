/*
 * Binds the views of the fragment_mine layout to typed fields. inflate reads the layout through a
 * LayoutInflater and hands its root to bind, which looks up twenty-nine child views by ID and
 * passes them, with the root, to the private constructor. A binding is therefore only ever built
 * with every field set, and getRoot returns the NestedScrollView at the top of the layout. Callers
 * either inflate fresh views or call bind on a tree already inflated from this layout. Any missing
 * child makes bind throw instead of returning a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.RoundView.CircleImageView;

/**
 * Implements ViewBinding so code can reach the root through getRoot; the child fields are public
 * and final, so they are read directly and never reassigned after bind.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The top view of the inflated layout; bind casts the view it receives to NestedScrollView, so
     * a root of any other class fails with ClassCastException and this field is never set.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout clVipMineFra;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView imgVipCrown;

    @NonNull
    public final ImageView imgVipMore;

    @NonNull
    public final ImageView imgVipTypeMine;

    /**
     * Typed as the library CircleImageView, so the view with ID iv_head must be of that class or a
     * subclass; a plain ImageView there makes bind fail with ClassCastException when the lookup
     * result is assigned.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final LinearLayout llCoin;

    @NonNull
    public final LinearLayout llCoinToday;

    @NonNull
    public final LinearLayout llContactUs;

    @NonNull
    public final LinearLayout llCy;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llWallet;

    /**
     * tvCoin, tvTimeUser and tvTodayCoin are TffTextPhoneView rather than TextView, and bind's
     * typed assignments require that class for each of those three IDs.
     */
    @NonNull
    public final TffTextPhoneView tvCoin;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TffTextPhoneView tvTimeUser;

    @NonNull
    public final TffTextPhoneView tvTodayCoin;

    @NonNull
    public final TextView tvVipOpen;

    @NonNull
    public final TextView tvVipTimeMine;

    @NonNull
    public final TextView txtHistory;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtSex;

    @NonNull
    public final TextView txtShare;

    /**
     * Declared as plain View, so the layout may use any view class for the ID view; bind checks
     * only that it exists.
     */
    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null;
     * the constructor just stores each reference in its matching field.
     */
    private FragmentMineBinding(@NonNull final NestedScrollView rootView,
            @NonNull final ConstraintLayout cl, @NonNull final ConstraintLayout clVipMineFra,
            @NonNull final ImageView img1, @NonNull final ImageView imgVipCrown,
            @NonNull final ImageView imgVipMore, @NonNull final ImageView imgVipTypeMine,
            @NonNull final CircleImageView ivHead, @NonNull final ImageView ivTopBg,
            @NonNull final LinearLayout llCoin, @NonNull final LinearLayout llCoinToday,
            @NonNull final LinearLayout llContactUs, @NonNull final LinearLayout llCy,
            @NonNull final LinearLayout llFeedback, @NonNull final LinearLayout llSetting,
            @NonNull final LinearLayout llTime, @NonNull final LinearLayout llWallet,
            @NonNull final TffTextPhoneView tvCoin, @NonNull final TextView tvHint,
            @NonNull final TextView tvLogin, @NonNull final TextView tvName,
            @NonNull final TffTextPhoneView tvTimeUser,
            @NonNull final TffTextPhoneView tvTodayCoin, @NonNull final TextView tvVipOpen,
            @NonNull final TextView tvVipTimeMine, @NonNull final TextView txtHistory,
            @NonNull final TextView txtMsg, @NonNull final TextView txtSex,
            @NonNull final TextView txtShare, @NonNull final View view) {
        this.rootView = rootView;
        this.cl = cl;
        this.clVipMineFra = clVipMineFra;
        this.img1 = img1;
        this.imgVipCrown = imgVipCrown;
        this.imgVipMore = imgVipMore;
        this.imgVipTypeMine = imgVipTypeMine;
        this.ivHead = ivHead;
        this.ivTopBg = ivTopBg;
        this.llCoin = llCoin;
        this.llCoinToday = llCoinToday;
        this.llContactUs = llContactUs;
        this.llCy = llCy;
        this.llFeedback = llFeedback;
        this.llSetting = llSetting;
        this.llTime = llTime;
        this.llWallet = llWallet;
        this.tvCoin = tvCoin;
        this.tvHint = tvHint;
        this.tvLogin = tvLogin;
        this.tvName = tvName;
        this.tvTimeUser = tvTimeUser;
        this.tvTodayCoin = tvTodayCoin;
        this.tvVipOpen = tvVipOpen;
        this.tvVipTimeMine = tvVipTimeMine;
        this.txtHistory = txtHistory;
        this.txtMsg = txtMsg;
        this.txtSex = txtSex;
        this.txtShare = txtShare;
        this.view = view;
    }

    /**
     * Returns the object stored at construction, the same instance on every call, whose subtree
     * holds every other field of this binding.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have nothing to be resolved
     * against and the returned tree is left unattached.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attachment, so parent only supplies layout params;
        // with true it would return parent instead of the layout root, and bind would then be
        // given the wrong view.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree inflated from fragment_mine; it inflates nothing itself and keeps no
     * reference to the views beyond the binding it returns.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets every failed lookup jump straight to the throw below; id always
        // holds the ID of the last lookup attempted, which is the one that failed.
        missingId: {
            // Lookups run in field order and stop at the first absent ID, so when several children
            // are missing only the earliest is reported; with both ll_coin and tv_name absent, the
            // message names ll_coin.
            id = R.id.cl;
            // The result of findChildViewById is cast to the local variable's type, so a view
            // found under this ID but of another class fails with ClassCastException instead of
            // the missing-ID exception; the same holds for every lookup below.
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.cl_vip_mine_fra;
            ConstraintLayout clVipMineFra = ViewBindings.findChildViewById(rootView, id);
            if (clVipMineFra == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img_vip_crown;
            ImageView imgVipCrown = ViewBindings.findChildViewById(rootView, id);
            if (imgVipCrown == null) {
                break missingId;
            }

            id = R.id.img_vip_more;
            ImageView imgVipMore = ViewBindings.findChildViewById(rootView, id);
            if (imgVipMore == null) {
                break missingId;
            }

            id = R.id.img_vip_type_mine;
            ImageView imgVipTypeMine = ViewBindings.findChildViewById(rootView, id);
            if (imgVipTypeMine == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ll_coin;
            LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
            if (llCoin == null) {
                break missingId;
            }

            id = R.id.ll_coin_today;
            LinearLayout llCoinToday = ViewBindings.findChildViewById(rootView, id);
            if (llCoinToday == null) {
                break missingId;
            }

            id = R.id.ll_contact_us;
            LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
            if (llContactUs == null) {
                break missingId;
            }

            id = R.id.ll_cy;
            LinearLayout llCy = ViewBindings.findChildViewById(rootView, id);
            if (llCy == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.ll_wallet;
            LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
            if (llWallet == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            // The TffTextPhoneView lookups demand that custom class, not TextView, so changing one
            // of these views to a plain TextView in the layout breaks bind here.
            TffTextPhoneView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time_user;
            TffTextPhoneView tvTimeUser = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeUser == null) {
                break missingId;
            }

            id = R.id.tv_today_coin;
            TffTextPhoneView tvTodayCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayCoin == null) {
                break missingId;
            }

            id = R.id.tv_vip_open;
            TextView tvVipOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvVipOpen == null) {
                break missingId;
            }

            id = R.id.tv_vip_time_mine;
            TextView tvVipTimeMine = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTimeMine == null) {
                break missingId;
            }

            id = R.id.txt_history;
            TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
            if (txtHistory == null) {
                break missingId;
            }

            // Unlike its neighbours, this ID is camel case (txtMsg, not txt_msg); the R.id
            // constant must match the spelling used in the layout exactly.
            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txt_sex;
            TextView txtSex = ViewBindings.findChildViewById(rootView, id);
            if (txtSex == null) {
                break missingId;
            }

            id = R.id.txt_share;
            TextView txtShare = ViewBindings.findChildViewById(rootView, id);
            if (txtShare == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only once all twenty-nine lookups succeed; the root is cast here, so a root
            // that is not a NestedScrollView throws only after all the children were found.
            return new FragmentMineBinding((NestedScrollView) rootView, cl, clVipMineFra, img1,
                    imgVipCrown, imgVipMore, imgVipTypeMine, ivHead, ivTopBg, llCoin, llCoinToday,
                    llContactUs, llCy, llFeedback, llSetting, llTime, llWallet, tvCoin, tvHint,
                    tvLogin, tvName, tvTimeUser, tvTodayCoin, tvVipOpen, tvVipTimeMine, txtHistory,
                    txtMsg, txtSex, txtShare, view);
        }
        // getResourceName gives the full package:type/entry form; a missing ll_wallet yields
        // "Missing required view with ID: <package>:id/ll_wallet".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result honest, so the failure
        // shows up at bind time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
