/*
 * Shows a list of comments as rows, each with author, "me" and VIP markers, avatar, content, time,
 * reply and like counts, and a nested list of replies. Taps open the comment detail screen, send
 * the user to login, toggle likes, or open report and delete dialogs. A like or unlike request
 * changes the bean in place on success and refreshes only the like view through a payload. A
 * delete runs a chain: bottom dialog, confirm dialog, server request, then a callback that tells
 * the delete listener and removes the row.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.LayoutIreadCommentListBinding;
import com.solritec.fqyd.read.activity.CommentReportActivity;
import com.solritec.fqyd.read.activity.IReadContentCommentDetailActivity;
import com.solritec.fqyd.read.bean.IReadContentCommentListBean;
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

public class IReadCommentListAdapter extends RecyclerView.Adapter<IReadCommentListAdapter.ViewHolder> {
    /**
     * The adapter's own backing list: setItems replaces its contents, addItems appends, and a
     * successful delete removes one entry.
     */
    private final ArrayList<IReadContentCommentListBean.ListBean> items = new ArrayList<>();
    // Payload used to refresh only the like state of an item
    private final String likePayload = "IReadCommentListAdapter_NotifyCommentLike";
    /**
     * Set through setDeleteListener; a successful delete calls it with the row's position before
     * that row is removed from items.
     */
    private OnItemDeleteListener deleteListener;
    private final Context context;
    /**
     * Passed on to the detail screen and to each nested reply adapter; the report dialog maps 1 to
     * report type 2 and 2 to 3, and any other value makes the report button do nothing.
     */
    private final int readType;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutIreadCommentListBinding binding;

        public ViewHolder(LayoutIreadCommentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public IReadCommentListAdapter(Context context, int readType) {
        this.context = context;
        this.readType = readType;
    }

    /**
     * Copies the given entries into the adapter's list rather than keeping the caller's list,
     * dropping any earlier pages, then redraws every row.
     */
    public void setItems(List<IReadContentCommentListBean.ListBean> dataList) {
        items.clear();
        items.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutIreadCommentListBinding binding = LayoutIreadCommentListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * start is the size before appending, so with 10 rows and 5 new ones this notifies an insert
     * of 5 rows starting at position 10.
     */
    public void addItems(List<IReadContentCommentListBean.ListBean> dataList) {
        int start = items.size();
        items.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        IReadContentCommentListBean.ListBean bean = items.get(position);
        LayoutIreadCommentListBinding binding = holder.binding;

        // An empty nickname leaves whatever text the reused view already holds.
        if (StringUtils.isNotEmpty(bean.getUser_info().getNickname())) {
            binding.tvName.setText(bean.getUser_info().getNickname());
        }

        // is_me 0 hides the "me" tag; any other value shows it.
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

        binding.tvMainCommentContent.setCommentContent(bean.getContent());

        if (StringUtils.isNotEmpty(bean.getComment_time())) {
            binding.tvCommentTime.setText(bean.getComment_time());
        }

        // formatCount is given the count and a label word for the reply and like texts.
        binding.tvReply.setText(ClickUtils.formatCount(bean.getReply_count(), "评论"));
        binding.tvLike.setText(ClickUtils.formatCount(bean.getLike_num(), "点赞"));

        Drawable drawable;
        // is_like 0 means not liked (grey text, empty icon); any other value means liked (main
        // color, filled icon). The payload bind repeats this same styling.
        if (bean.getIs_like() == 0) {
            drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_no);
            binding.tvLike.setTextColor(context.getColor(R.color.color_98999A));
        } else {
            drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_yes);
            binding.tvLike.setTextColor(context.getColor(R.color.color_main));
        }
        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // The reply section shows only for a non-empty reply list; each bind builds a fresh layout
        // manager and nested adapter over that bean's replies.
        if (bean.getReply() != null && bean.getReply().size() > 0) {
            binding.clCommentReply.setVisibility(View.VISIBLE);
            binding.rvCommentReply.setLayoutManager(new LinearLayoutManager(context));
            IReadCommentListReplyListAdapter listAdapter = new IReadCommentListReplyListAdapter(context, bean.getBook_id(), readType,
                    bean.getChapter_hash(), bean.getParagraph_id(), bean.getId(), bean.getReply());
            binding.rvCommentReply.setAdapter(listAdapter);

            // reply_count is the total reply number, so 3 replies show the "look all" link and 2
            // hide it.
            if (bean.getReply_count() > 2) {
                binding.tvCommentReplyLookAll.setVisibility(View.VISIBLE);
            } else {
                binding.tvCommentReplyLookAll.setVisibility(View.GONE);
            }
        } else {
            binding.clCommentReply.setVisibility(View.GONE);
        }

        // Each handler keeps the bean and position from this bind; the like and delete flows later
        // use that position to notify or remove the row.
        ClickUtils.setThrottledClick(binding.ivMore, view -> onMoreClick(bean, position, view));
        ClickUtils.setThrottledClick(binding.tvLike, view -> onLikeClick(bean, position, view));
        ClickUtils.setThrottledClick(binding.tvMainCommentContent, view -> onContentClick(bean, view));
        ClickUtils.setThrottledClick(binding.tvCommentReplyLookAll, view -> onLookAllClick(bean, view));
        ClickUtils.setThrottledClick(binding.tvReply, view -> onReplyClick(bean, view));
    }

    /**
     * An empty payload list falls back to the full bind. The like payload redraws only the like
     * text, color and icon from the bean; any other payload changes nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        IReadContentCommentListBean.ListBean bean = items.get(position);
        LayoutIreadCommentListBinding binding = holder.binding;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object obj : payloads) {
                if (obj != null) {
                    if (likePayload.equals(obj)) {
                        binding.tvLike.setText(ClickUtils.formatCount(bean.getLike_num(), "点赞"));

                        Drawable drawable;
                        if (bean.getIs_like() == 0) {
                            drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_no);
                            binding.tvLike.setTextColor(context.getColor(R.color.color_98999A));
                        } else {
                            drawable = AppCompatResources.getDrawable(context, R.mipmap.icon_like_yes);
                            binding.tvLike.setTextColor(context.getColor(R.color.color_main));
                        }
                        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                }
            }
        }
    }

    /**
     * A logged-in user opens the detail screen in mode 1; others are sent to login. The click is
     * tracked either way.
     */
    private void onReplyClick(IReadContentCommentListBean.ListBean bean, View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            IReadContentCommentDetailActivity.start(context, 1, bean.getBook_id(),
                    readType, bean.getChapter_hash(), bean.getId(), bean.getParagraph_id());
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * First link of the delete chain: keeps the adapter, bean and position so the nested confirm
     * listener and server callback can reach them.
     */
    private static class DeleteCommentListener implements BottomDialog.BottomButtonListener {
        private final IReadCommentListAdapter adapter;
        private final IReadContentCommentListBean.ListBean bean;
        private final int position;

        DeleteCommentListener(IReadCommentListAdapter adapter, IReadContentCommentListBean.ListBean bean, int position) {
            this.adapter = adapter;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onBtn1Click() {
            // The bottom dialog's button opens a confirm dialog; its left button ("cancel") does
            // nothing and its right button sends the delete.
            CommonDialog1 dialog = new CommonDialog1(adapter.context);
            dialog.setTitle("确定删除吗？").setBottomBtnText("取消", "删除").setOnClickListener(new DeleteConfirmListener(this)).show();
        }

        @Override
        public void onCancelClick() {

        }

        private static class DeleteConfirmListener extends CommonDialog1.ClickListener {
            private final DeleteCommentListener listener;

            DeleteConfirmListener(DeleteCommentListener listener) {
                this.listener = listener;
            }

            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Deletes by book id, chapter hash and comment id; the outcome is handled by
                // DeleteResponseCallback.
                BookListApi.getInstance().deleteChapterComment(listener.bean.getBook_id(), listener.bean.getChapter_hash(), listener.bean.getId(), new DeleteResponseCallback(this));
            }

            private static class DeleteResponseCallback extends JsonResponseCallback {
                private final DeleteConfirmListener confirmListener;

                DeleteResponseCallback(DeleteConfirmListener confirmListener) {
                    this.confirmListener = confirmListener;
                }

                @Override
                public boolean onResult(String data, int errCode, String prompt, int pages, boolean hasMore) {
                    // On code 200 the listener is told first, then the item is removed and the
                    // removal notified. The range change then rebinds the rows from that position
                    // on, so their handlers pick up their new positions: removing position 3 from
                    // 10 rows notifies a change at 3 with count 9, the new list size. Other codes
                    // show the server's prompt.
                    if (200 == errCode) {
                        IReadCommentListAdapter adapter = confirmListener.listener.adapter;
                        adapter.deleteListener.onItemRemoved(confirmListener.listener.position);
                        adapter.items.remove(confirmListener.listener.position);
                        adapter.notifyItemRemoved(confirmListener.listener.position);
                        adapter.notifyItemRangeChanged(confirmListener.listener.position, adapter.items.size());
                    } else {
                        ToastUtils.showShort(prompt);
                    }
                    return false;
                }
            }
        }
    }

    /**
     * Logged in, the like state picks the request: 0 sends a like, anything else cancels it.
     * Otherwise login is started.
     */
    private void onLikeClick(IReadContentCommentListBean.ListBean bean, int position, View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (bean.getIs_like() == 0) {
                likeComment(bean, position);
            } else {
                cancelLikeComment(bean, position);
            }
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Another user's comment gets a report dialog and one's own gets a delete dialog; this needs
     * login.
     */
    private void onMoreClick(IReadContentCommentListBean.ListBean bean, int position, View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (bean.getIs_me() == 0) {
                showReportDialog(bean);
            } else {
                showDeleteDialog(bean, position);
            }
        } else {
            LoginHelper.preLogin(context);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showDeleteDialog(IReadContentCommentListBean.ListBean bean, int position) {
        BottomDialog dialog = new BottomDialog(context);
        dialog.setTvBtn1Content("删除").setOnBottomBtnClickListener(new DeleteCommentListener(this, bean, position)).show();
    }

    public final void showReportDialog(IReadContentCommentListBean.ListBean bean) {
        BottomDialog dialog = new BottomDialog(context);
        dialog.setTvBtn1Content("举报").setOnBottomBtnClickListener(new BottomDialog.BottomButtonListener() {
            @Override
            public void onBtn1Click() {
                if (readType == 1) {
                    CommentReportActivity.start(context, 2, bean.getBook_id(), bean.getId());
                } else if (readType == 2) {
                    CommentReportActivity.start(context, 3, bean.getBook_id(), bean.getId());
                }
            }

            @Override
            public void onCancelClick() {

            }
        }).show();
    }

    /**
     * On code 200 the bean, which is the same object held in items, is marked liked and its count
     * raised by one, then only the like view of that row is refreshed. Other codes toast the
     * server prompt.
     */
    public final void likeComment(IReadContentCommentListBean.ListBean bean, int position) {
        BookListApi.getInstance().likeChapterComment(bean.getBook_id(), bean.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int errCode, String prompt, int pages, boolean hasMore) {
                if (200 == errCode) {
                    bean.setIs_like(1);
                    bean.setLike_num(bean.getLike_num() + 1);
                    notifyItemChanged(position, likePayload);
                } else {
                    ToastUtils.showShort(prompt);
                }
                return false;
            }
        });
    }

    /**
     * Reverse of likeComment: on success it clears the like flag and lowers the count by one, e.g.
     * 5 becomes 4.
     */
    public final void cancelLikeComment(IReadContentCommentListBean.ListBean bean, int position) {
        BookListApi.getInstance().cancelChapterCommentLike(bean.getBook_id(), bean.getId(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int errCode, String prompt, int pages, boolean hasMore) {
                if (200 == errCode) {
                    bean.setIs_like(0);
                    bean.setLike_num(bean.getLike_num() - 1);
                    notifyItemChanged(position, likePayload);
                } else {
                    ToastUtils.showShort(prompt);
                }
                return false;
            }
        });
    }

    /**
     * Opens the detail screen in mode 0 without a login check, as does a tap on the content.
     */
    private void onLookAllClick(IReadContentCommentListBean.ListBean bean, View view) {
        IReadContentCommentDetailActivity.start(context, 0, bean.getBook_id(),
                readType, bean.getChapter_hash(), bean.getId(), bean.getParagraph_id());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onContentClick(IReadContentCommentListBean.ListBean bean, View view) {
        IReadContentCommentDetailActivity.start(context, 0, bean.getBook_id(),
                readType, bean.getChapter_hash(), bean.getId(), bean.getParagraph_id());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Gets the position of the deleted row, called while that row is still in the adapter's list.
     */
    public interface OnItemDeleteListener {
        void onItemRemoved(int position);
    }
}
