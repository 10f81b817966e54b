/*
 * Shows the user's "liked" messages in a RecyclerView, one row per MineLikeMessageBean. Callers
 * fill the list with setItems or appendItems, and onBindViewHolder copies each bean's fields into
 * the generated row binding. Each bound row gets two throttled click handlers. The row handler
 * marks an unread message as read and opens a comment detail screen chosen by the bean's type. The
 * book area handler opens the reader. Both handlers report the click to ThinkingData after
 * navigating.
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

import com.solritec.fqyd.databinding.LayoutMineLikeMessageBinding;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.activity.BookCommentDetailActivity;
import com.solritec.fqyd.read.activity.IReadContentCommentDetailActivity;
import com.solritec.fqyd.read.bean.MineLikeMessageBean;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;

public class MineLikeMessageAdapter extends RecyclerView.Adapter<MineLikeMessageAdapter.ViewHolder> {

    /**
     * Holds the rows that getItemCount and onBindViewHolder index by position. The reference is
     * final, so callers must change its contents only through setItems or appendItems, which also
     * send the matching notify call.
     */
    public final List<MineLikeMessageBean> items = new ArrayList<>();
    public final Context context;

    public MineLikeMessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole content and rebinds every row. Passing an empty list leaves the view
     * blank.
     */
    public void setItems(List<MineLikeMessageBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<MineLikeMessageBean> list) {
        // The size is taken before addAll so the inserted range starts at the first new index. For
        // example, 10 existing items plus 5 new ones gives notifyItemRangeInserted(10, 5). An
        // empty list reports a range of 0.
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
    public MineLikeMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MineLikeMessageAdapter.ViewHolder(LayoutMineLikeMessageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MineLikeMessageAdapter.ViewHolder holder, int position) {
        LayoutMineLikeMessageBinding binding = ViewHolder.getBinding(holder);
        MineLikeMessageBean item = items.get(position);

        // getUser_info() is dereferenced here and on the next line, so every bean must carry user
        // info.
        GlideImageLoader.getInstance().loadImage(context, item.getUser_info().getHeaderimage(), binding.ivHeaderImage);
        binding.tvName.setText(item.getUser_info().getNickname());
        binding.tvTime.setText(item.getComment_time());
        binding.tvShowText.setText(item.getShow_text());
        binding.tvContent.setCommentContent(item.getContent());

        GlideImageLoader.getInstance().loadImage(context, item.getVer_pic(), binding.ivCover);
        binding.tvBookName.setText(item.getText());
        // The unread marker shows only when is_read is 0. Both branches set visibility because
        // recycled holders keep the state of their previous row.
        if (item.getIs_read() == 0) {
            binding.viewReadStatus.setVisibility(View.VISIBLE);
        } else {
            binding.viewReadStatus.setVisibility(View.GONE);
        }

        // The lambdas capture this bind's item. A recycled holder gets new handlers on its next
        // bind.
        ClickUtils.setThrottledClick(binding.clLikeMessageItem, v -> handleItemClick(item, v));
        ClickUtils.setThrottledClick(binding.clBook, v -> onBookClick(item, v));
    }

    /**
     * Opens the reader for the bean's book, passing a fixed source label, then records the click.
     */
    private void onBookClick(MineLikeMessageBean item, View view) {
        ReadActivity.startActivity(context, item.getBook_id(), "我的消息-点赞列表");
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When the message is unread, this calls readMail with category 3 and the message id, then
     * dispatches event 4372. It then routes by type: 1 opens the book comment detail, and 2 and 3
     * open the content comment detail. Any other type opens nothing, but the click is still
     * tracked.
     */
    private void handleItemClick(MineLikeMessageBean itemBean, View v) {
        if (itemBean.getIs_read() == 0) {
            //已读
            MailApi.getInstance().readMail(3, itemBean.getId());
            EventBus.getInstance().dispatch(4372);
        }

        if (itemBean.getType() == 1) {
            //书评
            BookCommentDetailActivity.start(context, 0, itemBean.getBook_id(), itemBean.getJump_id());
        } else if (itemBean.getType() == 2) {
            // Types 2 and 3 differ only in the fourth argument, 1 here and 2 below. The other
            // arguments are the same bean fields.
            IReadContentCommentDetailActivity.start(context, 0, itemBean.getBook_id(), 1, itemBean.getChapter_hash(),
                    itemBean.getJump_id(), itemBean.getParagraph_id());

        } else if (itemBean.getType() == 3) {
            IReadContentCommentDetailActivity.start(context, 0, itemBean.getBook_id(), 2, itemBean.getChapter_hash(),
                    itemBean.getJump_id(), itemBean.getParagraph_id());
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps the inflated binding so that binding a row needs no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LayoutMineLikeMessageBinding binding;

        public ViewHolder(LayoutMineLikeMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static LayoutMineLikeMessageBinding getBinding(ViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }
}
