/*
 * Shows a row of section labels in which the label at selectedIndex is drawn selected and bold. A
 * tap first stores the new index and redraws every label, then tells the listener which index was
 * picked, and finally reports the click to ThinkingData tracking. setSelectedIndex can also be
 * called from outside to move the highlight without notifying the listener. A section with an
 * empty name has its label hidden, but it still counts toward the indices.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.BookCategoryBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.Logger;

import java.util.List;

public class BookTypeTopLabelAdapter extends RecyclerView.Adapter {
    public static final String TAG = "BookTypeTopLabelAdapter";
    /**
     * Starts at 0, so the first section is highlighted before any tap. The value is not checked
     * against the list size; an index at or beyond the size simply highlights no label.
     */
    public int selectedIndex = 0;
    public final Context context;
    public final List<BookCategoryBean.CatTreeBean.SectionListBean> sections;
    /**
     * Must be set through setListener before the first tap, since onItemClick calls it without a
     * null check.
     */
    public OnLabelSelectedListener listener;

    public BookTypeTopLabelAdapter(Context context, List<BookCategoryBean.CatTreeBean.SectionListBean> sectionListBeanList) {
        this.context = context;
        this.sections = sectionListBeanList;
    }

    /**
     * The selection is stored before the listener runs, so the listener sees getSelectedIndex()
     * equal to the tapped position.
     */
    private void onItemClick(int position, View v) {
        setSelectedIndex(position);
        listener.onLabelSelected(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Redraws every row, because both the previously selected label and the new one must change.
     * Example: moving from 0 to 2 clears the highlight on label 0 and bolds label 2.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        Logger.log(TAG, "当前选择的下标: " + index);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopLabelHolder topLabelHolder = (TopLabelHolder) holder;

        //顶部标签名
        if (!TextUtils.isEmpty(sections.get(position).getName())) {
            // VISIBLE is set again here because a recycled holder may have been hidden for an
            // unnamed section.
            TopLabelHolder.getLabelName(topLabelHolder).setVisibility(View.VISIBLE);
            TopLabelHolder.getLabelName(topLabelHolder).setText(sections.get(position).getName());
        } else {
            TopLabelHolder.getLabelName(topLabelHolder).setVisibility(View.GONE);
        }
        // Both the selected state and the typeface are set on every bind, since holders are
        // recycled between selected and unselected positions.
        TopLabelHolder.getLabelName(topLabelHolder).setSelected(selectedIndex == position);
        if (selectedIndex == position) {
            TopLabelHolder.getLabelName(topLabelHolder).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            TopLabelHolder.getLabelName(topLabelHolder).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The position is captured at bind time. This stays correct because every selection change
        // rebinds all rows.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setListener(OnLabelSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_type_top_label, parent, false);
        return new TopLabelHolder(view);
    }


    /**
     * Receives the index of the tapped section after the adapter has already updated its own
     * highlight.
     */
    public interface OnLabelSelectedListener {
        void onLabelSelected(int index);
    }


    public static class TopLabelHolder extends RecyclerItemBaseHolder {
        public final TextView labelName;

        public TopLabelHolder(View itemView) {
            super(itemView);
            labelName = itemView.findViewById(R.id.tv_label_name);
        }

        public static TextView getLabelName(TopLabelHolder holder) {
            return holder.labelName;
        }
    }

}
