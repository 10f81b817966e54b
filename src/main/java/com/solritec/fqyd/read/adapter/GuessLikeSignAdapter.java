/*
 * Shows the category labels from a GuessLikeSignBean as a list, marking hot categories with an
 * icon and a selected state. updateData is the only path that loads content. It replaces the sort
 * and status references and refills catTreeList, then asks for a full redraw. onBindViewHolder
 * reads the CatTreeBean at each position to set the label, the icon visibility and the selected
 * state. A tap on a label only records the click with ThinkingData.
 */
package com.solritec.fqyd.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.AssociationCatBean;
import com.solritec.fqyd.read.bean.GuessLikeSignBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeSignAdapter extends RecyclerView.Adapter {
    public static final String TAG = "GuessLikeSignAdapter";

    /**
     * Final, so updateData clears and refills this same list instead of replacing it; getItemCount
     * counts its entries.
     */
    public final List<GuessLikeSignBean.CatTreeBean> catTreeList = new ArrayList<>();
    public List<AssociationCatBean.SortBean> sortList;
    public List<AssociationCatBean.StatusBean> statusList;
    public final Context context;

    public GuessLikeSignAdapter(Context context) {
        this.sortList = new ArrayList<>();
        this.statusList = new ArrayList<>();
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(GuessLikeSignBean selectedData) {
        // The sort and status lists are taken by reference from the bean, replacing the empty
        // lists set in the constructor.
        sortList = selectedData.getSort();
        statusList = selectedData.getStatus();
        // Clear then addAll: an adapter holding 5 categories that receives a bean with 3 ends with
        // exactly 3, and getItemCount returns 3.
        catTreeList.clear();
        catTreeList.addAll(selectedData.getCat_tree());
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SignViewHolder signViewHolder = (SignViewHolder) holder;
        GuessLikeSignBean.CatTreeBean catTree = catTreeList.get(position);
        // Only is_hot == 1 shows the icon; 0 or any other value hides it. Both branches set
        // visibility, so a recycled holder never keeps the previous item's icon.
        if (catTree.getIs_hot() == 1) {
            SignViewHolder.getHotIcon(signViewHolder).setVisibility(View.VISIBLE);
        } else {
            SignViewHolder.getHotIcon(signViewHolder).setVisibility(View.GONE);
        }
        // An empty or null name skips setText, leaving whatever text the label already holds.
        if (!TextUtils.isEmpty(catTree.getName())) {
            SignViewHolder.getLabelView(signViewHolder).setText(catTree.getName());
        }
        // Selection uses the same is_hot == 1 test as the icon, so hot items are always drawn
        // selected.
        SignViewHolder.getItemLayout(signViewHolder).setSelected(catTree.getIs_hot() == 1);
        SignViewHolder.getItemLayout(signViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded with an empty string as the second argument; no other
                // action follows the tap.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return catTreeList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignViewHolder(LayoutInflater.from(context).inflate(R.layout.item_guess_like_sign, parent, false));
    }

    /**
     * Static nested holder that finds the item layout, hot icon and label in item_guess_like_sign
     * by id.
     */
    public static class SignViewHolder extends RecyclerItemBaseHolder {
        public final TextView labelView;
        public final ImageView hotIcon;

        public final LinearLayout itemLayout;

        public SignViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.ll_item);
            hotIcon = itemView.findViewById(R.id.iv_hot);
            labelView = itemView.findViewById(R.id.tv_label);
        }

        public static ImageView getHotIcon(SignViewHolder signViewHolder) {
            return signViewHolder.hotIcon;
        }

        public static TextView getLabelView(SignViewHolder signViewHolder) {
            return signViewHolder.labelView;
        }

        public static LinearLayout getItemLayout(SignViewHolder signViewHolder) {
            return signViewHolder.itemLayout;
        }
    }
}
