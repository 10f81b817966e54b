/*
 * Binds each reply of a book comment to one row with a coloured name header and the reply text,
 * and a tap on the text opens the comment detail screen. The adapter reads the list it was given
 * by reference, so getItemCount and onBindViewHolder see that same list, and the caller must
 * notify the adapter after changing it. bookId and commentId are fixed per adapter, so every row
 * opens the same parent comment rather than the tapped reply.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.statusbar.StringUtils;
import app.support.ClickUtils;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.LayoutBookCommentListReplyListBinding;
import com.solritec.fqyd.read.activity.BookCommentDetailActivity;
import com.solritec.fqyd.read.bean.BookCommentListReplyListBean;

import java.util.List;

public class BookCommentListReplyListAdapter extends RecyclerView.Adapter<BookCommentListReplyListAdapter.ViewHolder> {
    public final Context context;
    public final String bookId;
    /**
     * Identifies the parent comment. Every row passes it to BookCommentDetailActivity.start
     * together with bookId.
     */
    public final int commentId;
    public final List<BookCommentListReplyListBean> replies;

    public BookCommentListReplyListAdapter(Context context, String bookId, int commentId, List<BookCommentListReplyListBean> replies) {
        this.context = context;
        this.bookId = bookId;
        this.commentId = commentId;
        this.replies = replies;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutBookCommentListReplyListBinding binding = LayoutBookCommentListReplyListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        BookCommentListReplyListBean reply = replies.get(position);
        LayoutBookCommentListReplyListBinding binding = holder.binding;
        // Three cases pick the header. When both names are present it reads e.g. "Ann  回复  Bob：",
        // with both names in color_main and the middle word in color_212223. When only the
        // replier's name is present it reads "Ann：". With neither, the header is emptied so a
        // recycled row shows no stale name.
        if (StringUtils.isNotEmpty(reply.getNickname()) && StringUtils.isNotEmpty(reply.getReply_nickname())) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            SpannableString nameSpan1 = new SpannableString(reply.getNickname());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each colour on its own piece, so text appended right
            // after it does not take on that colour.
            nameSpan1.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_main)), 0, nameSpan1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nameSpan1);

            SpannableString nameSpan = new SpannableString("  回复  ");
            nameSpan.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_212223)), 0, nameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nameSpan);

            SpannableString nameSpan2 = new SpannableString(reply.getReply_nickname() + "：");
            nameSpan2.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_main)), 0, nameSpan2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nameSpan2);

            binding.tvName.setText(spannableStringBuilder);
        } else if (StringUtils.isNotEmpty(reply.getNickname())) {
            binding.tvName.setText(reply.getNickname() + "：");
            binding.tvName.setTextColor(context.getColor(R.color.color_main));
        } else {
            binding.tvName.setText("");
        }
        // The empty branch clears the text on purpose, because a recycled holder would otherwise
        // keep the previous row's reply.
        if (StringUtils.isNotEmpty(reply.getContent())) {
            binding.tvCommentReplyContent.setText(reply.getContent());
        } else {
            binding.tvCommentReplyContent.setText("");
        }
        // The listener is set again on every bind, so a reused holder always opens this adapter's
        // comment. The lambda does not capture the position.
        ClickUtils.setThrottledClick(binding.tvCommentReplyContent, v -> openCommentDetail(v));
    }

    private void openCommentDetail(View v) {
        // A fixed 0 is passed as the second argument. The click is reported to ThinkingData only
        // after the screen has been started.
        BookCommentDetailActivity.start(context, 0, bookId, commentId);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LayoutBookCommentListReplyListBinding binding;

        public ViewHolder(@NonNull LayoutBookCommentListReplyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
