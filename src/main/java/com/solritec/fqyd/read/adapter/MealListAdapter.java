/*
 * Shows benefit entries, each with a title, time text, a reward (a coin count or a fixed label
 * with its icon) and an action button styled by the entry's states value. The adapter owns its
 * list, and replaceItems copies into it and rebinds everything. Tapping the action passes the raw
 * states value and meal_benefits_id to the MealItemListener. setSelectedPosition stores an index
 * and forces a full rebind.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.MealListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;

/**
 * 套餐集合适配器
 */
public class MealListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Owned by the adapter and filled only by replaceItems.
     */
    public final List<MealListBean.MealDataBean> items = new ArrayList<>();
    public MealItemListener listener;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Every row rebinds on a selection change, because notifyDataSetChanged gives no narrower
     * range.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int selectedPosition = 0;


    public MealListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(MealItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MealViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_benefits_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only the first row hides its divider, so dividers appear only between rows.
        if (position == 0) {
            ((MealViewHolder) holder).divider.setVisibility(View.GONE);
        } else {
            ((MealViewHolder) holder).divider.setVisibility(View.VISIBLE);
        }
        ((MealViewHolder) holder).titleView.setText(items.get(position).getTitle());
        String dayPay = items.get(position).getTime_text();
        ((MealViewHolder) holder).contentView.setText(dayPay);

        // draw_type "coin" shows the gold icon and the number as text. Adding "" turns the number
        // into a string, so setText does not treat an int as a resource id. Any other draw_type,
        // including null, shows the red-packet icon and a fixed label.
        if (TextUtils.equals("coin", items.get(position).getDraw_type())) {
            ((MealViewHolder) holder).moneyIcon.setBackgroundResource(R.mipmap.icon_gold_welfare);
            ((MealViewHolder) holder).moneyView.setText(items.get(position).getNumber() + "");
        } else {
            ((MealViewHolder) holder).moneyIcon.setBackgroundResource(R.mipmap.icon_red_pack_welfare);
            ((MealViewHolder) holder).moneyView.setText("现金红包");
        }
        ((MealViewHolder) holder).moneyLayout.setVisibility(View.VISIBLE);
        // states 1 and 2 use white text on the filled shape, 0 uses main-colour text on the
        // outlined shape, and any other value falls to the grey stroke style.
        if (items.get(position).getStates() == 1) {
            ((MealViewHolder) holder).actionView.setText("领金币");
            ((MealViewHolder) holder).actionView.setTextColor(Color.parseColor("#FFFFFF"));
            ((MealViewHolder) holder).actionView.setBackgroundResource(R.drawable.shape_main_radius_16);
        } else if (items.get(position).getStates() == 2) {
            ((MealViewHolder) holder).actionView.setText("去补领");
            ((MealViewHolder) holder).actionView.setTextColor(Color.parseColor("#FFFFFF"));
            ((MealViewHolder) holder).actionView.setBackgroundResource(R.drawable.shape_main_radius_16);
        } else if (items.get(position).getStates() == 0) {
            ((MealViewHolder) holder).actionView.setText("待领取");
            ((MealViewHolder) holder).actionView.setTextColor(ContextCompat.getColor(context,R.color.color_main));
            ((MealViewHolder) holder).actionView.setBackgroundResource(R.drawable.shape_main_radius_16_1dp);
        } else {
            ((MealViewHolder) holder).actionView.setText("已领取");
            ((MealViewHolder) holder).actionView.setTextColor(Color.parseColor("#FFA3A7B1"));
            ((MealViewHolder) holder).actionView.setBackgroundResource(R.drawable.shape_stroke_a3a7b1_radius_16);

        }
        // Throttled so rapid taps don't fire repeatedly. The lambda captures the position from
        // bind time.
        ClickUtils.setThrottledClick(((MealViewHolder) holder).actionView, v -> {
            onItemClick(position, v);
        });
    }

    /**
     * Reads the bean at the captured position when clicked. setListener must have been called
     * first.
     */
    private void onItemClick(int position, View v) {
        int states = items.get(position).getStates();
        int meal_benefits_id = items.get(position).getMeal_benefits_id();
        listener.onClick(states, meal_benefits_id);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MealViewHolder extends RecyclerItemBaseHolder {
        public final TextView titleView;
        public final LinearLayout moneyLayout;
        public final ImageView moneyIcon;
        public final TextView moneyView;
        public final TextView contentView;
        public final TextView actionView;
        public final View divider;

        public MealViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_til);
            moneyLayout = itemView.findViewById(R.id.ll_money);
            moneyIcon = itemView.findViewById(R.id.img_money);
            moneyView = itemView.findViewById(R.id.tv_money);
            contentView = itemView.findViewById(R.id.tv_content);
            actionView = itemView.findViewById(R.id.tv_todo);
            divider = itemView.findViewById(R.id.view);
        }
    }

    public void replaceItems(List<MealListBean.MealDataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Receives the raw states value, so the caller decides what each state means, along with the
     * entry's meal_benefits_id.
     */
    public interface MealItemListener {
        void onClick(int state, int id);
    }

}
