/*
 * Draws a column of ranking labels and tracks the selected one in selectedIndex. Binding
 * highlights the selected label and rounds the facing corner of its immediate neighbours, while
 * other labels get a flat grey style. A tap calls selectIndex, which updates selectedIndex and
 * redraws every label, and then tells the OnLabelSelectedListener. getSelectedRanking and
 * getSelectedName read the label at selectedIndex. getItemCount reports one more position than
 * rankList holds, and that trailing position is bound with no text and no click listener.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.RankingListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.Logger;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class RankListLabelAdapter extends RecyclerView.Adapter {
    public static final String TAG = "RankListAdapter";

    public final List<RankingListBean> rankList = new ArrayList<>();
    /**
     * Starts at zero and is not reset by setRankings, so a new list keeps the previous index.
     */
    public int selectedIndex = 0;
    public final Context context;
    public OnLabelSelectedListener listener;

    public RankListLabelAdapter(Context context) {
        this.context = context;
    }

    public void setRankings(List<RankingListBean> list) {
        rankList.clear();
        rankList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * There is no range check; an index outside rankList makes getSelectedRanking and
     * getSelectedName throw.
     */
    public void selectIndex(int index) {
        selectedIndex = index;
        Logger.log(TAG, "当前选择的下标: " + index);
        // A full refresh is needed because the old and new selections, and their neighbours, all
        // change style.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankListLabelViewHolder viewHolder = (RankListLabelViewHolder) holder;

        if (selectedIndex == position) {
            RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().setBackgroundColor(context.getColor(R.color.color_FFFFFF));
            RankListLabelViewHolder.getSelectImage(viewHolder).setVisibility(View.VISIBLE);
            RankListLabelViewHolder.getLabelNameText(viewHolder).setTextColor(context.getColor(R.color.color_main));
            RankListLabelViewHolder.getLabelNameText(viewHolder).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
            // resetCorners is called in every branch, so a recycled holder never keeps a corner
            // radius from an earlier position.
            RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().resetCorners();
        } else {// 没有选择的
            RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().setBackgroundColor(context.getColor(R.color.color_F5F6F7));
            RankListLabelViewHolder.getSelectImage(viewHolder).setVisibility(View.GONE);
            RankListLabelViewHolder.getLabelNameText(viewHolder).setTextColor(context.getColor(R.color.color_212223));

            RankListLabelViewHolder.getLabelNameText(viewHolder).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            //与选中项相邻的标签，靠近选中项的一角做圆角
            if (selectedIndex == 0){
                if (selectedIndex + 1 == position){
                    RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().resetCorners();
                    RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().setUpperCornerRadius(SizeUtils.dp2px(10.0F));
                }else {
                    RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().resetCorners();
                }
            }else {
                if (selectedIndex + 1 == position){
                    RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().resetCorners();
                    RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().setUpperCornerRadius(SizeUtils.dp2px(10.0F));
                } else if (selectedIndex - 1 == position) {
                    RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().resetCorners();
                    RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().setLowerCornerRadius(SizeUtils.dp2px(10.0F));
                } else {
                    RankListLabelViewHolder.getLabelLayout(viewHolder).getDelegate().resetCorners();
                }
            }
        }

        // Positions past rankList, which can only be the trailing extra one, get empty text and no
        // click listener but still receive the styling above. For example, with four rankings and
        // selectedIndex 3, position 4 gets the rounded upper corners.
        if (position<rankList.size()){
            RankListLabelViewHolder.getLabelNameText(viewHolder).setText(rankList.get(position).getName());

            RankListLabelViewHolder.getLabelLayout(viewHolder).setOnClickListener(v -> onLabelClicked(position,v));
        } else {
            RankListLabelViewHolder.getLabelNameText(viewHolder).setText("");
            RankListLabelViewHolder.getLabelLayout(viewHolder).setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_layout_rank_list_label, parent, false);
        return new RankListLabelViewHolder(rootView);
    }

    /**
     * 点击某个标签
     */
    private void onLabelClicked(int position,View view) {
        // The selection is updated before the listener runs, so a listener that calls
        // getSelectedRanking sees the tapped label. The listener must already have been set
        // through setListener.
        selectIndex(position);
        listener.onLabelSelected(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 响应设置监听器
     */
    public void setListener(OnLabelSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra position follows the last ranking; for example, four rankings give five rows.
        return rankList.size()+1;
    }

    /**
     * 获取当前选择的榜单内容
     */
    public RankingListBean getSelectedRanking() {
        // Throws IndexOutOfBoundsException when rankList is empty or selectedIndex is out of
        // range.
        return rankList.get(selectedIndex);
    }

    /**
     * 获取当前选择的榜单名称
     */
    public String getSelectedName() {
        return rankList.get(selectedIndex).getName();
    }

    public static class RankListLabelViewHolder extends RecyclerItemBaseHolder {
        public final RoundConstraintLayout labelLayout;
        public final TextView labelNameText;
        public final ImageView selectImage;

        public RankListLabelViewHolder(View rootView) {
            super(rootView);
            labelLayout = rootView.findViewById(R.id.clItem);
            labelNameText = rootView.findViewById(R.id.tvLabelName);
            selectImage = rootView.findViewById(R.id.ivSelect);
        }

        /**
         * get viewholder labelLayout
         */
        public static RoundConstraintLayout getLabelLayout(RankListLabelViewHolder viewHolder) {
            return viewHolder.labelLayout;
        }

        /**
         * get viewholder selectImage
         */
        public static ImageView getSelectImage(RankListLabelViewHolder viewHolder) {
            return viewHolder.selectImage;
        }

        /**
         * get viewholder labelNameText
         */
        public static TextView getLabelNameText(RankListLabelViewHolder viewHolder) {
            return viewHolder.labelNameText;
        }
    }

    public interface OnLabelSelectedListener {
        /**
         * 选择响应
         */
        void onLabelSelected(int position);
    }
}
