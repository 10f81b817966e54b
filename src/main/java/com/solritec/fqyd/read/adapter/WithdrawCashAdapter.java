/*
 * Shows withdrawal options (WithdrawalDataBean.NewUserBean) as tiles from item_withdraw_cash. Each
 * tile shows the required coins, the money and its unit, an optional label, and one of two
 * backgrounds picked by the bean's isClick flag. Tapping a tile calls onItemClick, which passes
 * the position to the listener and then reports the click to ThinkingData. The tile's look follows
 * isClick only when the tile is bound. Whoever changes the selection must update the beans and
 * notify the adapter before the backgrounds change. The constructor sets no listener, so
 * setListener must be called before any tile is tapped.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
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
import com.solritec.fqyd.read.bean.UpUserCoinBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

/**
 * 提现
 */
public class WithdrawCashAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<UpUserCoinBean.WithdrawalDataBean.NewUserBean> dataList;
    public View itemView;
    public OnItemClickListener listener;


    public WithdrawCashAdapter(Context context, List<UpUserCoinBean.WithdrawalDataBean.NewUserBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WithdrawCashHolder vipRulesHolder = (WithdrawCashHolder) holder;
        // A coin value of 100 shows as "需100金币".
        WithdrawCashHolder.getCoinView(vipRulesHolder).setText("需" + dataList.get(position).getCoin() + "金币");
        WithdrawCashHolder.getNumView(vipRulesHolder).setText(dataList.get(position).getMoney());
        // A null or empty label hides the label view with GONE, which also removes the space it
        // took in the layout.
        if (!TextUtils.isEmpty(dataList.get(position).getLabel())) {
            WithdrawCashHolder.getContentView(vipRulesHolder).setVisibility(View.VISIBLE);
        } else {
            WithdrawCashHolder.getContentView(vipRulesHolder).setVisibility(View.GONE);
        }
        // The text is set even when the view is hidden, so a recycled tile never keeps the label
        // of a previous item.
        WithdrawCashHolder.getContentView(vipRulesHolder).setText(dataList.get(position).getLabel());
        WithdrawCashHolder.getUnitView(vipRulesHolder).setText(dataList.get(position).getUnit());
        // Both branches set a background, so a recycled tile never keeps the previous item's
        // selected look.
        if (dataList.get(position).isClick()) {
            WithdrawCashHolder.getRootLayout(vipRulesHolder).setBackgroundResource(R.drawable.bg_withdraw_cash_item_true);
        } else {
            WithdrawCashHolder.getRootLayout(vipRulesHolder).setBackgroundResource(R.drawable.bg_withdraw_cash_item_false);
        }
        // A new click listener replaces the old one on each bind, so the position it reports
        // always matches the latest bind.
        WithdrawCashHolder.getRootLayout(vipRulesHolder).setOnClickListener(view -> {
            //实现自动跟踪
            onItemClick(position, view);
        });
    }

    private void onItemClick(int position, View view) {
        // The listener runs first, then the click is recorded by the tracking helper.
        listener.onItemClick(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_cash, parent, false);
        return new WithdrawCashHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class WithdrawCashHolder extends RecyclerItemBaseHolder {
        public final TextView coinView;
        public final TextView numView;
        public final TextView contentView;
        public final TextView unitView;
        /**
         * The root ConstraintLayout carries both the selection background and the click handler.
         */
        public final ConstraintLayout rootLayout;


        public WithdrawCashHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.cl);
            contentView = itemView.findViewById(R.id.tv_content);
            numView = itemView.findViewById(R.id.tv_num);
            coinView = itemView.findViewById(R.id.tv_coin);
            unitView = itemView.findViewById(R.id.tv_unit);
        }

        public static TextView getCoinView(WithdrawCashHolder vipRulesHolder) {
            return vipRulesHolder.coinView;
        }

        public static TextView getNumView(WithdrawCashHolder vipRulesHolder) {
            return vipRulesHolder.numView;
        }

        public static TextView getContentView(WithdrawCashHolder vipRulesHolder) {
            return vipRulesHolder.contentView;
        }

        public static TextView getUnitView(WithdrawCashHolder vipRulesHolder) {
            return vipRulesHolder.unitView;
        }

        public static ConstraintLayout getRootLayout(WithdrawCashHolder vipRulesHolder) {
            return vipRulesHolder.rootLayout;
        }
    }


}
