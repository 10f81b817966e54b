/*
 * Shows notification messages in a RecyclerView, one row per MineNotifyMessageBean. Callers load
 * rows with setItems or appendItems. onBindViewHolder picks an icon by the bean's type, toggles
 * the unread marker and the optional image, and fills the label, time, title and content. The
 * throttled row click first marks an unread message as read. It then opens one of three
 * destinations chosen by the same type code that picked the icon, and finally reports the click to
 * ThinkingData.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.MailApi;

import app.statusbar.StringUtils;
import app.support.ClickUtils;
import app.support.GlideImageLoader;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.LayoutMineNotifyMessageBinding;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.activity.MineMessageDetailActivity;
import com.solritec.fqyd.read.activity.ShowWebActivity;
import com.solritec.fqyd.read.bean.MineNotifyMessageBean;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;

public class MineNotifyMessageAdapter extends RecyclerView.Adapter<MineNotifyMessageAdapter.ViewHolder> {
    /**
     * Rows indexed by onBindViewHolder. It is changed only through setItems or appendItems so that
     * the view is notified of each change.
     */
    public final List<MineNotifyMessageBean> items = new ArrayList<>();
    public final Context context;

    public MineNotifyMessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills the list, then rebinds every row. The parameter shadows the field, so the
     * field is reached through this.
     */
    public void setItems(List<MineNotifyMessageBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<MineNotifyMessageBean> items) {
        // The old size is read before addAll so the insert range starts at the first appended
        // position. For example, 8 rows plus 3 new ones notifies the range (8, 3).
        int oldSize = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(oldSize, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MineNotifyMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutMineNotifyMessageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MineNotifyMessageAdapter.ViewHolder holder, int position) {
        LayoutMineNotifyMessageBinding binding = ViewHolder.getBinding(holder);
        MineNotifyMessageBean item = items.get(position);

        // Types 1, 2 and 3 pick the icon background. There is no default branch, so any other type
        // keeps whatever icon the recycled holder showed last.
        switch (item.getType()) {
            case 1:
                binding.ivNotifyMessageIcon.setBackgroundResource(R.mipmap.mine_notify_message_system);
                break;
            case 2:
                binding.ivNotifyMessageIcon.setBackgroundResource(R.mipmap.mine_notify_message_activity);
                break;
            case 3:
                binding.ivNotifyMessageIcon.setBackgroundResource(R.mipmap.mine_notify_message_book);
                break;
        }

        // The unread marker appears only for is_read 0. It is hidden otherwise, so a recycled row
        // does not keep a stale marker.
        if (item.getIs_read() == 0) {
            binding.viewReadStatus.setVisibility(View.VISIBLE);
        } else {
            binding.viewReadStatus.setVisibility(View.GONE);
        }

        binding.tvNotifyMessageLabel.setText(item.getLabel());
        binding.tvNotifyMessageTime.setText(item.getNotice_time());
        // The image view is shown and loaded only for a non-empty URL. It is hidden otherwise, so
        // a recycled row does not show the previous row's image.
        if (StringUtils.isNotEmpty(item.getImage_url())) {
            binding.ivNotifyMessageImg.setVisibility(View.VISIBLE);
            GlideImageLoader.getInstance().loadImage(context, item.getImage_url(), binding.ivNotifyMessageImg);
        } else {
            binding.ivNotifyMessageImg.setVisibility(View.GONE);
        }
        binding.tvNotifyMessageTitle.setText(item.getTitle());
        binding.tvNotifyMessageContent.setText(item.getContent());
        // The captured item is the one bound at this position, and each rebind installs a new
        // handler.
        ClickUtils.setThrottledClick(binding.clNotifyMessageItem, v -> handleItemClick(item, v));
    }

    /**
     * Calls readMail with category 1 for unread items and dispatches event 4372. Type 1 opens an
     * in-app detail screen built from the bean's label, title and content. Type 2 opens a web page
     * at the bean's link. Type 3 opens the reader for the bean's book with a fixed source label.
     * Other types open nothing, but the click is still tracked.
     */
    private void handleItemClick(MineNotifyMessageBean itemBean, View v) {
        //已读
        if (itemBean.getIs_read() == 0) {
            MailApi.getInstance().readMail(1, itemBean.getId());
            EventBus.getInstance().dispatch(4372);
        }
        switch (itemBean.getType()) {
            case 1:
                //系统通知
                MineMessageDetailActivity.start(context, itemBean.getLabel(), itemBean.getTitle(), itemBean.getContent());
                break;
            case 2:
                //活动通知
                ShowWebActivity.start(context, itemBean.getLink());
                break;
            case 3:
                //书籍通知
                ReadActivity.startActivity(context, itemBean.getBook_id(), "我的消息-通知列表");
                break;
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stores the generated binding so that onBindViewHolder reaches the views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LayoutMineNotifyMessageBinding binding;

        public ViewHolder(LayoutMineNotifyMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static LayoutMineNotifyMessageBinding getBinding(ViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }
}
