/*
 * Shows the replies under a comment. Each row has an avatar, a nickname, "me" and VIP markers, an
 * optional quoted parent reply, the text, the time, and the reply and like counters. Rows live in
 * an internal list that replaceItems resets and appendItems extends. Each bind wires throttled
 * clicks that lead to login, to report or delete dialogs, to like or unlike network calls, or to
 * the CommentActionListener reply callback. A successful like or unlike changes the bean in place
 * and calls notifyItemChanged with likePayload. The payload overload of onBindViewHolder then
 * redraws only the like counter and icon, not the whole row.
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

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.LayoutIreadCommentContentReplyListBinding;
import com.solritec.fqyd.read.activity.CommentReportActivity;
import com.solritec.fqyd.read.bean.BookCommentReplyListBean;
import com.solritec.fqyd.read.ui.dialog.BottomDialog;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

import api.BookListApi;

import app.http.JsonResponseCallback;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

/**
 * 评论回复列表adapter
 */
public class IReadContentCommentReplyListAdapter extends RecyclerView.Adapter<IReadContentCommentReplyListAdapter.ViewHolder> {

    /**
     * Token that likeComment and unlikeComment pass to notifyItemChanged. The payload bind
     * compares incoming payloads to it with equals, so any other payload object gets no handling
     * there.
     */
    public final String likePayload = "IReadContentCommentReplyListAdapter_NotifyCommentLike";

    public final Context context;
    public final String source;
    public final CommentActionListener listener;
    /**
     * Created empty in the constructor and owned by the adapter. replaceItems and appendItems copy
     * elements into it, but the bean objects stay shared, and the like calls mutate them.
     */
    public final ArrayList<BookCommentReplyListBean> items;

    /**
     * Clears, then copies everything and rebinds every row. A null argument makes addAll throw
     * after the list has already been cleared.
     */
    public void replaceItems(List<BookCommentReplyListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Only the new range is announced. For example, with 10 rows, appending 5 calls
     * notifyItemRangeInserted(10, 5), so the existing rows are not rebound.
     */
    public void appendItems(List<BookCommentReplyListBean> items) {
        int positionStart = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    public IReadContentCommentReplyListAdapter(Context context, String source, CommentActionListener listener) {
        items = new ArrayList<>();
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutIreadCommentContentReplyListBinding binding = LayoutIreadCommentContentReplyListBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LayoutIreadCommentContentReplyListBinding binding = holder.binding;
        BookCommentReplyListBean item = items.get(position);

        // getUser_info() must be non-null here and in every handler below that reads the nickname.
        GlideImageLoader.getInstance().loadImage(context, item.getUser_info().getHeaderimage(), binding.ivAvatar);
        binding.tvNickname.setText(item.getUser_info().getNickname());

        // is_me 0 hides the marker and any other value shows it. Both branches set visibility
        // because recycled holders keep the previous row's state.
        if (item.getIs_me() == 0) {
            binding.tvMe.setVisibility(View.GONE);
        } else {
            binding.tvMe.setVisibility(View.VISIBLE);
        }

        if (item.getUser_info().getIs_vip() == 0) {
            binding.ivVIP.setVisibility(View.GONE);
        } else {
            binding.ivVIP.setVisibility(View.VISIBLE);
        }

        // A reply_info id of 0 means there is no quoted reply. Otherwise three separately coloured
        // pieces are joined. For nickname "A" and content "hi", the text becomes "▎@A：hi": the bar
        // in ECECEC, "@A：" in the main colour, and "hi" in 98999A.
        if (item.getReply_info().getId() != 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();

            SpannableString spannableString1 = new SpannableString("▎");
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getColor(R.color.color_ECECEC));
            // Each span covers exactly its own piece, and appending to the builder carries it
            // along. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either edge from taking this
            // colour.
            spannableString1.setSpan(colorSpan1, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(spannableString1);

            SpannableString spannableString2 = new SpannableString("@" + item.getReply_info().getNickname() + "：");
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(context.getColor(R.color.color_main));
            spannableString2.setSpan(colorSpan2, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(spannableString2);

            SpannableString spannableString3 = new SpannableString(item.getReply_info().getContent());
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(context.getColor(R.color.color_98999A));
            spannableString3.setSpan(colorSpan3, 0, spannableString3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(spannableString3);

            binding.tvReplyCommentContent.setVisibility(View.VISIBLE);
            binding.tvReplyCommentContent.setText(spannableString);
        } else {
            // Hiding in the else branch matters because a recycled holder could otherwise still
            // show another row's quoted reply.
            binding.tvReplyCommentContent.setVisibility(View.GONE);
        }

        binding.tvMainCommentContent.setText(item.getContent());
        binding.tvCommentTime.setText(item.getComment_time());
        binding.tvReplyCount.setText(ClickUtils.formatCount(item.getReply_count(), "评论"));
        binding.tvLikeCount.setText(ClickUtils.formatCount(item.getLike_num(), "点赞"));

        Drawable drawable;
        // Like state 0 gets the outline icon and grey text, and any other value gets the filled
        // icon and main-colour text. The payload bind repeats this logic, so change both together.
        if (item.getIs_like() == 0) {
            drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_no);
            binding.tvLikeCount.setTextColor(context.getColor(R.color.color_98999A));
        } else {
            drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_yes);
            binding.tvLikeCount.setTextColor(context.getColor(R.color.color_main));
        }
        binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Listeners are reset on every bind so they capture this row's bean and the position it
        // had at bind time.
        ClickUtils.setThrottledClick(binding.ivMore, v -> onMoreClick(item, position, v));
        ClickUtils.setThrottledClick(binding.tvLikeCount, v -> onLikeClick(item, position, v));
        ClickUtils.setThrottledClick(binding.tvReplyCount, v -> onReplyCountClick(item, v));
        ClickUtils.setThrottledClick(binding.tvReplyCommentContent, v -> onReplyContentClick(item, v));
        ClickUtils.setThrottledClick(binding.tvMainCommentContent, v -> onMainContentClick(item, v));
    }

    /**
     * An empty payload list falls back to the full bind. A non-empty list refreshes only the like
     * views, once for each payload equal to likePayload. Payloads that don't match change nothing
     * and trigger no full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        LayoutIreadCommentContentReplyListBinding binding = holder.binding;
        BookCommentReplyListBean item = items.get(position);

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload != null && likePayload.equals(payload)) {
                    binding.tvLikeCount.setText(ClickUtils.formatCount(item.getLike_num(), "点赞"));

                    Drawable drawable;
                    if (item.getIs_like() == 0) {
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

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Logged-out users go to LoginHelper.preLogin and see no dialog. Own replies (is_me non-zero)
     * get the delete sheet, and others get the report sheet. The click is tracked on every path.
     */
    private void onMoreClick(BookCommentReplyListBean item, int position, View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (item.getIs_me() == 0) {
                showReportDialog(item);
            } else {
                showDeleteDialog(item, position);
            }
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The report screen opens with type 2 from the dialog's onBtn1Click callback. onCancelClick
     * does nothing.
     */
    public final void showReportDialog(BookCommentReplyListBean item) {
        BottomDialog dialog = new BottomDialog(context);
        dialog.setTvBtn1Content("举报");
        dialog.setOnBottomBtnClickListener(new BottomDialog.BottomButtonListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onBtn1Click() {
                CommentReportActivity.start(context, 2, item.getBook_id(), item.getId());
            }
        });
        dialog.show();
    }

    /**
     * Deletion takes two confirmations: the bottom sheet's "删除" button, then CommonDialog1, whose
     * right button sends the request. The left button and the sheet's cancel do nothing.
     */
    public final void showDeleteDialog(BookCommentReplyListBean item, int position) {
        BottomDialog dialog = new BottomDialog(context);
        dialog.setTvBtn1Content("删除");
        dialog.setOnBottomBtnClickListener(new BottomDialog.BottomButtonListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onBtn1Click() {
                CommonDialog1 commonDialog = new CommonDialog1(context);
                commonDialog.setTitle("确定删除吗？");
                commonDialog.setBottomBtnText("取消", "删除");
                commonDialog.setOnClickListener(new CommonDialog1.ClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The request carries the book id, this adapter's source and the reply id.
                        // On code 200 only listener.onDeleted is called and the list is left
                        // untouched, so the owner must reload or remove the row. Any other code
                        // shows the server message.
                        BookListApi.getInstance().deleteChapterComment(item.getBook_id(), source, item.getId(), new JsonResponseCallback() {
                            @Override
                            public boolean onResult(String response, int code, String msg, int count, boolean isCache) {

                                if (200 == code) {
                                    listener.onDeleted();
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                                return false;
                            }
                        });
                    }
                });
                commonDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * Toggles based on the bean's current is_like. Logged-out users are sent to login and the
     * counter stays unchanged.
     */
    private void onLikeClick(BookCommentReplyListBean item, int position, View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (item.getIs_like() == 0) {
                likeComment(item, position);
            } else {
                unlikeComment(item, position);
            }
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The bean changes only after the server answers 200: is_like becomes 1 and like_num goes, for
     * example, from 7 to 8, then the like views redraw through likePayload. On failure the message
     * is toasted and the bean is left as it was.
     */
    public final void likeComment(BookCommentReplyListBean item, int position) {
        BookListApi.getInstance().likeChapterComment(item.getBook_id(), item.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int code, String msg, int count, boolean isCache) {

                if (200 == code) {
                    item.setIs_like(1);
                    item.setLike_num(item.getLike_num() + 1);
                    notifyItemChanged(position, likePayload);
                } else {
                    ToastUtils.showShort(msg);
                }

                return false;
            }
        });
    }

    /**
     * Mirror of likeComment: on 200, is_like becomes 0 and like_num drops, for example from 8 to
     * 7, before the partial redraw.
     */
    public final void unlikeComment(BookCommentReplyListBean item, int position) {
        BookListApi.getInstance().cancelChapterCommentLike(item.getBook_id(), item.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int code, String msg, int count, boolean isCache) {

                if (200 == code) {
                    item.setIs_like(0);
                    item.setLike_num(item.getLike_num() - 1);
                    notifyItemChanged(position, likePayload);
                } else {
                    ToastUtils.showShort(msg);
                }

                return false;
            }
        });
    }

    /**
     * Tapping the reply counter, the quoted reply or the main text all behave the same way. Each
     * passes this reply's author nickname and id, not the quoted parent's, to onReply.
     */
    private void onReplyCountClick(BookCommentReplyListBean item, View v) {
        listener.onReply(item.getUser_info().getNickname(), item.getId());
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onReplyContentClick(BookCommentReplyListBean item, View v) {
        listener.onReply(item.getUser_info().getNickname(), item.getId());
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onMainContentClick(BookCommentReplyListBean item, View v) {
        listener.onReply(item.getUser_info().getNickname(), item.getId());
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Implemented by the owner. onDeleted fires after a successful server delete, and onReply
     * fires from the three reply taps with the target's nickname and id.
     */
    public interface CommentActionListener {
        void onDeleted();

        void onReply(String nickname, int commentId);
    }

    /**
     * Keeps the whole view binding so binds reach every child view without findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LayoutIreadCommentContentReplyListBinding binding;

        public ViewHolder(LayoutIreadCommentContentReplyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
