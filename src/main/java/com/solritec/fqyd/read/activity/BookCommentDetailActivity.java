/*
 * Shows one book comment with its optional follow-up review, the book it belongs to, its like
 * state and a paged list of replies. getBookCommentDetail loads the comment into
 * bookCommentDetailBean, and setBookCommentDetailData fills the views from it, then either fetches
 * the first reply page or clears the list when there are no replies. Load-more pages advance the
 * shared page counter. onRefreshData resets that counter and re-runs the detail fetch, so
 * replying, deleting and returning to the screen all reload both the comment and its replies. Like
 * and unlike calls update the cached bean only after the server accepts them, then redraw both
 * like labels.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityBookCommentDetailBinding;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.adapter.BookCommentReplyListAdapter;
import com.solritec.fqyd.read.bean.BookCommentDetailBean;
import com.solritec.fqyd.read.bean.BookCommentReplyListBean;
import com.solritec.fqyd.read.ui.dialog.BookCommentReplyDialog;
import com.solritec.fqyd.read.utils.BaseActivity;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import java.util.ArrayList;

import app.support.ClickUtils;
import app.support.GlideImageLoader;
import app.support.ToastUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class BookCommentDetailActivity extends BaseActivity {

    private ActivityBookCommentDetailBinding binding;
    private BookCommentReplyListAdapter bookCommentReplyListAdapter;
    private BookCommentDetailBean bookCommentDetailBean;

    /**
     * Taken from the launching intent and sent with every detail, reply, like and unlike request;
     * initData relies on getIntentData having set them first.
     */
    private String book_id;
    /**
     * Defaults to 0 when the intent carries no comment_id extra.
     */
    private int comment_id;

    // ===== 分页 =====
    private int page = 1;
    /**
     * Number of replies asked for per page; a page shorter than this does not by itself stop
     * paging, only an empty page does.
     */
    private final int pageSize = 10;

    /**
     * Stays false until the first detail response arrives, so the first onResume does not start a
     * second load on top of the one initData began.
     */
    private boolean isResume = false;

    /**
     * A value of 1 opens the reply dialog once, as soon as the comment has loaded; it is cleared
     * after use.
     */
    private int type = 0;

    @Override
    public View getContentView() {
        binding = ActivityBookCommentDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        type = intent.getIntExtra("type", 0);
        book_id = intent.getStringExtra("book_id");
        comment_id = intent.getIntExtra("comment_id", 0);
    }

    @Override
    public void initData() {
        super.initData();
        getBookCommentDetail();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreData();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        binding.rvCommentReply.setLayoutManager(new LinearLayoutManager(this));
        bookCommentReplyListAdapter = new BookCommentReplyListAdapter(this, new BookCommentReplyListAdapter.CommentActionListener() {
            @Override
            public void onReplyClicked(String userName, int commentId) {
                // Replying to a reply sends the main comment id as the parent and the clicked
                // reply's id as the target, unlike the main reply box, which sends the main id for
                // both; onRefreshData runs when the dialog completes.
                new BookCommentReplyDialog(bookCommentDetailBean.getBook_id(), userName, bookCommentDetailBean.getId(), commentId, BookCommentDetailActivity.this::onRefreshData).show(getSupportFragmentManager(), BookCommentReplyDialog.class.getSimpleName());
            }

            @Override
            public void onCommentDeleted() {
                // Reloads the detail rather than removing the row locally, so the reply count in
                // the title and the list stay in step.
                onRefreshData();
            }
        });
        binding.rvCommentReply.setAdapter(bookCommentReplyListAdapter);
    }

    @Override
    public void onClickViews() {
        super.onClickViews();
        ClickUtils.setThrottledClick(binding.ivClose, v -> {
            finish();
        });
        ClickUtils.setThrottledClick(binding.tvBookDetailGoRead, v -> {
            ReadActivity.startActivity(this, book_id, "书籍评论详情页面-点击书籍去阅读");
        });
        ClickUtils.setThrottledClick(binding.tvTopMainCommentLikeCount, v -> {
            // Taps made before the detail has loaded are ignored, because the like state is not
            // yet known.
            if (bookCommentDetailBean == null) {
                return;
            }
            // is_like 0 means not yet liked, so the tap likes; any other value unlikes.
            if (bookCommentDetailBean.getIs_like() == 0) {
                setBookCommentLike();
            } else {
                setBookCommentLikeCancel();
            }
        });
        ClickUtils.setThrottledClick(binding.llReplyComment, v -> {
            if (bookCommentDetailBean != null) {
                new BookCommentReplyDialog(bookCommentDetailBean.getBook_id(), bookCommentDetailBean.getUser_info().getNickname(), bookCommentDetailBean.getId(), bookCommentDetailBean.getId(), BookCommentDetailActivity.this::onRefreshData).show(getSupportFragmentManager(), BookCommentReplyDialog.class.getSimpleName());
            }
        });
        ClickUtils.setThrottledClick(binding.tvBottomMainCommentLikeCount, v -> {
            if (bookCommentDetailBean == null) {
                return;
            }
            if (bookCommentDetailBean.getIs_like() == 0) {
                setBookCommentLike();
            } else {
                setBookCommentLikeCancel();
            }
        });
    }


    // ================== 刷新 & 加载 ==================

    public void onLoadMoreData() {
        // page is advanced before the request, and getBookCommentReplyList captures that value, so
        // for example the second load-more asks for page 3.
        page++;
        getBookCommentReplyList();
    }

    public void onRefreshData() {
        // page must be back at 1 before the detail reload, because a non-zero reply_count makes
        // setBookCommentDetailData request the current page and treat page 1 as a full
        // replacement.
        page = 1;
        initData();
        // Re-enables load-more after an earlier empty page or failure marked the list as having no
        // more data.
        binding.smartRefresh.setNoMoreData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, because the initial load from initData is still in flight
        // or has just finished.
        if (isResume) {
            onRefreshData();
        }
    }


    /**
     * 设置书籍评论点赞或取消的状态
     */
    private void setBookCommentLikeStatus() {
        // Top and bottom like labels always show the same count, color and icon.
        binding.tvTopMainCommentLikeCount.setText(ClickUtils.formatCount(bookCommentDetailBean.getLike_num(), "点赞"));
        binding.tvBottomMainCommentLikeCount.setText(ClickUtils.formatCount(bookCommentDetailBean.getLike_num(), "点赞"));
        Drawable leftDrawable;
        if (bookCommentDetailBean.getIs_like() == 0) {
            leftDrawable = AppCompatResources.getDrawable(this, R.mipmap.icon_like_no);
            binding.tvTopMainCommentLikeCount.setTextColor(getColor(R.color.color_98999A));
            binding.tvBottomMainCommentLikeCount.setTextColor(getColor(R.color.color_98999A));
        } else {
            leftDrawable = AppCompatResources.getDrawable(this, R.mipmap.icon_like_yes);
            binding.tvTopMainCommentLikeCount.setTextColor(getColor(R.color.color_main));
            binding.tvBottomMainCommentLikeCount.setTextColor(getColor(R.color.color_main));
        }
        binding.tvTopMainCommentLikeCount.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        binding.tvBottomMainCommentLikeCount.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
    }

    /**
     * Expects bookCommentDetailBean to be set, with user_info, follow and book_info present,
     * because their fields are read directly.
     */
    private void setBookCommentDetailData() {
        GlideImageLoader.getInstance().loadImage(this, bookCommentDetailBean.getUser_info().getHeaderimage(), binding.ivMainCommentAvatar);
        binding.tvMainCommentName.setText(bookCommentDetailBean.getUser_info().getNickname());
        binding.ratingBarMain.setRating(bookCommentDetailBean.getScore().intValue());
        binding.tvMainReadTime.setText(bookCommentDetailBean.getRead_time());
        binding.tvMainCommentContent.setText(bookCommentDetailBean.getContent());
        if (bookCommentDetailBean.getIs_me() == 0) {
            binding.tvMe.setVisibility(View.GONE);
        } else {
            binding.tvMe.setVisibility(View.VISIBLE);
        }
        if (bookCommentDetailBean.getUser_info().getIs_vip() == 0) {
            binding.ivVIP.setVisibility(View.GONE);
        } else {
            binding.ivVIP.setVisibility(View.VISIBLE);
        }

        // A follow id of 0 means the author wrote no follow-up review, so the whole follow-up
        // group is hidden.
        if (bookCommentDetailBean.getFollow().getId() != 0) {
            binding.groupFollow.setVisibility(View.VISIBLE);
            binding.tvFollowCommentTime.setText(bookCommentDetailBean.getFollow().getComment_time());
            binding.ratingBarFollow.setRating(bookCommentDetailBean.getFollow().getScore());
            binding.tvFollowReadTime.setText(bookCommentDetailBean.getFollow().getRead_time());
            binding.tvFollowCommentContent.setText(bookCommentDetailBean.getFollow().getContent());
        } else {
            binding.groupFollow.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(bookCommentDetailBean.getBook_info().getTitle());
        GlideImageLoader.getInstance().loadImageWithPlaceholder(this, bookCommentDetailBean.getBook_info().getVer_pic(), R.drawable.book_shelf_bg, binding.ivBookDetailCover);
        binding.tvBookDetailName.setText(bookCommentDetailBean.getBook_info().getTitle());
        binding.tvBookDetailType.setText(bookCommentDetailBean.getBook_info().getCate_main());
        binding.tvBookDetailReadCount.setText(bookCommentDetailBean.getBook_info().getBottom_text());
        binding.tvMainCommentTime.setText(bookCommentDetailBean.getComment_time());
        setBookCommentLikeStatus();
        binding.tvReplyCommentHint.setText("回复 " + bookCommentDetailBean.getUser_info().getNickname());
        binding.tvCommentReplyTitle.setText("回复（" + bookCommentDetailBean.getReply_count() + "条）");
        // Replies are requested only when the detail reports some. With none, the list is cleared
        // and the refresh is closed with load-more ended, so the footer offers no paging.
        if (bookCommentDetailBean.getReply_count() > 0) {
            getBookCommentReplyList();
        } else {
            bookCommentReplyListAdapter.setReplies(new ArrayList<>());
            binding.smartRefresh.finishRefresh();
            binding.smartRefresh.finishLoadMoreWithNoMoreData();
        }

        // type is reset before the dialog opens, because later refreshes call this method again
        // and would otherwise reopen it.
        if (type == 1) {
            type = 0;
            new BookCommentReplyDialog(bookCommentDetailBean.getBook_id(), bookCommentDetailBean.getUser_info().getNickname(), bookCommentDetailBean.getId(), bookCommentDetailBean.getId(), BookCommentDetailActivity.this::onRefreshData).show(getSupportFragmentManager(), BookCommentReplyDialog.class.getSimpleName());
        }
    }

    /**
     * 打开当前页面
     */
    public static void start(Context context, int type, String book_id, int comment) {
        Intent intent = new Intent(context, BookCommentDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("book_id", book_id);
        intent.putExtra("comment_id", comment);
        context.startActivity(intent);
    }

    private void getBookCommentDetail() {
        BookListApi.getInstance().getCommentDetail(book_id, comment_id, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int errorCode, String errorMessage, int requestCode, boolean fromCache) {
                // Set on every response, failures included, so returning to the page retries even
                // after a failed first load.
                isResume = true;
                // Success needs status 200 and a non-empty body. Every other path stops the
                // refresh spinner, and only the error path shows the server message.
                if (200 == errorCode && StringUtils.isNotEmpty(responseBody)) {
                    BookCommentDetailBean detailBean = JsonParser.fromJson(responseBody, BookCommentDetailBean.class);
                    if (detailBean != null) {
                        bookCommentDetailBean = detailBean;
                        setBookCommentDetailData();
                    } else {
                        binding.smartRefresh.finishRefresh();
                    }
                } else {
                    binding.smartRefresh.finishRefresh();
                    ToastUtils2.showMessage(errorMessage);
                }
                return false;
            }
        });
    }

    private void getBookCommentReplyList() {
        // Snapshots the page so the callback decides between replace and append by the page this
        // request asked for, not by whatever page holds when the response arrives.
        final int requestPage = page;
        BookListApi.getInstance().getCommentReplies(book_id, comment_id, requestPage, pageSize, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int errorCode, String errorMessage, int requestCode, boolean fromCache) {
                if (200 == errorCode && StringUtils.isNotEmpty(responseBody)) {
                    ArrayList<BookCommentReplyListBean> dataList = JsonParser.fromJsonList(responseBody, BookCommentReplyListBean.class);
                    // With 23 replies, pages 1 to 3 return 10, 10 and 3 items: page 1 replaces the
                    // list, pages 2 and 3 append. A fourth load-more gets an empty page and marks
                    // no more data.
                    if (dataList.size() > 0) {
                        if (requestPage == 1) {
                            bookCommentReplyListAdapter.setReplies(dataList);
                            binding.smartRefresh.finishRefresh();
                        } else {
                            bookCommentReplyListAdapter.addReplies(dataList);
                            binding.smartRefresh.finishLoadMore();
                        }
                    } else {
                        // An empty first page still replaces the list, clearing replies left from
                        // before the refresh.
                        if (requestPage == 1) {
                            bookCommentReplyListAdapter.setReplies(dataList);
                            binding.smartRefresh.finishRefresh();
                        }
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On failure both the refresh and the load-more indicators are closed, and
                    // paging is stopped until the next refresh re-enables it.
                    binding.smartRefresh.finishRefresh();
                    binding.smartRefresh.finishLoadMore();
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                return false;
            }
        });
    }

    private void setBookCommentLike() {
        BookListApi.getInstance().likeComment(book_id, comment_id, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int errorCode, String errorMessage, int requestCode, boolean fromCache) {
                // The count is changed locally only after the server confirms, e.g. like_num 12
                // becomes 13 with is_like 1, without re-fetching the detail.
                if (200 == errorCode) {
                    if (bookCommentDetailBean != null) {
                        bookCommentDetailBean.setIs_like(1);
                        bookCommentDetailBean.setLike_num(bookCommentDetailBean.getLike_num() + 1);
                        setBookCommentLikeStatus();
                    }
                } else {
                    ToastUtils.showShort(errorMessage);
                }
                return false;
            }
        });
    }

    private void setBookCommentLikeCancel() {
        BookListApi.getInstance().cancelCommentLike(book_id, comment_id, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int errorCode, String errorMessage, int requestCode, boolean fromCache) {
                if (200 == errorCode) {
                    if (bookCommentDetailBean != null) {
                        bookCommentDetailBean.setIs_like(0);
                        // Mirrors the like path: like_num 13 becomes 12 and is_like returns to 0.
                        bookCommentDetailBean.setLike_num(bookCommentDetailBean.getLike_num() - 1);
                        setBookCommentLikeStatus();
                    }
                } else {
                    ToastUtils.showShort(errorMessage);
                }
                return false;
            }
        });
    }
}
