/*
 * Binds a book's comment list. Each row shows the author, rating, content, like and reply counts,
 * an optional follow-up comment and a nested reply list, and it routes taps to detail, report,
 * delete, like or login. Like and unlike call the server and, on code 200, change the bean in
 * place and redraw only the like button through a payload rebind keyed by likePayloadKey. Deletion
 * is handed to DeleteBottomListener, ConfirmDeleteListener and DeleteCommentCallback, which remove
 * the row from comments by its stored position. Every action that needs a user checks UserManager
 * first and otherwise calls LoginHelper.preLogin.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.LayoutBookAllCommentListBinding;
import com.solritec.fqyd.read.activity.BookCommentDetailActivity;
import com.solritec.fqyd.read.activity.CommentReportActivity;
import com.solritec.fqyd.read.bean.BookCommentListBean;
import com.solritec.fqyd.read.ui.dialog.BottomDialog;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

import api.BookListApi;

import app.http.JsonResponseCallback;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

import app.statusbar.StringUtils;

public class BookAllCommentListAdapter extends RecyclerView.Adapter<BookAllCommentListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        LayoutBookAllCommentListBinding binding = LayoutBookAllCommentListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final LayoutBookAllCommentListBinding binding;

        public ViewHolder(LayoutBookAllCommentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static LayoutBookAllCommentListBinding getBinding(ViewHolder holder) {
            return holder.binding;
        }
    }

    public final Context context;
    /**
     * This is the live backing list. getComments exposes it, and DeleteCommentCallback removes
     * rows from it directly.
     */
    public final ArrayList<BookCommentListBean.ListBean> comments = new ArrayList<>();
    /**
     * Passed to notifyItemChanged and compared with equals in the payload bind to pick the
     * like-only refresh.
     */
    public final String likePayloadKey = "BookAllCommentListAdapter_NotifyCommentLike";

    public BookAllCommentListAdapter(Context context){
        this.context = context;
    }

    /**
     * Replaces every item and redraws the whole list.
     */
    public void setComments(List<BookCommentListBean.ListBean> list) {
        comments.clear();
        comments.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only the new range is announced. For example, 10 existing items plus 5 new ones are reported
     * as inserted at positions 10 to 14.
     */
    public void appendComments(List<BookCommentListBean.ListBean> list) {
        int start = comments.size();
        comments.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookCommentListBean.ListBean bean = comments.get(position);
        LayoutBookAllCommentListBinding binding = ViewHolder.getBinding(holder);
        // Expects getUser_info() and getFollow() to be non-null for every bean. Empty text fields
        // leave the recycled view's earlier text in place.
        if (StringUtils.isNotEmpty(bean.getUser_info().getNickname())) {
            binding.tvName.setText(bean.getUser_info().getNickname());
        }

        if (StringUtils.isNotEmpty(bean.getRead_time())) {
            binding.tvMainReadTime.setText(bean.getRead_time());
        }

        // is_me 0 hides the own-comment tag. Any other value shows it, and it also switches the
        // more menu from report to delete.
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
        binding.ratingBarMain.setRating(bean.getScore());
        binding.tvMainCommentContent.setCommentContent(bean.getContent());
        if (StringUtils.isNotEmpty(bean.getComment_time())) {
            binding.tvMainCommentTime.setText(bean.getComment_time());
        }
        binding.tvReply.setText(ClickUtils.formatCount(bean.getReply_count(), "评论"));
        binding.tvLike.setText(ClickUtils.formatCount(bean.getLike_num(), "点赞"));
        Drawable drawableLike;
        if (bean.getIs_like() == 0) {
            drawableLike = AppCompatResources.getDrawable(context, R.mipmap.icon_like_no);
            binding.tvLike.setTextColor(context.getColor(R.color.color_98999A));
        } else {
            drawableLike = AppCompatResources.getDrawable(context, R.mipmap.icon_like_yes);
            binding.tvLike.setTextColor(context.getColor(R.color.color_main));
        }
        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(drawableLike, null, null, null);

        // A follow id of 0 hides the follow-up group. Its rating, times and content are still
        // bound below even while hidden.
        if (bean.getFollow().getId() == 0) {
            binding.followGroup.setVisibility(View.GONE);
        } else {
            binding.followGroup.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotEmpty(bean.getFollow().getComment_time())) {
            binding.tvFollowCommentTime.setText(bean.getFollow().getComment_time());
        }

        // A new nested reply adapter is built on each bind. The see-all link appears only when
        // reply_count exceeds 2, so 3 replies show it and 2 do not.
        if (bean.getReply() != null && bean.getReply().size() > 0) {
            binding.clCommentReply.setVisibility(View.VISIBLE);
            binding.rvCommentReply.setLayoutManager(new LinearLayoutManager(context));
            BookCommentListReplyListAdapter adapter = new BookCommentListReplyListAdapter(context, bean.getBook_id(), bean.getId(), bean.getReply());
            binding.rvCommentReply.setAdapter(adapter);
            if (bean.getReply_count() > 2) {
                binding.tvCommentReplyLookAll.setVisibility(View.VISIBLE);
            } else {
                binding.tvCommentReplyLookAll.setVisibility(View.GONE);
            }
        } else {
            binding.clCommentReply.setVisibility(View.GONE);
        }

        binding.ratingBarFollow.setRating(bean.getFollow().getScore());
        if (StringUtils.isNotEmpty(bean.getFollow().getRead_time())) {
            binding.tvFollowReadTime.setText(bean.getFollow().getRead_time());
        }

        if (StringUtils.isNotEmpty(bean.getFollow().getContent())) {
            binding.tvFollowCommentContent.setText(bean.getFollow().getContent());
        }

        // The more button opens delete for the user's own comment and report for anyone else's. It
        // requires login.
        ClickUtils.setThrottledClick(binding.ivMore, v -> {
            if (UserManager.getInstance().isLoggedIn()) {
                if (bean.getIs_me() == 0) {
                    showReportDialog(bean);
                } else {
                    // The bind-time position travels down the delete chain and is the index that
                    // is later removed.
                    showDeleteDialog(bean, position);
                }
            } else {
                LoginHelper.preLogin(context);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The toggle direction comes from the bean's current is_like, which the callbacks update
        // once the server succeeds.
        ClickUtils.setThrottledClick(binding.tvLike, v -> {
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
        });

        // Three areas open the detail screen in mode 0 without a login check. The reply button
        // opens it in mode 1 and does require login.
        ClickUtils.setThrottledClick(binding.tvMainCommentContent, v -> {
            BookCommentDetailActivity.start(context, 0, bean.getBook_id(), bean.getId());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(binding.tvCommentReplyLookAll, v -> {
            BookCommentDetailActivity.start(context, 0, bean.getBook_id(), bean.getId());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(binding.tvFollowCommentContent, v -> {
            BookCommentDetailActivity.start(context, 0, bean.getBook_id(), bean.getId());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(binding.tvReply, v -> {
            if (UserManager.getInstance().isLoggedIn()) {
                BookCommentDetailActivity.start(context, 1, bean.getBook_id(), bean.getId());
            } else {
                LoginHelper.preLogin(context);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * RecyclerView passes here the payloads given to notifyItemChanged. An empty list means a full
     * rebind through the two-argument method.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        BookCommentListBean.ListBean bean = comments.get(position);
        LayoutBookAllCommentListBinding binding = ViewHolder.getBinding(holder);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Partial rebind: only refresh the like count and icon
            for (Object payload : payloads) {
                if (payload != null) {
                    // Payloads other than likePayloadKey are ignored, so the row keeps its current
                    // views.
                    if (likePayloadKey.equals(payload)) {
                        binding.tvLike.setText(ClickUtils.formatCount(bean.getLike_num(), "点赞"));
                        Drawable drawableLike;
                        if (bean.getIs_like() == 0) {
                            drawableLike = AppCompatResources.getDrawable(context, R.mipmap.icon_like_no);
                            binding.tvLike.setTextColor(context.getColor(R.color.color_98999A));
                        } else {
                            drawableLike = AppCompatResources.getDrawable(context, R.mipmap.icon_like_yes);
                            binding.tvLike.setTextColor(context.getColor(R.color.color_main));
                        }
                        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(drawableLike, null, null, null);
                    }
                }
            }
        }
    }

    /**
     * Static accessor that the delete chain uses to build its dialog.
     */
    public static Context getContext(BookAllCommentListAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list rather than a copy, so a removal made through it changes what the
     * adapter shows.
     */
    public static ArrayList getComments(BookAllCommentListAdapter adapter) {
        return adapter.comments;
    }

    /**
     * The report screen is opened from onBtn1Click. onCancelClick does nothing.
     */
    public final void showReportDialog(BookCommentListBean.ListBean bean) {
        new BottomDialog(context).setTvBtn1Content("举报").setOnBottomBtnClickListener(new BottomDialog.BottomButtonListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onBtn1Click() {
                CommentReportActivity.start(context, 1, bean.getBook_id(), bean.getId());
            }
        }).show();
    }

    /**
     * The bean, position and this adapter are carried into DeleteBottomListener, which drives the
     * confirmation and the delete.
     */
    public final void showDeleteDialog(BookCommentListBean.ListBean bean, int position) {
        new BottomDialog(context).setTvBtn1Content("删除").setOnBottomBtnClickListener(new DeleteBottomListener(this, bean, position))
                .show();
    }

    /**
     * On 200 the comment is marked liked and its count rises by one, e.g. 5 to 6. Only the like
     * button of the bean's current row is then redrawn, if it is still listed. Any other code shows
     * msg and leaves the bean unchanged.
     */
    public final void likeComment(BookCommentListBean.ListBean bean, int position) {
        BookListApi.getInstance().likeComment(bean.getBook_id(), bean.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int code, String msg, int tag, boolean result) {
                if (200 == code) {
                    bean.setIs_like(1);
                    bean.setLike_num(bean.getLike_num() + 1);
                    // The row is looked up again instead of trusting position, because rows can be
                    // removed or replaced while the request is pending. A bean no longer listed is
                    // updated but not redrawn.
                    int current = comments.indexOf(bean);
                    if (current >= 0) {
                        notifyItemChanged(current, likePayloadKey);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
                return false;
            }
        });
    }

    /**
     * Mirrors likeComment. On 200 the comment is marked unliked and its count drops by one, for
     * example 6 to 5, and the current row's like button is redrawn. Any other code shows msg.
     */
    public final void unlikeComment(BookCommentListBean.ListBean bean, int position) {
        BookListApi.getInstance().cancelCommentLike(bean.getBook_id(), bean.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int code, String msg, int tag, boolean result) {
                if (200 == code) {
                    bean.setIs_like(0);
                    bean.setLike_num(bean.getLike_num() - 1);
                    int current = comments.indexOf(bean);
                    if (current >= 0) {
                        notifyItemChanged(current, likePayloadKey);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        return comments.size();
    }
}
