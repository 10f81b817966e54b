/*
 * Shows a list of VipRulesDataEntity items as rows inflated from item_vip_rules, each with a name
 * and a background drawable. onCreateViewHolder inflates a row and wraps it in a VipRulesHolder,
 * which looks up its child views once. onBindViewHolder then fills those views from the entity at
 * the bound position. A tap on a row's layout goes through onItemClick, which first passes the
 * position to the listener and then reports the click to ThinkingData's auto-track helper. The
 * listener comes from the constructor and can be replaced with setListener. It must be non-null by
 * the time a row is tapped.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.VipRulesDataEntity;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

/**
 * 会员规则
 */
public class VipRulesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<VipRulesDataEntity> dataList;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    public View itemView;
    public OnItemClickListener listener;


    public VipRulesAdapter(Context context, List<VipRulesDataEntity> dataList, OnItemClickListener itemClick) {
        this.context = context;
        this.dataList = dataList;
        this.listener = itemClick;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter creates only VipRulesHolder instances and has a
        // single view type.
        VipRulesHolder vipRulesHolder = (VipRulesHolder) holder;
        VipRulesHolder.getNameView(vipRulesHolder).setText(dataList.get(position).getName());
        VipRulesHolder.getPicView(vipRulesHolder).setBackgroundResource(dataList.get(position).getDrawable());
        // The lambda captures the position given at bind time, so the listener receives the index
        // from the last bind of this row.
        VipRulesHolder.getRulesLayout(vipRulesHolder).setOnClickListener(view -> {
            //实现自动跟踪
            onItemClick(position, view);
        });
    }

    private void onItemClick(int position, View view) {
        // The listener is called before the tracking call, so an exception thrown in the listener
        // means the click is not tracked.
        listener.onItemClick(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot uses the parent only for layout params; RecyclerView
        // attaches the row itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_vip_rules, parent, false);
        return new VipRulesHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The adapter keeps a reference to the caller's list rather than a copy, so the count
        // follows any change the caller makes to it.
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

    public static class VipRulesHolder extends RecyclerItemBaseHolder {
        public final ImageView picView;
        public final TextView nameView;
        public final LinearLayout rulesLayout;

        /**
         * Views are resolved once per holder, so binding a recycled row costs no further
         * findViewById calls.
         */
        public VipRulesHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.img_pic);
            nameView = itemView.findViewById(R.id.tv_name);
            rulesLayout = itemView.findViewById(R.id.ll_vip_rules);
        }

        /**
         * The static accessors take the holder as an argument, and onBindViewHolder reads every
         * child view through them.
         */
        public static TextView getNameView(VipRulesHolder holder) {
            return holder.nameView;
        }

        public static ImageView getPicView(VipRulesHolder holder) {
            return holder.picView;
        }

        public static LinearLayout getRulesLayout(VipRulesHolder holder) {
            return holder.rulesLayout;
        }
    }


}
