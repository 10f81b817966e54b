/*
 * Shows a paged list of wallet coin records (WithdrawCashListBean.ListBean), each with a title, a
 * time and an amount text. appendItems adds a page to the end, and replaceItems swaps in the whole
 * contents. Both write into the list passed to the constructor, so the caller's list changes too.
 * Both then call notifyDataSetChanged, so every visible row rebinds. How the amount text is formed
 * depends on is_show_type and type, as traced in onBindViewHolder.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.WithdrawCashListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

/**
 * 钱包 金币明细
 */
public class WalletWithdrawCashListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<WithdrawCashListBean.ListBean> dataList;
    public View itemView;


    public WalletWithdrawCashListAdapter(Context context, List<WithdrawCashListBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * An empty newItems still triggers a full refresh, and a null one makes addAll throw.
     */
    public void appendItems(List<WithdrawCashListBean.ListBean> newItems) {
        dataList.addAll(newItems);
        notifyDataSetChanged();
    }

    public void replaceItems(List<WithdrawCashListBean.ListBean> newItems) {
        // The list is cleared before the copy, so calling this with dataList itself would leave
        // the list empty.
        dataList.clear();
        dataList.addAll(newItems);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WalletWithdrawCashListHolder vipRulesHolder = (WalletWithdrawCashListHolder) holder;
        WalletWithdrawCashListHolder.getTitleView(vipRulesHolder).setText(dataList.get(position).getTitle());
        WalletWithdrawCashListHolder.getTimeView(vipRulesHolder).setText(dataList.get(position).getAdd_time());
        // type is a String and is compared with TextUtils.equals, so a null type counts as not "1"
        // and gets the plus sign.
        String type = dataList.get(position).getType();
        // With is_show_type 1 and use_coin 50, type "1" gives "-50金币" and any other type gives
        // "+50金币". Any other is_show_type shows money with 元, so a money of 12.5 gives "12.5元".
        if (dataList.get(position).getIs_show_type() == 1) {
            if (TextUtils.equals("1", type)) {
                WalletWithdrawCashListHolder.getCoinView(vipRulesHolder).setText("-" + dataList.get(position).getUse_coin() + "金币");
            } else {
                WalletWithdrawCashListHolder.getCoinView(vipRulesHolder).setText("+" + dataList.get(position).getUse_coin() + "金币");
            }

        } else {
            WalletWithdrawCashListHolder.getCoinView(vipRulesHolder).setText(dataList.get(position).getMoney() + "元");
        }


    }

    public static class WalletWithdrawCashListHolder extends RecyclerItemBaseHolder {
        public final TextView titleView;
        public final TextView timeView;
        public final TextView coinView;

        public WalletWithdrawCashListHolder(View itemView) {
            super(itemView);
            // The title is shown in the view whose id is tv_name.
            titleView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            coinView = itemView.findViewById(R.id.tv_coin);
        }

        public static TextView getTitleView(WalletWithdrawCashListHolder vipRulesHolder) {
            return vipRulesHolder.titleView;
        }

        public static TextView getTimeView(WalletWithdrawCashListHolder vipRulesHolder) {
            return vipRulesHolder.timeView;
        }

        public static TextView getCoinView(WalletWithdrawCashListHolder vipRulesHolder) {
            return vipRulesHolder.coinView;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, so RecyclerView can add it to the parent
        // itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_wallet_withdraw_cash_list_layout, parent, false);
        return new WalletWithdrawCashListHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
