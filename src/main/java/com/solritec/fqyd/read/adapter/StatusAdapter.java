/*
 * A single-choice list of book status filters. It follows the same pattern as the sort list and
 * reuses its item layout. selectedIndex starts at 0, and a tap updates it, rebinds every row,
 * calls the listener (which must already be set) and reports the click to ThinkingData.
 * getSelectedKey turns the current index into the key of that status entry.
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
import com.solritec.fqyd.read.bean.CategoryConditionBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.Logger;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter {

    public static final String TAG = "StatusAdapter";
    public final Context context;
    public final List<CategoryConditionBean.SearchBean.StatusBean> statusList;
    /**
     * Holds the most recently inflated item view. Each onCreateViewHolder call overwrites it.
     */
    public View currentView;
    public int selectedIndex = 0;
    public OnStatusSelectListener listener;

    public StatusAdapter(Context context, List<CategoryConditionBean.SearchBean.StatusBean> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    public interface OnStatusSelectListener {
        void onSelect(int index);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        Logger.log(TAG, "当前选择的下标: " + selectedIndex);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;

        if (statusList.size() > 0) {
            // An empty name leaves the earlier text, which on a recycled holder is another
            // status's name.
            if (!TextUtils.isEmpty(statusList.get(position).getName())) {
                StatusViewHolder.getTitleText(statusViewHolder).setText(statusList.get(position).getName());
            }
            // Sets the selected flag on every bound row, clearing it on rows whose position
            // differs from selectedIndex, so recycled holders never keep a stale selection.
            statusViewHolder.getTitleText(statusViewHolder).setSelected(selectedIndex == position);

            statusViewHolder.itemView.setOnClickListener(v -> {
                onItemClick(position,v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same sort_item_layout as the sort list, so both lists share the tv_title view
        // id and the row appearance.
        currentView = LayoutInflater.from(context).inflate(R.layout.sort_item_layout, parent, false);
        return new StatusViewHolder(currentView);
    }

    private void onItemClick(int position, View v) {
        setSelectedIndex(position);
        // Called without a null check, so setOnStatusClickListener must run first. The selection
        // is already updated when the listener runs.
        listener.onSelect(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    /**
     * With the default index 0, this returns the first entry's key. The list must be non-empty and
     * selectedIndex in range, otherwise get throws IndexOutOfBoundsException.
     */
    public int getSelectedKey() {
        return statusList.get(selectedIndex).getKey();
    }

    public void setOnStatusClickListener(OnStatusSelectListener listener) {
        this.listener = listener;
    }

    public static class StatusViewHolder extends RecyclerItemBaseHolder {
        public final TextView titleText;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }

        public static TextView getTitleText(StatusViewHolder statusViewHolder) {
            return statusViewHolder.titleText;
        }
    }
}
