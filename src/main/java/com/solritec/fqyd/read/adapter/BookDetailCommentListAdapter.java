/*
 * Shows a book's comments as rows and handles liking, unliking, reporting and deleting them in
 * place. The host fills the list through setComments, and onBindViewHolder draws each row from a
 * ListBean and wires throttled click handlers. Every click first checks UserManager login state
 * and sends guests to LoginHelper.preLogin. A like or unlike changes the shared bean only after
 * the server replies 200, then redraws just the like control through a payload bind. A delete is
 * confirmed in two dialogs and reported to the host through CommentListener, which must reload the
 * list itself.
 */
package com.solritec.fqyd.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.LayoutBookDetailCommentListBinding;
import com.solritec.fqyd.read.activity.BookCommentDetailActivity;
import com.solritec.fqyd.read.activity.CommentReportActivity;
import com.solritec.fqyd.read.bean.BookCommentListBean;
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

import app.statusbar.StringUtils;

// 详情评论内容listAdapter
public class BookDetailCommentListAdapter extends RecyclerView.Adapter<BookDetailCommentListAdapter.ViewHolder> {
    /**
     * Payload token passed to notifyItemChanged after a like change; the payload bind compares
     * against it with equals and redraws only the like count, icon and colour.
     */
    private final String likePayload = "BookDetailCommentListAdapter_NotifyCommentLike";
    private final Context context;
    private final CommentListener listener;

    /**
     * Adapter-owned copy of the rows; setComments replaces its contents, but the bean objects are
     * shared with the caller, so like updates also change the caller's beans.
     */
    private final ArrayList<BookCommentListBean.ListBean> comments = new ArrayList<>();

    public BookDetailCommentListAdapter(Context context, CommentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the adapter's context rather than the parent's; the row is not attached
        // to the parent yet, as RecyclerView requires.
        LayoutBookDetailCommentListBinding binding = LayoutBookDetailCommentListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Full bind: text fields are set only when the value is non-empty, while the badge, VIP
        // icon, like state and divider are set in both branches so a recycled row shows no earlier
        // state.
        BookCommentListBean.ListBean bean = comments.get(position);
        LayoutBookDetailCommentListBinding binding = holder.binding;
        if (StringUtils.isNotEmpty(bean.getUser_info().getNickname())) {
            binding.tvName.setText(bean.getUser_info().getNickname());
        }
        if (StringUtils.isNotEmpty(bean.getRead_time())) {
            binding.tvReadTime.setText(bean.getRead_time());
        }
        // is_me and is_vip are treated as flags: 0 hides the view and any other value shows it.
        if (bean.getIs_me() == 0) {
            binding.tvMe.setVisibility(View.GONE);
        } else {
            binding.tvMe.setVisibility(View.VISIBLE);
        }
        if (bean.getUser_info().getIs_vip() == 0) {
            binding.ivVIP.setVisibility(View.GONE);
        } else {
            binding.ivVIP.setVisibility(View.VISIBLE);
        }
        GlideImageLoader.getInstance().loadImage(context, bean.getUser_info().getHeaderimage(), binding.ivHeaderImage);
        binding.ratingBar.setRating(bean.getScore());
        binding.mainCommentContent.setCommentContent(bean.getContent());
        if (StringUtils.isNotEmpty(bean.getComment_time())) {
            binding.tvCommentTime.setText(bean.getComment_time());
        }
        // Counts go through ClickUtils.formatCount together with the label to use, so reply and
        // like counts share one format.
        binding.tvReply.setText(ClickUtils.formatCount(bean.getReply_count(), "评论"));
        binding.tvLike.setText(ClickUtils.formatCount(bean.getLike_num(), "点赞"));
        // The like icon is placed as the left compound drawable, and its colour follows is_like;
        // this block matches the payload bind so both paths draw the same state.
        Drawable topDrawable;
        if (bean.getIs_like() == 0) {
            topDrawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_no);
            binding.tvLike.setTextColor(context.getColor(R.color.color_98999A));
        } else {
            topDrawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_yes);
            binding.tvLike.setTextColor(context.getColor(R.color.color_main));
        }
        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
        // Hides the divider on the last row only; with 3 comments, rows 0 and 1 show it and row 2
        // does not.
        if (position == getItemCount() - 1) {
            binding.line.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
        }
        // Handlers are set again on every bind so each one captures the bean now shown in this
        // holder.
        ClickUtils.setThrottledClick(binding.ivMore, v -> onMoreClick(bean, v));
        ClickUtils.setThrottledClick(binding.tvLike, v -> onLikeClick(bean, position, v));
        ClickUtils.setThrottledClick(binding.mainCommentContent, this::onContentClick);
        ClickUtils.setThrottledClick(binding.tvReply, v -> onReplyClick(bean, v));
    }

    /**
     * Partial bind: an empty payload list falls back to the full bind, null entries are skipped,
     * and payloads other than likePayload change nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        BookCommentListBean.ListBean bean = comments.get(position);
        LayoutBookDetailCommentListBinding binding = holder.binding;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload == null) {
                    continue;
                }
                if (likePayload.equals(payload)) {
                    binding.tvLike.setText(ClickUtils.formatCount(bean.getLike_num(), "点赞"));
                    Drawable topDrawable;
                    if (bean.getIs_like() == 0) {
                        topDrawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_no);
                        binding.tvLike.setTextColor(context.getColor(R.color.color_98999A));
                    } else {
                        topDrawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_yes);
                        binding.tvLike.setTextColor(context.getColor(R.color.color_main));
                    }
                    binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                }
            }
        }
    }

    /**
     * Logged-in users get the delete sheet for their own comment (is_me not 0) and the report
     * sheet for anyone else's; the click is tracked in every branch.
     */
    private void onMoreClick(BookCommentListBean.ListBean bean, View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (bean.getIs_me() == 0) {
                showReportDialog(bean);
            } else {
                showDeleteDialog(bean);
            }
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Picks like or unlike from the bean's current is_like, so a second tap after a successful
     * like sends the cancel request.
     */
    private void onLikeClick(BookCommentListBean.ListBean bean, int position, View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (bean.getIs_like() == 0) {
                likeComment(bean, position);
            } else {
                unlikeComment(bean, position);
            }
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only forwards the tap to the host; the adapter opens nothing for the content itself.
     */
    private void onContentClick(View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            listener.onContentClick();
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the comment detail screen with type 1 and the comment's book and comment ids.
     */
    private void onReplyClick(BookCommentListBean.ListBean bean, View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            BookCommentDetailActivity.start(context, 1, bean.getBook_id(), bean.getId());
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Replaces every row and redraws the whole list; this is also the only way a deleted comment
     * leaves the list.
     */
    public void setComments(List<BookCommentListBean.ListBean> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Current row of the given bean object in the adapter's list, or -1 if it is no longer shown.
     */
    private int indexOfBean(BookCommentListBean.ListBean bean) {
        for (int i = 0; i < comments.size(); i++) {
            // Compares by reference, not equals, so after setComments an old bean from a pending
            // request finds no row and returns -1.
            if (comments.get(i) == bean) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Single-action bottom sheet; its button opens CommentReportActivity with type 1 and the
     * comment's ids, and cancel does nothing.
     */
    public final void showReportDialog(BookCommentListBean.ListBean bean) {
        BottomDialog bottomDialog = new BottomDialog(context);
        bottomDialog.setTvBtn1Content("举报");
        bottomDialog.setOnBottomBtnClickListener(new BottomDialog.BottomButtonListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onBtn1Click() {
                CommentReportActivity.start(context, 1, bean.getBook_id(), bean.getId());
            }
        });
        bottomDialog.show();
    }


    /**
     * Delete needs two confirmations: the bottom sheet button, then the right-hand button of a
     * CommonDialog1.
     */
    public final void showDeleteDialog(BookCommentListBean.ListBean bean) {
        BottomDialog bottomDialog = new BottomDialog(context);
        bottomDialog.setTvBtn1Content("删除");
        bottomDialog.setOnBottomBtnClickListener(new BottomDialog.BottomButtonListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onBtn1Click() {
                CommonDialog1 commonDialog1 = new CommonDialog1(context);
                commonDialog1.setTitle("确定删除吗？");
                commonDialog1.setBottomBtnText("取消", "删除").setOnClickListener(new CommonDialog1.ClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // The adapter does not remove the row here; on status 200 it only calls
                        // onDeleteSuccess, and any other status shows the server message as a
                        // toast.
                        BookListApi.getInstance().deleteComment(bean.getBook_id(), bean.getId(), new JsonResponseCallback() {
                            @Override
                            public boolean onResult(String response, int statusCode, String msg, int Page, boolean AppBackBean) {
                                if (200 == statusCode) {
                                    listener.onDeleteSuccess();
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                                return false;
                            }
                        });
                    }
                }).show();

            }
        });
        bottomDialog.show();
    }

    /**
     * On status 200 the bean gets is_like 1 and like_num one higher (12 becomes 13); any other
     * status leaves the bean as it was and shows the server message.
     */
    public final void likeComment(BookCommentListBean.ListBean bean, int position) {
        BookListApi.getInstance().likeComment(bean.getBook_id(), bean.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int statusCode, String msg, int Page, boolean AppBackBean) {
                if (200 == statusCode) {
                    bean.setIs_like(1);
                    bean.setLike_num(bean.getLike_num()+1);
                    // The row is looked up again when the reply arrives so the payload bind hits
                    // the row where the bean sits now; if the list was replaced meanwhile, nothing
                    // is redrawn.
                    int current = indexOfBean(bean);
                    if (current >= 0) {
                        notifyItemChanged(current, likePayload);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
                return false;
            }
        });
    }

    /**
     * Mirror of likeComment: on 200 it sets is_like to 0 and lowers like_num by one (13 becomes
     * 12), then redraws only the like control.
     */
    public final void unlikeComment(BookCommentListBean.ListBean bean, int position) {
        BookListApi.getInstance().cancelCommentLike(bean.getBook_id(), bean.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int statusCode, String msg, int Page, boolean AppBackBean) {
                if (200 == statusCode) {
                    bean.setIs_like(0);
                    bean.setLike_num(bean.getLike_num()-1);
                    int current = indexOfBean(bean);
                    if (current >= 0) {
                        notifyItemChanged(current, likePayload);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
                return false;
            }
        });
    }


    /**
     * Holds the generated binding so both bind paths reach row views without findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutBookDetailCommentListBinding binding;

        public ViewHolder(LayoutBookDetailCommentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Host callbacks: onDeleteSuccess after the server confirms a delete, and onContentClick when
     * a logged-in user taps comment text.
     */
    public interface CommentListener {
        void onDeleteSuccess();

        void onContentClick();
    }
}
