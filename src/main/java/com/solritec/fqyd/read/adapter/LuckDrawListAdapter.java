/*
 * Lists prize-win records, each showing the prize, the time, a payout status label, and a cash
 * button that appears only when prize_type is "2". The caller's list is kept as the backing store,
 * and appendItems and replaceItems change it in place. Tapping the cash button hands the record's
 * id and money to the LuckDrawItemListener given through setListener.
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

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.GameWinNotesBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

/**
 * 抽奖列表适配器
 */
public class LuckDrawListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public View itemView;
    /**
     * The same list object the constructor received. Appends and replacements also change the
     * caller's copy.
     */
    public final List<GameWinNotesBean> items;
    public LuckDrawItemListener listener;

    public LuckDrawListAdapter(Context context, List<GameWinNotesBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(LuckDrawItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holds only the most recently inflated row; each holder keeps its own reference.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_luck_draw_list_layout, parent, false);
        return new LuckDrawViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LuckDrawViewHolder) holder).prizeView.setText(items.get(position).getPrize());
        ((LuckDrawViewHolder) holder).timeView.setText(items.get(position).getTime());
        String type_prize = items.get(position).getPrize_type();
        int id = items.get(position).getId();
        String money = items.get(position).getMoney();
        // TextUtils.equals handles null, so a null or any other prize_type hides the button. Both
        // branches set visibility for recycled holders.
        if (TextUtils.equals("2",type_prize)){
            ((LuckDrawViewHolder) holder).cashView.setVisibility(View.VISIBLE);
        }else {
            ((LuckDrawViewHolder) holder).cashView.setVisibility(View.GONE);
        }
        // Status "1" shows "已发放", and every other value, including null, shows "未发放".
        if (TextUtils.equals("1",items.get(position).getStatus())){
            ((LuckDrawViewHolder) holder).typeView.setText("已发放");
        }else {
            ((LuckDrawViewHolder) holder).typeView.setText("未发放");
        }
        ((LuckDrawViewHolder) holder).cashView.setOnClickListener(view -> {
            // id and money are captured at bind time, and setListener must have been called before
            // a tap.
            listener.onClick(id,money);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class LuckDrawViewHolder extends RecyclerItemBaseHolder {
        public final TextView prizeView;
        public final TextView timeView;
        public final TextView cashView;
        public final TextView typeView;

        public LuckDrawViewHolder(View itemView) {
            super(itemView);
            prizeView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            cashView = itemView.findViewById(R.id.tv_withdraw_cash);
            typeView = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Appends but rebinds every row through notifyDataSetChanged, not just the new range.
     */
    public void appendItems(List<GameWinNotesBean> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceItems(List<GameWinNotesBean> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public interface LuckDrawItemListener{
        void onClick(int id,String money);
    }

}
