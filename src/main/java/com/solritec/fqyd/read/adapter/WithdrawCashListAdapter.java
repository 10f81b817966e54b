/*
 * Shows wallet records (WithdrawCashListBean.ListBean) in one of two forms, chosen by a mode fixed
 * at construction. In mode 1 a row shows the money in bold main colour and a review status. In any
 * other mode a row shows a fixed success text and the coins spent. appendItems adds a page and
 * replaceItems swaps in the whole contents. Both write into the caller's list and then call
 * notifyDataSetChanged.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.WithdrawCashListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

/**
 * 钱包 金币明细 提现记录
 */
public class WithdrawCashListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<WithdrawCashListBean.ListBean> dataList;
    public View itemView;
    /**
     * Only the value 1 selects the money-and-status layout, and every other value selects the
     * exchange layout.
     */
    public final int mode;


    public WithdrawCashListAdapter(Context context, List<WithdrawCashListBean.ListBean> dataList, int mode) {
        this.context = context;
        this.dataList = dataList;
        this.mode = mode;
    }

    /**
     * An empty page still causes a full rebind of the visible rows.
     */
    public void appendItems(List<WithdrawCashListBean.ListBean> newItems) {
        dataList.addAll(newItems);
        notifyDataSetChanged();
    }

    public void replaceItems(List<WithdrawCashListBean.ListBean> newItems) {
        // Clearing comes first, so passing dataList itself as newItems leaves the list empty.
        dataList.clear();
        dataList.addAll(newItems);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WithdrawCashListHolder vipRulesHolder = (WithdrawCashListHolder) holder;
        // The record is fetched once and reused for every field below.
        WithdrawCashListBean.ListBean data = dataList.get(position);
        WithdrawCashListHolder.getTitleView(vipRulesHolder).setText(data.getTitle());
        WithdrawCashListHolder.getTimeView(vipRulesHolder).setText(data.getAdd_time());
        if (mode == 1) {
            // In mode 1 a money of 30 shows as "30元", in bold with the main colour resolved by
            // ColorUtils.
            WithdrawCashListHolder.getCoinView(vipRulesHolder).setText(data.getMoney() + "元");
            WithdrawCashListHolder.getCoinView(vipRulesHolder).setTextColor(ColorUtils.getColor(R.color.color_main));
            WithdrawCashListHolder.getCoinView(vipRulesHolder).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Status 0 shows 待审核 in grey, 1 shows 已到账 in the main colour, and 2 shows 已驳回 in red.
            // Any other value sets nothing, so the type view keeps whatever text and colour it had
            // from the layout or a previously bound row.
            int status = data.getStatus();
            if (status == 0) {
                WithdrawCashListHolder.getTypeView(vipRulesHolder).setText("待审核");
                WithdrawCashListHolder.getTypeView(vipRulesHolder).setTextColor(ColorUtils.getColor(R.color.color_ABAFB0));
            } else if (status == 1) {
                WithdrawCashListHolder.getTypeView(vipRulesHolder).setText("已到账");
                WithdrawCashListHolder.getTypeView(vipRulesHolder).setTextColor(ColorUtils.getColor(R.color.color_main));
            } else if (status == 2) {
                WithdrawCashListHolder.getTypeView(vipRulesHolder).setText("已驳回");
                WithdrawCashListHolder.getTypeView(vipRulesHolder).setTextColor(ColorUtils.getColor(R.color.color_DE1C1C));
            }
        } else {
            // Outside mode 1 the coin view shows a fixed success text in normal weight, and the
            // amount moves to the type view.
            WithdrawCashListHolder.getCoinView(vipRulesHolder).setText("兑换成功");
            WithdrawCashListHolder.getCoinView(vipRulesHolder).setTextColor(ColorUtils.getColor(R.color.color_656667));
            WithdrawCashListHolder.getCoinView(vipRulesHolder).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // A use_coin of 200 shows as "-200金币".
            WithdrawCashListHolder.getTypeView(vipRulesHolder).setText("-" + data.getUse_coin() + "金币");
            WithdrawCashListHolder.getTypeView(vipRulesHolder).setTextColor(ColorUtils.getColor(R.color.color_98999A));
        }


    }

    public static class WithdrawCashListHolder extends RecyclerItemBaseHolder {
        public final TextView titleView;
        public final TextView timeView;
        public final TextView coinView;
        public final TextView typeView;

        public WithdrawCashListHolder(View itemView) {
            super(itemView);
            // The title is read into the view whose id is tv_name, the same id the other wallet
            // list uses for its title.
            titleView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            coinView = itemView.findViewById(R.id.tv_coin);
            typeView = itemView.findViewById(R.id.tv_type);
        }

        public static TextView getTitleView(WithdrawCashListHolder vipRulesHolder) {
            return vipRulesHolder.titleView;
        }

        public static TextView getTimeView(WithdrawCashListHolder vipRulesHolder) {
            return vipRulesHolder.timeView;
        }

        public static TextView getCoinView(WithdrawCashListHolder vipRulesHolder) {
            return vipRulesHolder.coinView;
        }

        public static TextView getTypeView(WithdrawCashListHolder vipRulesHolder) {
            return vipRulesHolder.typeView;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, and RecyclerView attaches it itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_cash_list_layout, parent, false);
        return new WithdrawCashListHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
