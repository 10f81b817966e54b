/*
 * Shows VipRulesDataEntity items as rows inflated from item_vip_rules_dia, each with a name, a
 * content text and the entity's dialog drawable as its background. onCreateViewHolder inflates a
 * row and wraps it in a VipRulesDiaHolder that caches the three views. onBindViewHolder fills
 * those views from the entity at the bound position. No click handler is attached to any row.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.VipRulesDataEntity;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

/**
 * 会员规则详情
 */
public class VipRulesDiaAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<VipRulesDataEntity> dataList;
    public View itemView;
    public OnItemClickListener listener;


    /**
     * The constructor takes no listener, so the listener stays null unless setListener is called.
     */
    public VipRulesDiaAdapter(Context context, List<VipRulesDataEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VipRulesDiaHolder.
        VipRulesDiaHolder vipRulesDiaHolder = (VipRulesDiaHolder) holder;
        VipRulesDiaHolder.getNameView(vipRulesDiaHolder).setText(dataList.get(position).getName());
        VipRulesDiaHolder.getContentView(vipRulesDiaHolder).setText(dataList.get(position).getContent());
        // This adapter reads getDrawable_dia, while the plain rules list reads getDrawable, so the
        // same entity can show a different picture in each list.
        VipRulesDiaHolder.getPicView(vipRulesDiaHolder).setBackgroundResource(dataList.get(position).getDrawable_dia());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and RecyclerView adds
        // the row itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_vip_rules_dia, parent, false);
        return new VipRulesDiaHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly, because the constructor keeps that same
        // reference.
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

    public static class VipRulesDiaHolder extends RecyclerItemBaseHolder {
        public final ImageView picView;
        public final TextView nameView;
        public final TextView contentView;

        public VipRulesDiaHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.img_pic);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        public static TextView getNameView(VipRulesDiaHolder holder) {
            return holder.nameView;
        }

        public static TextView getContentView(VipRulesDiaHolder holder) {
            return holder.contentView;
        }

        public static ImageView getPicView(VipRulesDiaHolder holder) {
            return holder.picView;
        }


    }


}
