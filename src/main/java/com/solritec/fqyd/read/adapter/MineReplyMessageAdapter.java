/*
 * Shows reply messages in a RecyclerView, one row per MineReplyMessageBean. Rows are loaded with
 * setItems or appendItems and bound from the bean's user info, time, text, content, cover and book
 * name. Each row has two throttled click targets. The row marks an unread message as read and
 * opens a comment detail screen chosen by type. The book area opens the reader. Both report the
 * click to ThinkingData.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.MailApi;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.LayoutMineReplyMessageBinding;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.activity.BookCommentDetailActivity;
import com.solritec.fqyd.read.activity.IReadContentCommentDetailActivity;
import com.solritec.fqyd.read.bean.MineReplyMessageBean;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;

public class MineReplyMessageAdapter extends RecyclerView.Adapter<MineReplyMessageAdapter.ViewHolder> {

    /**
     * Backing rows for getItemCount and onBindViewHolder. Its contents are replaced or extended
     * only through setItems and appendItems, which send the matching notify call.
     */
    public final List<MineReplyMessageBean> items = new ArrayList<>();
    public final Context context;

    public MineReplyMessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the new list and rebinds everything. An empty list clears the view.
     */
    public void setItems(List<MineReplyMessageBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<MineReplyMessageBean> list) {
        // Captured before addAll so the insert range begins at the first new row. For example, 20
        // rows plus 10 gives notifyItemRangeInserted(20, 10).
        int oldSize = items.size();
        items.addAll(list);
        notifyItemRangeInserted(oldSize, list.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MineReplyMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutMineReplyMessageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MineReplyMessageAdapter.ViewHolder holder, int position) {
        LayoutMineReplyMessageBinding binding = ViewHolder.getBinding(holder);
        MineReplyMessageBean item = items.get(position);

        // getUser_info() is read for both the avatar and the nickname, so each bean needs user
        // info.
        GlideImageLoader.getInstance().loadImage(context, item.getUser_info().getHeaderimage(), binding.ivHeaderImage);
        binding.tvName.setText(item.getUser_info().getNickname());
        binding.tvTime.setText(item.getComment_time());
        binding.tvShowText.setText(item.getShow_text());
        binding.tvContent.setCommentContent(item.getContent());

        GlideImageLoader.getInstance().loadImage(context, item.getVer_pic(), binding.ivCover);
        binding.tvBookName.setText(item.getText());
        // The marker is visible only for is_read 0. Both branches are needed because holders are
        // reused across rows.
        if (item.getIs_read() == 0) {
            binding.viewReadStatus.setVisibility(View.VISIBLE);
        } else {
            binding.viewReadStatus.setVisibility(View.GONE);
        }

        // The row and the book area get separate handlers, each capturing this position's item.
        ClickUtils.setThrottledClick(binding.clReplyMessage, v -> handleItemClick(item, v));
        ClickUtils.setThrottledClick(binding.clBook, v -> onBookClick(item, v));
    }

    /**
     * Starts the reader for the bean's book with a fixed source label, then records the click.
     */
    private void onBookClick(MineReplyMessageBean item, View view) {
        ReadActivity.startActivity(context, item.getBook_id(), "我的消息-回复列表");
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * For an unread item, this calls readMail with category 2 and the message id, then dispatches
     * event 4372. Type 1 opens the book comment detail. Types 2 and 3 open the content comment
     * detail and pass 1 or 2 as the fourth argument. Other types navigate nowhere, but the click
     * is still tracked.
     */
    private void handleItemClick(MineReplyMessageBean itemBean, View v) {
        if (itemBean.getIs_read() == 0) {
            //已读
            MailApi.getInstance().readMail(2, itemBean.getId());
            EventBus.getInstance().dispatch(4372);
        }

        if (itemBean.getType() == 1) {
            //书评
            BookCommentDetailActivity.start(context, 0, itemBean.getBook_id(), itemBean.getJump_id());
        } else if (itemBean.getType() == 2) {
            IReadContentCommentDetailActivity.start(context, 0, itemBean.getBook_id(), 1, itemBean.getChapter_hash(),
                    itemBean.getJump_id(), itemBean.getParagraph_id());

        } else if (itemBean.getType() == 3) {
            IReadContentCommentDetailActivity.start(context, 0, itemBean.getBook_id(), 2, itemBean.getChapter_hash(),
                    itemBean.getJump_id(), itemBean.getParagraph_id());
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps the generated binding so binding a row skips view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LayoutMineReplyMessageBinding binding;

        public ViewHolder(LayoutMineReplyMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static LayoutMineReplyMessageBinding getBinding(ViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }
}
