/*
 * Shows category titles as toggle chips and lets the user select any number of them. The selected
 * flag lives on each CategoryListBean. A tap flips the bean, rebinds only that row, and then
 * notifies the OnSelectionChangedListener, which can call getSelectedCategories to read the
 * current choice. No rows show until setCategories fills the list.
 */
package com.solritec.fqyd.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.LayoutUserSelectLikeTypeBinding;
import com.solritec.fqyd.read.bean.UserLikeTypeBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class UserSelectLikeTypeListAdapter extends RecyclerView.Adapter<UserSelectLikeTypeListAdapter.ViewHolder> {
    public final Context context;

    /**
     * Holds references to the caller's beans, so toggling a chip also changes the caller's
     * objects.
     */
    public final ArrayList<UserLikeTypeBean.CategoryListBean> categories = new ArrayList<>();


    /**
     * Supplied in the constructor and called after every toggle; it passes no arguments.
     */
    public final OnSelectionChangedListener listener;

    public UserSelectLikeTypeListAdapter(Context context, OnSelectionChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces all categories and rebinds everything. Each bean keeps its existing select flag, so
     * categories that are already selected appear highlighted straight away.
     */
    public void setCategories(List<UserLikeTypeBean.CategoryListBean> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    /**
     * Scans the categories in list order into a new list. With three categories where the second
     * and third are selected, it returns those two in that order. With none selected, it returns
     * an empty list.
     */
    public List<UserLikeTypeBean.CategoryListBean> getSelectedCategories() {
        ArrayList<UserLikeTypeBean.CategoryListBean> selected = new ArrayList<>();
        for (UserLikeTypeBean.CategoryListBean subCategory : categories) {
            if (subCategory.isSelect()) {
                selected.add(subCategory);
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public UserSelectLikeTypeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The generated binding inflates the chip row without attaching it, and the holder keeps
        // the binding for onBindViewHolder.
        LayoutUserSelectLikeTypeBinding binding = LayoutUserSelectLikeTypeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserSelectLikeTypeListAdapter.ViewHolder holder, final int position) {
        // 获取每一行对应的数据和控件
        LayoutUserSelectLikeTypeBinding binding = ViewHolder.getBinding(holder);
        UserLikeTypeBean.CategoryListBean bean = categories.get(position);
        binding.tvTitle.setText(bean.getTitle());
        // 判断是否选择，设置背景和字体颜色
        if (bean.isSelect()) {
            binding.tvTitle.setBackgroundColor(ColorUtils.getColor(R.color.color_1AF86725));
            binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_main));
            binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            binding.tvTitle.setBackgroundColor(ColorUtils.getColor(R.color.color_F5F6F7));
            binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_98999A));
            binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // 设置标题点击事件
        binding.tvTitle.setOnClickListener(v -> {
            // The captured bean is the same object stored in categories, so flipping it changes
            // the list data directly.
            onItemClicked(bean, position, v);
        });
    }

    /**
     * Order matters. The flag flips before notifyItemChanged so the rebind reads the new state,
     * and the listener runs last so getSelectedCategories already includes the change. Tapping the
     * same chip twice returns it to unselected.
     */
    private void onItemClicked(UserLikeTypeBean.CategoryListBean bean, int position, View v) {
        // 切换选择状态
        bean.setSelect(!bean.isSelect());
        // 通知该项改变，更新视图
        notifyItemChanged(position);
        // 通知监听器选择状态改变
        listener.onSelectionChanged();
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /**
     * Keeps the generated binding so binding code reaches the title view without findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LayoutUserSelectLikeTypeBinding binding;

        public ViewHolder(LayoutUserSelectLikeTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static LayoutUserSelectLikeTypeBinding getBinding(ViewHolder holder) {
            return holder.binding;
        }
    }
}
