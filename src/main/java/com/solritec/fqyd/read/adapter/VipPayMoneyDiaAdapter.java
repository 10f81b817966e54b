/*
 * Fills a dialog's list of VIP payment options from caller-owned DefaultBean items. Each row shows
 * the pay amount, the original amount with a strike-through, a title, a label badge when one is
 * given, and a border chosen by the bean's isClick flag. Taps only send the row index to
 * OnPayMoneySelectedListener and log the click. No flag changes here, so moving the highlight
 * means updating the beans and notifying the adapter.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.UserVipData;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class VipPayMoneyDiaAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Held by reference, not copied, so getItemCount and binding see the caller's edits once the
     * adapter is notified.
     */
    public final List<UserVipData.PayDataBean.DefaultBean> payMoneyList;

    public OnPayMoneySelectedListener listener;

    /**
     * Overwritten by each onCreateViewHolder call, so it points at the most recently inflated row
     * only.
     */
    public View inflatedView;

    public VipPayMoneyDiaAdapter(Context context, List<UserVipData.PayDataBean.DefaultBean> payMoneyList) {
        this.context = context;
        this.payMoneyList = payMoneyList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_vip_pay_money_dia_layout, parent, false);
        return new PayMoneyViewHolder(inflatedView);
    }

    /**
     * Tells lint the method expects API level 23 or higher. It adds no check at run time.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayMoneyViewHolder payMoneyViewHolder = (PayMoneyViewHolder) holder;
        PayMoneyViewHolder.getPayMoney(payMoneyViewHolder).setText(payMoneyList.get(position).getPay_money());
        PayMoneyViewHolder.getOriginalMoney(payMoneyViewHolder).setText(payMoneyList.get(position).getMoney());
        PayMoneyViewHolder.getTitle(payMoneyViewHolder).setText(payMoneyList.get(position).getTitle());

        // A null or empty label hides the badge with GONE, removing its space. A non-empty label
        // shows it with that text. Both cases are set each time because rows are recycled.
        if (!TextUtils.isEmpty(payMoneyList.get(position).getLabel())) {
            PayMoneyViewHolder.getPreferential(payMoneyViewHolder).setVisibility(View.VISIBLE);
            PayMoneyViewHolder.getPreferential(payMoneyViewHolder).setText(payMoneyList.get(position).getLabel());
        } else {
            PayMoneyViewHolder.getPreferential(payMoneyViewHolder).setVisibility(View.GONE);
        }

        // The border follows isClick alone: true gives the highlight drawable, false the plain
        // one, so the row looks exactly as its bean says after each bind.
        if (payMoneyList.get(position).isClick()) {
            PayMoneyViewHolder.getItemLayout(payMoneyViewHolder).setBackgroundResource(R.drawable.shape_e7b86f_6_1_vip);
        } else {
            PayMoneyViewHolder.getItemLayout(payMoneyViewHolder).setBackgroundResource(R.drawable.shape_ddd_6_1);
        }
        // 设置删除线
        PayMoneyViewHolder.getOriginalMoney(payMoneyViewHolder).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Each bind installs a fresh listener bound to this position, replacing the one from the
        // row's previous position.
        PayMoneyViewHolder.getItemLayout(payMoneyViewHolder).setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    /**
     * Forwards the index to the listener set by setListener, which needs to be set before a tap,
     * then records the click with ThinkingData.
     */
    private void onItemClick(int position, View v) {
        listener.onPayMoneySelected(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return payMoneyList.size();
    }

    public void setListener(OnPayMoneySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPayMoneySelectedListener {
        void onPayMoneySelected(int position);
    }

    /**
     * Resolves the five row views once when the holder is built, and the static getters only hand
     * them back.
     */
    public class PayMoneyViewHolder extends RecyclerItemBaseHolder {
        public final TextView payMoney;
        public final TextView originalMoney;
        public final TextView title;
        public final TextView preferential;
        public final ConstraintLayout itemLayout;

        public PayMoneyViewHolder(View inflate) {
            super(inflate);
            payMoney = inflate.findViewById(R.id.tv_money);
            originalMoney = inflate.findViewById(R.id.tv_money_original);
            title = inflate.findViewById(R.id.tv_title);
            preferential = inflate.findViewById(R.id.tv_preferential_treatment);
            itemLayout = inflate.findViewById(R.id.cl_vip_money_item);
        }

        public static TextView getPayMoney(PayMoneyViewHolder payMoneyViewHolder) {
            return payMoneyViewHolder.payMoney;
        }

        public static TextView getOriginalMoney(PayMoneyViewHolder payMoneyViewHolder) {
            return payMoneyViewHolder.originalMoney;
        }

        public static TextView getTitle(PayMoneyViewHolder payMoneyViewHolder) {
            return payMoneyViewHolder.title;
        }

        public static ConstraintLayout getItemLayout(PayMoneyViewHolder payMoneyViewHolder) {
            return payMoneyViewHolder.itemLayout;
        }

        public static TextView getPreferential(PayMoneyViewHolder payMoneyViewHolder) {
            return payMoneyViewHolder.preferential;
        }
    }
}
