/*
 * Shows the replies under one book comment: avatar, nickname, optional "me" and VIP marks, an
 * optional quoted parent reply, text, time, and reply and like counts. The adapter owns its list.
 * setReplies replaces it and addReplies appends a page. Like and unlike responses change a bean in
 * place and then call notifyItemChanged with likeNotifyPayload, so the payload overload of
 * onBindViewHolder redraws only the like views. Taps on the text, the quote or the reply count go
 * to the CommentActionListener. The more and like buttons first check login and call
 * LoginHelper.preLogin when the user is logged out. A confirmed delete is only reported through
 * onCommentDeleted, and the list is left for the listener to refresh.
 */
package com.solritec.fqyd.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.http.JsonResponseCallback;
import app.sdk.LoginHelper;
import app.sdk.UserManager;
import app.support.ClickUtils;
import app.support.GlideImageLoader;

import api.BookListApi;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.LayoutBookCommentReplyListBinding;
import com.solritec.fqyd.read.activity.CommentReportActivity;
import com.solritec.fqyd.read.bean.BookCommentReplyListBean;
import com.solritec.fqyd.read.ui.dialog.BottomDialog;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;

import java.util.ArrayList;
import java.util.List;

public class BookCommentReplyListAdapter extends RecyclerView.Adapter<BookCommentReplyListAdapter.ViewHolder> {
    public final Context context;
    /**
     * Receives reply taps and successful deletions. The adapter calls it without a null check, so
     * it must be non-null.
     */
    public final CommentActionListener listener;
    /**
     * Filled by copying in setReplies and addReplies, so later changes to the caller's list do not
     * reach the rows.
     */
    public final ArrayList<BookCommentReplyListBean> replies = new ArrayList<>();
    /**
     * Marker passed with notifyItemChanged after a like change. The payload bind compares against
     * it with equals and then redraws only the like count and icon.
     */
    public final String likeNotifyPayload = "BookCommentReplyListAdapter_NotifyCommentLike";

    /**
     * onReplyClicked receives the tapped reply author's nickname and the reply id.
     */
    public interface CommentActionListener {
        void onCommentDeleted();
        void onReplyClicked(String nickname, int replyId);
    }

    public BookCommentReplyListAdapter(Context context, CommentActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutBookCommentReplyListBinding binding = LayoutBookCommentReplyListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        LayoutBookCommentReplyListBinding binding = holder.binding;
        // user_info and reply_info are dereferenced without checks, so both must be present on
        // every reply.
        final BookCommentReplyListBean reply = replies.get(position);
        //头像
        GlideImageLoader.getInstance().loadImage(context, reply.getUser_info().getHeaderimage(), binding.ivAvatar);
        //用户昵称
        binding.tvNickname.setText(reply.getUser_info().getNickname());
        //我
        if (reply.getIs_me() == 0) {
            binding.tvMe.setVisibility(View.GONE);
        } else {
            binding.tvMe.setVisibility(View.VISIBLE);
        }
        //vip标识
        if (reply.getUser_info().getIs_vip() == 0) {
            binding.ivVIP.setVisibility(View.GONE);
        } else {
            binding.ivVIP.setVisibility(View.VISIBLE);
        }
        //被回复的评论
        if (reply.getReply_info().getId() != 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            SpannableString nameSpan = new SpannableString("▎");
            nameSpan.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_ECECEC)), 0, nameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nameSpan);

            SpannableString nameSpan1 = new SpannableString("@" + reply.getReply_info().getNickname() + "：");
            nameSpan1.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_main)), 0, nameSpan1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nameSpan1);

            SpannableString nameSpan2 = new SpannableString(reply.getReply_info().getContent());
            nameSpan2.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_98999A)), 0, nameSpan2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nameSpan2);

            binding.tvReplyCommentContent.setVisibility(View.VISIBLE);
            binding.tvReplyCommentContent.setText(spannableStringBuilder);
        } else {
            binding.tvReplyCommentContent.setVisibility(View.GONE);
        }
        //评论内容
        binding.tvMainCommentContent.setText(reply.getContent());
        //评论时间
        binding.tvCommentTime.setText(reply.getComment_time());
        //评论数量
        binding.tvReplyCount.setText(ClickUtils.formatCount(reply.getReply_count(), "评论"));
        //赞数量
        binding.tvLikeCount.setText(ClickUtils.formatCount(reply.getLike_num(), "点赞"));
        // The like icon and text colour follow is_like: 0 gives icon_like_no with grey text, and
        // any other value gives icon_like_yes with color_main. The payload bind repeats this
        // logic, so the two must change together.
        Drawable drawable;
        //点赞状态
        if (reply.getIs_like() == 0) {
            drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_no);
            binding.tvLikeCount.setTextColor(context.getColor(R.color.color_98999A));
        } else {
            drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_yes);
            binding.tvLikeCount.setTextColor(context.getColor(R.color.color_main));
        }
        binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        //弹窗
        ClickUtils.setThrottledClick(binding.ivMore, v -> onMoreClick(reply, position, v));
        //点赞/取消点赞
        ClickUtils.setThrottledClick(binding.tvLikeCount, v -> onLikeClick(reply, position, v));
        //回复
        ClickUtils.setThrottledClick(binding.tvReplyCount, v -> onReplyCountClick(reply, v));
        ClickUtils.setThrottledClick(binding.tvReplyCommentContent, v -> onReplyContentClick(reply, v));
        ClickUtils.setThrottledClick(binding.tvMainCommentContent, v -> onMainContentClick(reply, v));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        LayoutBookCommentReplyListBinding binding = holder.binding;
        final BookCommentReplyListBean reply = replies.get(position);
        // An empty payload list means a full rebind. Otherwise only the like payload is acted on,
        // and any other non-null payload is skipped, which leaves the row as last drawn.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload == null) continue;
                if (likeNotifyPayload.equals(payload)) {
                    //赞数量
                    binding.tvLikeCount.setText(ClickUtils.formatCount(reply.getLike_num(), "点赞"));
                    Drawable drawable;
                    //点赞状态
                    if (reply.getIs_like() == 0) {
                        drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_no);
                        binding.tvLikeCount.setTextColor(context.getColor(R.color.color_98999A));
                    } else {
                        drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_yes);
                        binding.tvLikeCount.setTextColor(context.getColor(R.color.color_main));
                    }
                    binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
        }
    }

    public void setReplies(List<BookCommentReplyListBean> replies) {
        // Clearing and then copying replaces every row, so the whole list is invalidated with
        // notifyDataSetChanged.
        this.replies.clear();
        this.replies.addAll(replies);
        notifyDataSetChanged();
    }

    public void addReplies(List<BookCommentReplyListBean> replies) {
        // The old size must be read before addAll. With 10 rows and 5 new ones, positions 10 to 14
        // are reported as inserted.
        int oldSize = this.replies.size();
        this.replies.addAll(replies);
        notifyItemRangeInserted(oldSize, replies.size());
    }

    /**
     * The main text, the quoted reply and the reply count all call onReplyClicked with the same
     * arguments, the author's nickname and the reply id, and then report the click.
     */
    private void onMainContentClick(BookCommentReplyListBean reply, View v) {
        this.listener.onReplyClicked(reply.getUser_info().getNickname(), reply.getId());
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onReplyContentClick(BookCommentReplyListBean reply, View v) {
        this.listener.onReplyClicked(reply.getUser_info().getNickname(), reply.getId());
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onReplyCountClick(BookCommentReplyListBean reply, View v) {
        this.listener.onReplyClicked(reply.getUser_info().getNickname(), reply.getId());
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * When the user is logged in, a reply with is_me 0 gets the report dialog and the user's own
     * reply gets the delete dialog. Otherwise preLogin is called. The click is tracked in every
     * case.
     */
    private void onMoreClick(BookCommentReplyListBean reply, final int position, View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (reply.getIs_me() == 0) {
                showReportDialog(reply);
            } else {
                showDeleteDialog(reply, position);
            }
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Chooses like or unlike from the current is_like value. The bean changes only after the
     * server answers 200, so a second tap before the response still sees the old state.
     */
    private void onLikeClick(BookCommentReplyListBean reply, final int position, View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (reply.getIs_like() == 0) {
                likeComment(reply, position);
            }
            else {
                unlikeComment(reply, position);
            }
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The dialog shows one action labelled 举报. CommentReportActivity is started with type 1 from
     * onBtn1Click, and onCancelClick does nothing.
     */
    public final void showReportDialog(final BookCommentReplyListBean reply) {
        new BottomDialog(context).setTvBtn1Content("举报").setOnBottomBtnClickListener(new BottomDialog.BottomButtonListener() {
            @Override
            public void onCancelClick() {
            }
            @Override
            public void onBtn1Click() {
                CommentReportActivity.start(context, 1, reply.getBook_id(), reply.getId());
            }
        }).show();
    }

    /**
     * Deleting takes two steps: a bottom sheet with one 删除 action, then a confirm dialog whose
     * right button sends deleteComment. Cancel and the left button do nothing.
     */
    public final void showDeleteDialog(final BookCommentReplyListBean comment, final int position) {
        new BottomDialog(context).setTvBtn1Content("删除")
                .setOnBottomBtnClickListener(new BottomDialog.BottomButtonListener() {
                    @Override
                    public void onCancelClick() {
                    }
                    @Override
                    public void onBtn1Click() {
                        new CommonDialog1(context).setTitle("确定删除吗？").setBottomBtnText("取消", "删除").setOnClickListener(new CommonDialog1.ClickListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                BookListApi.getInstance().deleteComment(comment.getBook_id(), comment.getId(), new JsonResponseCallback() {
                                    @Override
                                    public boolean onResult(String responseBody, int statusCode, String message, int authRes, boolean check) {
                                        // Only status 200 counts as success. Any other status
                                        // shows the server message as a toast and leaves the row
                                        // unchanged.
                                        if (200 == statusCode) {
                                            listener.onCommentDeleted();
                                        } else {
                                            ToastUtils.showShort(message);
                                        }
                                        return false;
                                    }
                                });
                            }
                        }).show();
                    }
                }).show();
    }

    public final void likeComment(final BookCommentReplyListBean reply, final int position) {
        // On status 200 the bean is updated in place, e.g. like_num 5 becomes 6 with is_like 1,
        // and the row is refreshed through the payload bind. On any other status the server
        // message is shown as a toast.
        BookListApi.getInstance().likeComment(reply.getBook_id(), reply.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int statusCode, String message, int authRes, boolean check) {
                if (200 == statusCode) {
                    //更新点赞数量
                    reply.setIs_like(1);
                    reply.setLike_num(reply.getLike_num() + 1);
                    notifyItemChanged(position, likeNotifyPayload);
                } else {
                    ToastUtils.showShort(message);
                }
                return false;
            }
        });
    }

    public final void unlikeComment(final BookCommentReplyListBean reply, final int position) {
        // Mirrors likeComment. On 200, is_like becomes 0 and like_num drops by one, e.g. from 6 to
        // 5.
        BookListApi.getInstance().cancelCommentLike(reply.getBook_id(), reply.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int statusCode, String message, int authRes, boolean check) {
                if (200 == statusCode) {
                    //更新点赞数量
                    reply.setIs_like(0);
                    reply.setLike_num(reply.getLike_num() - 1);
                    notifyItemChanged(position, likeNotifyPayload);
                } else {
                    ToastUtils.showShort(message);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    /**
     * Keeps the row's view binding so each bind reaches its views without lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LayoutBookCommentReplyListBinding binding;

        public ViewHolder(@NonNull LayoutBookCommentReplyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
