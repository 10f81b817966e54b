/*
 * Renders a set of tab labels in which the one at selectedIndex is dark, bold and 18 sp, and every
 * other tab is grey, regular and 15 sp. A tap first makes that tab the selection and redraws all
 * tabs, then notifies the registered OnTabClickListener with the position, then reports the click
 * to the analytics tracker. setTabs replaces the tab list without touching selectedIndex; an index
 * past the end of the new list matches no tab, so none is highlighted.
 */
package com.solritec.fqyd.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ItemLayoutBookCityItemStyle100LabelBinding;
import com.solritec.fqyd.read.bean.CustomListBean;
import com.solritec.fqyd.read.holder.RecyclerItemViewBindingHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class BookCityItemStyle100LabelAdapter extends RecyclerView.Adapter<RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle100LabelBinding>> {
    public final Context context;
    public final List<CustomListBean.BookBean> tabs = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is highlighted before any tap; if the value matches no
     * position, every tab is drawn unselected.
     */
    public int selectedIndex = 0;
    /**
     * onItemClick calls this unconditionally on every tap, so it must be set through
     * setOnTabClickListener before the tabs can be tapped.
     */
    public OnTabClickListener listener;

    public BookCityItemStyle100LabelAdapter(Context context) {
        this.context = context;
    }

    // 定义点击监听接口
    public interface OnTabClickListener {
        /**
         * Called after the adapter has already set selectedIndex to this position and requested a
         * redraw.
         */
        void onTabClick(int position);
    }

    // 设置监听器
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle100LabelBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLayoutBookCityItemStyle100LabelBinding binding = ItemLayoutBookCityItemStyle100LabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerItemViewBindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle100LabelBinding> holder,
                                 int position) {
        ItemLayoutBookCityItemStyle100LabelBinding binding = holder.getBinding();
        String label = tabs.get(position).getTab();
        if (!TextUtils.isEmpty(label)) {
            binding.tvLabelName.setText(label);
        } else {
            // Clearing the text stops a recycled view from keeping a previous tab's label.
            binding.tvLabelName.setText("");
        }
        // 状态更新逻辑
        boolean isSelected = (selectedIndex == position);
        // Colour, typeface and size are set in both branches because holders are recycled; without
        // the else branch, a view that was once selected would keep its bold 18 sp style.
        if (isSelected) {
            binding.tvLabelName.setTextColor(context.getColor(R.color.color_212223));
            binding.tvLabelName.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvLabelName.setTextSize(18f);
        } else {
            binding.tvLabelName.setTextColor(context.getColor(R.color.color_98999A));
            binding.tvLabelName.setTypeface(Typeface.DEFAULT);
            binding.tvLabelName.setTextSize(15f);
        }
        binding.getRoot().setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public void setTabs(List<CustomListBean.BookBean> childBeans) {
        tabs.clear();
        tabs.addAll(childBeans);
        // Redraws every tab, so the selection highlight is recomputed against the new list.
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full refresh rather than single-item updates, so both the previously selected tab and
        // the new one are restyled.
        notifyDataSetChanged();
    }

    private void onItemClick(int position, View v) {
        // The selection is updated before the listener runs, so the listener already sees
        // selectedIndex equal to position.
        setSelectedIndex(position);
        // 触发监听
        listener.onTabClick(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }
}
