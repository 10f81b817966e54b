/*
 * A single-choice list of filter labels. setItems replaces the contents, and selectedPosition
 * holds the chosen row, with -1 meaning none. Tapping a row makes it selected, rebinds every row
 * so only that row is highlighted, then passes the position to the optional listener and reports
 * the click to ThinkingData.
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

import com.blankj.utilcode.util.ColorUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class ScreenItemAdapter extends RecyclerView.Adapter {

    public static final String TAG = "ScreenItemAdapter";
    public final Context context;
    public final List<String> items = new ArrayList<>();
    /**
     * -1 matches no position, so no row is highlighted until a selection is made.
     */
    public int selectedPosition = -1;
    public OnItemSelectListener listener;

    public ScreenItemAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemSelectListener {
        void onSelect(int position);
    }

    /**
     * Replaces the rows rather than appending to them. selectedPosition is not reset, so the same
     * index stays highlighted on the new items.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScreenItemViewHolder screenViewHolder = (ScreenItemViewHolder) holder;

        String item = items.get(position);
        // An empty or null item leaves the TextView's earlier text, which on a recycled holder is
        // another row's label.
        if (!TextUtils.isEmpty(item)) {
            ScreenItemViewHolder.getNameText(screenViewHolder).setText(item);
        }

        // The selected row gets color_main text on the 2aa57b shape. Every other row gets
        // color_212223 text on the dedede shape, which also resets recycled holders.
        if (position == selectedPosition) {
            ScreenItemViewHolder.getNameText(screenViewHolder).setTextColor(ColorUtils.getColor(R.color.color_main));
            ScreenItemViewHolder.getNameText(screenViewHolder).setBackgroundResource(R.drawable.shape_2aa57b_radius_6);
        } else {
            ScreenItemViewHolder.getNameText(screenViewHolder).setTextColor(ColorUtils.getColor(R.color.color_212223));
            ScreenItemViewHolder.getNameText(screenViewHolder).setBackgroundResource(R.drawable.shape_dedede_radius_6);
        }

        // The lambda captures the bound position. Every selection change calls
        // notifyDataSetChanged, so each row is rebound and its captured position stays current.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    private void onItemClick(int position, View v) {
        // Selection is updated before the listener runs, so getSelectedPosition() already equals
        // the value passed to it. Tapping the selected row again still calls the listener.
        setSelectedPosition(position);

        // The listener is optional here; with none set, only the selection and the tracking
        // happen.
        if (listener != null) {
            listener.onSelect(selectedPosition);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View screenItemView = LayoutInflater.from(context).inflate(R.layout.book_screen_item_layout, parent, false);
        return new ScreenItemViewHolder(screenItemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public static class ScreenItemViewHolder extends RecyclerItemBaseHolder {
        public final TextView nameText;

        public ScreenItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_cat_name);
        }

        public static TextView getNameText(ScreenItemViewHolder screenItemViewHolder) {
            return screenItemViewHolder.nameText;
        }
    }
}
