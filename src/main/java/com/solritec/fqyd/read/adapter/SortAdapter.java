/*
 * A single-choice list of sort options, backed by a list held by reference. selectedIndex starts
 * at 0, so the first option is selected by default. A tap runs setSelectedIndex, which logs and
 * rebinds every row. It then calls the listener, which must already be set, posts an EventBus
 * event carrying the position, and reports the click to ThinkingData.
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
import com.solritec.fqyd.read.bean.AssociationCatBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.Logger;

import java.util.List;

import event.EventBus;

public class SortAdapter extends RecyclerView.Adapter {

    public static final String TAG = "SortAdapter";
    public final Context context;
    public final List<AssociationCatBean.SortBean> sortList;
    /**
     * Holds the most recently inflated item view. Each onCreateViewHolder call overwrites it.
     */
    public View currentView;
    public int selectedIndex = 0;
    public OnSortSelectListener listener;

    public SortAdapter(Context context, List<AssociationCatBean.SortBean> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    public interface OnSortSelectListener {
        void onSelect(int index);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        Logger.log(TAG, "当前选择的下标: " + selectedIndex);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortViewHolder sortViewHolder = (SortViewHolder) holder;

        if (sortList.size() > 0) {
            // An empty name leaves the earlier text, which on a recycled holder is another
            // option's name.
            if (!TextUtils.isEmpty(sortList.get(position).getName())) {
                SortViewHolder.getTitleText(sortViewHolder).setText(sortList.get(position).getName());
            }
            // Sets the selected flag on every bound row, clearing it on rows whose position
            // differs from selectedIndex, so recycled holders never keep a stale selection.
            sortViewHolder.getTitleText(sortViewHolder).setSelected(selectedIndex == position);

            sortViewHolder.itemView.setOnClickListener(v -> {
                // The lambda captures the bound position. Every selection change rebinds all rows,
                // which refreshes the captured position.
                onItemClick(position, v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.sort_item_layout, parent, false);
        return new SortViewHolder(currentView);
    }

    private void onItemClick(int position, View v) {
        // Selection is updated first, so the listener and event receivers see the new index
        // already applied.
        setSelectedIndex(position);
        // Called without a null check, so setOnSortSelectListener must run before any row can be
        // tapped.
        listener.onSelect(position);

        // 广播排序下标变化（事件码 4103）
        EventBus.getInstance().sendEvent(4103, position, 0, null);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    public void setOnSortSelectListener(OnSortSelectListener listener) {
        this.listener = listener;
    }

    public static class SortViewHolder extends RecyclerItemBaseHolder {
        public final TextView titleText;

        public SortViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }

        public static TextView getTitleText(SortViewHolder sortViewHolder) {
            return sortViewHolder.titleText;
        }
    }
}
