/*
 * Shows a row of category labels from CategorySectionBean data, with exactly one index shown as
 * selected. A tap stores the new index, rebinds every row so that only the new label is selected
 * and bold, and then passes the position to the registered OnLabelSelectListener.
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
import com.solritec.fqyd.read.bean.CategorySectionBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectionTopLabelAdapter extends RecyclerView.Adapter {
    public final static String TAG = "CategorySelectionTopLabelAdapter";
    public final Context context;


    /**
     * onLabelClick calls this without a null check, so it must be set before any label can be
     * tapped.
     */
    public OnLabelSelectListener listener;
    public final List<CategorySectionBean.DataListBean> labels = new ArrayList<>();

    /**
     * Starts at 0 and is never checked against the size of labels. setData does not reset it, so
     * after a shorter list is loaded, no row may show as selected.
     */
    public int selectedIndex = 0;


    public void setData(List<CategorySectionBean.DataListBean> data) {
        labels.clear();
        labels.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows rather than two, so the previously selected label loses its selected state
     * and bold typeface.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        Logger.log(TAG,"当前选择的下标: "+index);
        notifyDataSetChanged();
    }

    public CategorySelectionTopLabelAdapter(Context context) {
        this.context = context;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_selection_top_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder viewHolder = (LabelViewHolder) holder;
        String label = labels.get(position).getSign();

        if (!TextUtils.isEmpty(label)) {
            viewHolder.getLabelView().setText(label);
        } else {
            viewHolder.getLabelView().setText("");
        }
        // The selected state and the bold typeface both come from the same comparison, so they
        // always change together.
        viewHolder.getLabelView().setSelected(selectedIndex == position);
        if(selectedIndex == position)
            viewHolder.getLabelView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        else
            viewHolder.getLabelView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // The listener captures the position as it was at bind time. The rebind after a selection
        // refreshes it for every row.
        holder.itemView.setOnClickListener(v -> onLabelClick(position, v));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }


    /**
     * The selection is stored and the rows rebound before the listener runs, so the listener sees
     * the new index already applied.
     */
    private void onLabelClick(int position, View v) {
        setSelectedIndex(position);
        listener.onLabelSelected(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnLabelSelectListener(OnLabelSelectListener listener) {
        this.listener = listener;
    }


    public interface OnLabelSelectListener {
        void onLabelSelected(int position);
    }



    public static class LabelViewHolder extends RecyclerItemBaseHolder {
        public final TextView labelView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label_name);

        }


        public TextView getLabelView() {
            return labelView;
        }
    }
}
