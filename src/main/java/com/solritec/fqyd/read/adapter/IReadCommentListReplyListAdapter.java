/*
 * Shows the replies under a single comment, each as a colored name header followed by the reply
 * text. The constructor takes the parent comment's book, chapter, paragraph and comment ids, which
 * every row uses to open that parent comment's detail screen in mode 0. The reply list is stored
 * as the same list object the caller passes in and is read on each bind and count.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.LayoutIreadCommentListReplyListBinding;
import com.solritec.fqyd.read.activity.IReadContentCommentDetailActivity;
import com.solritec.fqyd.read.bean.BookCommentListReplyListBean;

import java.util.List;

import app.support.ClickUtils;

import app.statusbar.StringUtils;

public class IReadCommentListReplyListAdapter extends RecyclerView.Adapter<IReadCommentListReplyListAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy; the parent adapter passes the bean's reply list here.
     */
    private final List<BookCommentListReplyListBean> replies;
    private final Context context;
    private final String bookId;
    private final int readType;
    private final String chapterHash;
    private final int paragraphId;
    /**
     * Id of the parent comment, not of any reply; every row opens the detail screen for it.
     */
    private final int commentId;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutIreadCommentListReplyListBinding binding;

        public ViewHolder(LayoutIreadCommentListReplyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public IReadCommentListReplyListAdapter(Context context, String bookId, int readType, String chapterHash, int paragraphId, int commentId, List<BookCommentListReplyListBean> replies) {
        this.context = context;
        this.bookId = bookId;
        this.readType = readType;
        this.chapterHash = chapterHash;
        this.paragraphId = paragraphId;
        this.commentId = commentId;
        this.replies = replies;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutIreadCommentListReplyListBinding binding = LayoutIreadCommentListReplyListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Takes no position, so every row leads to the same detail screen.
     */
    private void onReplyContentClick(View view) {
        IReadContentCommentDetailActivity.start(context, 0, bookId,
                readType, chapterHash, commentId, paragraphId);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookCommentListReplyListBean bean = replies.get(position);
        LayoutIreadCommentListReplyListBinding binding = holder.binding;

        // With both names present, this builds "A  回复  B：". Both names use the main color and the
        // middle word uses another. With only the nickname it shows "A：". With neither, the text
        // is cleared.
        if (StringUtils.isNotEmpty(bean.getNickname()) && StringUtils.isNotEmpty(bean.getReply_nickname())) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            SpannableString nicknameSs = new SpannableString(bean.getNickname());
            ForegroundColorSpan nicknameFcs = new ForegroundColorSpan(context.getColor(R.color.color_main));
            // Each part gets its own span covering exactly its own text, so after appending, each
            // color stays on its part of the built text.
            nicknameSs.setSpan(nicknameFcs, 0, nicknameSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(nicknameSs);

            SpannableString replyMidSs = new SpannableString("  回复  ");
            ForegroundColorSpan replyMidFcs = new ForegroundColorSpan(context.getColor(R.color.color_212223));
            replyMidSs.setSpan(replyMidFcs, 0, replyMidSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(replyMidSs);

            SpannableString replyNicknameSs = new SpannableString(bean.getReply_nickname() + "：");
            ForegroundColorSpan replyNicknameFcs = new ForegroundColorSpan(context.getColor(R.color.color_main));
            replyNicknameSs.setSpan(replyNicknameFcs, 0, replyNicknameSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(replyNicknameSs);

            binding.tvName.setText(ssb);
        } else if (StringUtils.isNotEmpty(bean.getNickname())) {
            binding.tvName.setText(bean.getNickname() + "：");
            // Here the color is set on the whole view instead of through a span.
            binding.tvName.setTextColor(context.getColor(R.color.color_main));
        } else {
            binding.tvName.setText("");
        }

        // Content is set when non-empty, otherwise the text is cleared.
        if (StringUtils.isNotEmpty(bean.getContent())) {
            binding.tvCommentReplyContent.setText(bean.getContent());
        } else {
            binding.tvCommentReplyContent.setText("");
        }

        // One method reference for every row, since the target never depends on the reply.
        ClickUtils.setThrottledClick(binding.tvCommentReplyContent, this::onReplyContentClick);
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }
}
