/*
 * Holds typed references to the views of the activity_withdraw_cash layout, so callers reach them
 * through fields instead of repeated id lookups. A caller gets an instance from one of the two
 * inflate methods, which expand the layout and hand its root to bind, or calls bind directly on a
 * view tree that is already inflated. bind resolves all twenty-six required child views in a fixed
 * order. It either passes them all to the private constructor or throws on the first id it cannot
 * find. Once built, the object does not change, because every field is final and set once in the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.SmartTextView;

public final class ActivityWithdrawCashBinding implements ViewBinding {
    /**
     * The layout's root, kept private and reached only through getRoot; bind casts whatever view
     * it receives to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * clAliPay and clWechatPay share the RoundConstraintLayout type from the widget library, while
     * clTitle below is a plain ConstraintLayout.
     */
    @NonNull
    public final RoundConstraintLayout clAliPay;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final RoundConstraintLayout clWechatPay;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView ivAlipay;

    @NonNull
    public final ImageView ivSelectAlipay;

    @NonNull
    public final ImageView ivSelectWechatPay;

    @NonNull
    public final ImageView ivWechatPay;

    /**
     * lineExchangeReadBackground and lineExchangeVip are held as plain View, so without a cast
     * only View methods, such as visibility changes, are available on them.
     */
    @NonNull
    public final View lineExchangeReadBackground;

    @NonNull
    public final View lineExchangeVip;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * This class sets no adapter on any of the three RecyclerView fields, so no rows show until
     * the caller supplies one.
     */
    @NonNull
    public final RecyclerView rvExchangeReadBackground;

    @NonNull
    public final RecyclerView rvExchangeVip;

    @NonNull
    public final RecyclerView rvWithdrawMoney;

    @NonNull
    public final TextView tvAlipay;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvExchangeReadBackgroundTitle;

    @NonNull
    public final TextView tvExchangeVipTitle;

    @NonNull
    public final TextView tvGoldCoinBalance;

    @NonNull
    public final TextView tvGoldCoinBalanceHint;

    /**
     * tvHintContent and tvHintTitle are SmartTextView from the widget library rather than
     * TextView, and bind's lookups for those two ids expect that type.
     */
    @NonNull
    public final SmartTextView tvHintContent;

    @NonNull
    public final SmartTextView tvHintTitle;

    @NonNull
    public final TextView tvImmediateWithdrawal;

    @NonNull
    public final TextView tvWechatPay;

    @NonNull
    public final TextView tvWithdrawMoneyTitle;

    /**
     * Despite its tv prefix this field is a LinearLayout, matching the type bind requests for
     * R.id.tvWithdrawType.
     */
    @NonNull
    public final LinearLayout tvWithdrawType;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor stores the references without further checks.
     */
    private ActivityWithdrawCashBinding(@NonNull LinearLayout rootView,
            @NonNull RoundConstraintLayout clAliPay, @NonNull ConstraintLayout clTitle,
            @NonNull RoundConstraintLayout clWechatPay, @NonNull ImageView imgBack,
            @NonNull ImageView ivAlipay, @NonNull ImageView ivSelectAlipay,
            @NonNull ImageView ivSelectWechatPay, @NonNull ImageView ivWechatPay,
            @NonNull View lineExchangeReadBackground, @NonNull View lineExchangeVip,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView rvExchangeReadBackground, @NonNull RecyclerView rvExchangeVip,
            @NonNull RecyclerView rvWithdrawMoney, @NonNull TextView tvAlipay,
            @NonNull TextView tvDetail, @NonNull TextView tvExchangeReadBackgroundTitle,
            @NonNull TextView tvExchangeVipTitle, @NonNull TextView tvGoldCoinBalance,
            @NonNull TextView tvGoldCoinBalanceHint, @NonNull SmartTextView tvHintContent,
            @NonNull SmartTextView tvHintTitle, @NonNull TextView tvImmediateWithdrawal,
            @NonNull TextView tvWechatPay, @NonNull TextView tvWithdrawMoneyTitle,
            @NonNull LinearLayout tvWithdrawType) {
        this.rootView = rootView;
        this.clAliPay = clAliPay;
        this.clTitle = clTitle;
        this.clWechatPay = clWechatPay;
        this.imgBack = imgBack;
        this.ivAlipay = ivAlipay;
        this.ivSelectAlipay = ivSelectAlipay;
        this.ivSelectWechatPay = ivSelectWechatPay;
        this.ivWechatPay = ivWechatPay;
        this.lineExchangeReadBackground = lineExchangeReadBackground;
        this.lineExchangeVip = lineExchangeVip;
        this.nestedScrollView = nestedScrollView;
        this.rvExchangeReadBackground = rvExchangeReadBackground;
        this.rvExchangeVip = rvExchangeVip;
        this.rvWithdrawMoney = rvWithdrawMoney;
        this.tvAlipay = tvAlipay;
        this.tvDetail = tvDetail;
        this.tvExchangeReadBackgroundTitle = tvExchangeReadBackgroundTitle;
        this.tvExchangeVipTitle = tvExchangeVipTitle;
        this.tvGoldCoinBalance = tvGoldCoinBalance;
        this.tvGoldCoinBalanceHint = tvGoldCoinBalanceHint;
        this.tvHintContent = tvHintContent;
        this.tvHintTitle = tvHintTitle;
        this.tvImmediateWithdrawal = tvImmediateWithdrawal;
        this.tvWechatPay = tvWechatPay;
        this.tvWithdrawMoneyTitle = tvWithdrawMoneyTitle;
        this.tvWithdrawType = tvWithdrawType;
    }

    /**
     * Returns the same root instance on every call, narrowed from View to LinearLayout so callers
     * can use it as one, for example when passing it to setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no parent layout parameters and is not attached anywhere,
     * which leaves placement to the caller.
     */
    @NonNull
    public static ActivityWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout parameters, with attachToRoot always
     * false, and the root is added by addView only when attachToParent is true. The view returned
     * by inflate is therefore always the layout's own root, which bind expects. Passing
     * attachToParent true needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ActivityWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_withdraw_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required descendant with ViewBindings.findChildViewById, which searches
     * rootView's children rather than matching rootView itself. Example: if the layout lacked
     * R.id.ivAlipay, the first four lookups succeed, the fifth breaks out, and the exception names
     * ivAlipay even if later ids are missing too.
     */
    @NonNull
    public static ActivityWithdrawCashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Labelled block: break missingId jumps past the return to the error path below, so
        // execution ends either in the return inside the block or in the throw after it.
        missingId: {
            id = R.id.clAliPay;
            // findChildViewById is generic, so the declared local type decides the cast; a layout
            // tag of another type fails here with ClassCastException rather than at the null
            // check.
            RoundConstraintLayout clAliPay = ViewBindings.findChildViewById(rootView, id);
            if (clAliPay == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.clWechatPay;
            RoundConstraintLayout clWechatPay = ViewBindings.findChildViewById(rootView, id);
            if (clWechatPay == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ivAlipay;
            ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.ivSelectAlipay;
            ImageView ivSelectAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAlipay == null) {
                break missingId;
            }

            id = R.id.ivSelectWechatPay;
            ImageView ivSelectWechatPay = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectWechatPay == null) {
                break missingId;
            }

            id = R.id.ivWechatPay;
            ImageView ivWechatPay = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatPay == null) {
                break missingId;
            }

            id = R.id.lineExchangeReadBackground;
            View lineExchangeReadBackground = ViewBindings.findChildViewById(rootView, id);
            if (lineExchangeReadBackground == null) {
                break missingId;
            }

            id = R.id.lineExchangeVip;
            View lineExchangeVip = ViewBindings.findChildViewById(rootView, id);
            if (lineExchangeVip == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rvExchangeReadBackground;
            RecyclerView rvExchangeReadBackground = ViewBindings.findChildViewById(rootView, id);
            if (rvExchangeReadBackground == null) {
                break missingId;
            }

            id = R.id.rvExchangeVip;
            RecyclerView rvExchangeVip = ViewBindings.findChildViewById(rootView, id);
            if (rvExchangeVip == null) {
                break missingId;
            }

            id = R.id.rvWithdrawMoney;
            RecyclerView rvWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
            if (rvWithdrawMoney == null) {
                break missingId;
            }

            id = R.id.tvAlipay;
            TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvExchangeReadBackgroundTitle;
            TextView tvExchangeReadBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeReadBackgroundTitle == null) {
                break missingId;
            }

            id = R.id.tvExchangeVipTitle;
            TextView tvExchangeVipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeVipTitle == null) {
                break missingId;
            }

            id = R.id.tvGoldCoinBalance;
            TextView tvGoldCoinBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldCoinBalance == null) {
                break missingId;
            }

            id = R.id.tvGoldCoinBalanceHint;
            TextView tvGoldCoinBalanceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldCoinBalanceHint == null) {
                break missingId;
            }

            id = R.id.tvHintContent;
            SmartTextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHintContent == null) {
                break missingId;
            }

            id = R.id.tvHintTitle;
            SmartTextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHintTitle == null) {
                break missingId;
            }

            id = R.id.tvImmediateWithdrawal;
            TextView tvImmediateWithdrawal = ViewBindings.findChildViewById(rootView, id);
            if (tvImmediateWithdrawal == null) {
                break missingId;
            }

            id = R.id.tvWechatPay;
            TextView tvWechatPay = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatPay == null) {
                break missingId;
            }

            id = R.id.tvWithdrawMoneyTitle;
            TextView tvWithdrawMoneyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawMoneyTitle == null) {
                break missingId;
            }

            id = R.id.tvWithdrawType;
            LinearLayout tvWithdrawType = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawType == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups succeeded; the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityWithdrawCashBinding((LinearLayout) rootView, clAliPay, clTitle,
                    clWechatPay, imgBack, ivAlipay, ivSelectAlipay, ivSelectWechatPay, ivWechatPay,
                    lineExchangeReadBackground, lineExchangeVip, nestedScrollView,
                    rvExchangeReadBackground, rvExchangeVip, rvWithdrawMoney, tvAlipay, tvDetail,
                    tvExchangeReadBackgroundTitle, tvExchangeVipTitle, tvGoldCoinBalance,
                    tvGoldCoinBalanceHint, tvHintContent, tvHintTitle, tvImmediateWithdrawal,
                    tvWechatPay, tvWithdrawMoneyTitle, tvWithdrawType);
        }
        // Resolves the id left by the failed lookup into its full resource name, in the form
        // package:type/entry, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported by throwing a NullPointerException instead of returning
        // null, so callers never receive a binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
