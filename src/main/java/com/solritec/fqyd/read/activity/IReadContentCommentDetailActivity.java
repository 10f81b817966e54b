/*
 * Shows one chapter comment with its book, like state and a paged list of replies, and lets the
 * user like, unlike and reply. Loading runs as a chain: initData fetches the comment detail, and
 * the detail callback fills the header views. If the reply count is above zero, the callback then
 * fetches reply pages of 10 using the shared page counter. Posting a reply, deleting one,
 * pull-to-refresh and each later resume all call onRefreshData, which resets page to 1 and reruns
 * the whole chain. The last loaded detail bean is shared state: like and reply clicks do nothing
 * until it is set, and like responses update it in place.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityIreadContentCommentDetailBinding;
import com.solritec.fqyd.read.adapter.IReadContentCommentReplyListAdapter;
import com.solritec.fqyd.read.bean.BookCommentDetailBean;
import com.solritec.fqyd.read.bean.BookCommentReplyListBean;
import com.solritec.fqyd.read.ui.dialog.BookCommentReplyDialog;
import com.solritec.fqyd.read.ui.dialog.IReadContentCommentReplyDialog;
import com.solritec.fqyd.read.utils.BaseActivity;

import api.BookListApi;

import app.http.JsonResponseCallback;

import java.util.ArrayList;

import app.support.ClickUtils;
import app.support.GlideImageLoader;
import app.support.ToastUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.statusbar.StringUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.statusbar.JsonParser;

public class IReadContentCommentDetailActivity extends BaseActivity {

    private ActivityIreadContentCommentDetailBinding binding;
    /**
     * When 1, the reply dialog opens once after the detail first loads; setBookCommentDetailData
     * resets it to 0 so refreshes do not reopen it.
     */
    private int type = 0;
    private String book_id, chapter_hash;
    /**
     * comment_id names the main comment for the detail, like and reply-list requests; comment_type
     * and paragraph_id are only passed on to reply dialogs.
     */
    private int comment_id, comment_type, paragraph_id;
    /**
     * Assigned by each 200 detail response with a non-empty body; click handlers check it for null
     * before acting.
     */
    private BookCommentDetailBean bookCommentDetailBean;
    private IReadContentCommentReplyListAdapter replyListAdapter;
    /**
     * One-based reply page, sent with a page size of 10; the response for page 1 replaces the
     * adapter's items and any higher page appends.
     */
    private int page = 1;
    /**
     * Stays false until the first detail response arrives, so the onResume that follows creation
     * does not start a second load.
     */
    private boolean isResume = false;

    /**
     * The extra keys here must match those read in getIntentData; type 1 makes the reply dialog
     * open as soon as the comment loads.
     */
    public static void start(Context context, int type, String book_id, int comment_type, String chapter_hash, int comment_id, int paragraph_id) {
        Intent intent = new Intent(context, IReadContentCommentDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("book_id", book_id);
        intent.putExtra("comment_type", comment_type);
        intent.putExtra("chapter_hash", chapter_hash);
        intent.putExtra("comment_id", comment_id);
        intent.putExtra("paragraph_id", paragraph_id);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = ActivityIreadContentCommentDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // Missing extras fall back to type 0, comment_type 1 and ids 0, and missing strings stay
        // null.
        type = intent.getIntExtra("type", 0);
        book_id = intent.getStringExtra("book_id");
        comment_type = intent.getIntExtra("comment_type", 1);
        chapter_hash = intent.getStringExtra("chapter_hash");
        comment_id = intent.getIntExtra("comment_id", 0);
        paragraph_id = intent.getIntExtra("paragraph_id", 0);
    }

    @Override
    public void initData() {
        super.initData();
        // Reply pages are not requested here; they follow from the detail callback once the reply
        // count is known.
        getBookCommentDetail();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        //刷新
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                onLoadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                onRefreshData();
            }
        });
        binding.rvCommentReply.setLayoutManager(new LinearLayoutManager(this));
        replyListAdapter = new IReadContentCommentReplyListAdapter(this, chapter_hash,new IReadContentCommentReplyListAdapter.CommentActionListener() {
            @Override
            public void onReply(String nickname,int comment_id) {
                if (bookCommentDetailBean != null) {
                    IReadContentCommentReplyDialog ireadContentCommentReplyDialog = new IReadContentCommentReplyDialog(
                            bookCommentDetailBean.getBook_id(),
                            nickname,
                            bookCommentDetailBean.getId(),
                            comment_id,
                            comment_type,
                            chapter_hash,
                            paragraph_id,
                            () -> {
                                // A posted reply reloads from page 1 so the reply count and the
                                // list both include it.
                                onRefreshData();
                            });
                    ireadContentCommentReplyDialog.show(getSupportFragmentManager(), BookCommentReplyDialog.class.getSimpleName());
                }
            }

            @Override
            public void onDeleted() {
                // Deleting changes the reply count shown in the header, so the whole detail is
                // reloaded rather than one row being removed.
                onRefreshData();
            }
        });
        binding.rvCommentReply.setAdapter(replyListAdapter);
    }

    @Override
    public void onClickViews() {
        super.onClickViews();
        ClickUtils.setThrottledClick(binding.ivClose, (v) -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(binding.tvTopMainCommentLikeCount, (v) -> {
            // Chooses like or cancel from the last known is_like, once the detail has loaded. The
            // local state flips only after the server answers 200.
            if (bookCommentDetailBean != null) {
                if (bookCommentDetailBean.getIs_like() == 0) {
                    chapterCommentLike();
                } else {
                    chapterCommentLikeCancel();
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(binding.llReplyComment, (v) -> {
            if (bookCommentDetailBean != null) {
                //回复
                IReadContentCommentReplyDialog ireadContentCommentReplyDialog = new IReadContentCommentReplyDialog(
                        bookCommentDetailBean.getBook_id(),
                        bookCommentDetailBean.getUser_info().getNickname(),
                        bookCommentDetailBean.getId(),
                        bookCommentDetailBean.getId(),
                        comment_type,
                        chapter_hash,
                        paragraph_id,
                        () -> {
                            onRefreshData();
                        });
                ireadContentCommentReplyDialog.show(getSupportFragmentManager(), BookCommentReplyDialog.class.getSimpleName());
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Uses the same toggle as the top like view; both views always show the same state.
        ClickUtils.setThrottledClick(binding.tvBottomMainCommentLikeCount, (v) -> {
            if (bookCommentDetailBean != null) {
                if (bookCommentDetailBean.getIs_like() == 0) {
                    chapterCommentLike();
                } else {
                    chapterCommentLikeCancel();
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void onLoadMoreData() {
        // The counter advances before the request, and the response handler reads it to choose
        // append over replace.
        page++;
        getBookCommentReplyList();
    }

    public void onRefreshData() {
        page = 1;
        initData();
        // Clearing the no-more-data flag lets load-more fire again after an earlier page ran out.
        binding.smartRefresh.setNoMoreData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first detail response arrives; after that, each resume reloads from
        // page 1.
        if (isResume)
            onRefreshData();
    }

    private void setBookCommentDetailData() {
        GlideImageLoader.getInstance().loadImage(this, bookCommentDetailBean.getUser_info().getHeaderimage(),
                binding.ivMainCommentAvatar);
        binding.tvMainCommentName.setText(bookCommentDetailBean.getUser_info().getNickname());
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
        binding.tvTitle.setText(bookCommentDetailBean.getBook_info().getTitle());
        GlideImageLoader.getInstance().loadImageWithPlaceholder(this, bookCommentDetailBean.getBook_info().getVer_pic(),
                R.drawable.book_shelf_bg,
                binding.ivBookDetailCover);
        binding.tvBookDetailName.setText(bookCommentDetailBean.getBook_info().getTitle());
        binding.tvBookDetailType.setText(bookCommentDetailBean.getBook_info().getCate_main());
        binding.tvBookDetailReadCount.setText(bookCommentDetailBean.getBook_info().getBottom_text());
        binding.tvMainCommentTime.setText(bookCommentDetailBean.getComment_time());
        setBookCommentLikeStatus();
        binding.tvReplyCommentHint.setText("回复 " + bookCommentDetailBean.getUser_info().getNickname());
        binding.tvCommentReplyTitle.setText("回复（" + bookCommentDetailBean.getReply_count() + "条）");
        // With no replies no page is requested, so the refresh and load-more states are closed
        // here; reply_count 0 leaves an empty list with load-more turned off.
        if (bookCommentDetailBean.getReply_count() > 0) {
            getBookCommentReplyList();
        } else {
            binding.smartRefresh.finishRefresh();
            binding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        // Resetting type before showing the dialog makes it open only once, even though every
        // refresh passes through here.
        if (type == 1) {
            type = 0;
            //回复
            IReadContentCommentReplyDialog ireadContentCommentReplyDialog = new IReadContentCommentReplyDialog(
                    bookCommentDetailBean.getBook_id(),
                    bookCommentDetailBean.getUser_info().getNickname(),
                    bookCommentDetailBean.getId(),
                    bookCommentDetailBean.getId(),
                    comment_type,
                    chapter_hash,
                    paragraph_id,
                    () -> {
                        onRefreshData();
                    });
            ireadContentCommentReplyDialog.show(getSupportFragmentManager(), BookCommentReplyDialog.class.getSimpleName());
        }
    }

    /**
     * Draws the count and icon from the bean on both the top and bottom like views so the two
     * always match: gray with the empty icon when is_like is 0, and the main color with the filled
     * icon otherwise.
     */
    private void setBookCommentLikeStatus() {
        binding.tvTopMainCommentLikeCount.setText(ClickUtils.formatCount(bookCommentDetailBean.getLike_num(), "点赞"));
        binding.tvBottomMainCommentLikeCount.setText(ClickUtils.formatCount(bookCommentDetailBean.getLike_num(), "点赞"));
        Drawable drawableLeft;
        if (bookCommentDetailBean.getIs_like() == 0) {
            drawableLeft = AppCompatResources.getDrawable(this, R.mipmap.icon_like_no);
            binding.tvTopMainCommentLikeCount.setTextColor(getColor(R.color.color_98999A));
            binding.tvBottomMainCommentLikeCount.setTextColor(getColor(R.color.color_98999A));
        } else {
            drawableLeft = AppCompatResources.getDrawable(this, R.mipmap.icon_like_yes);
            binding.tvTopMainCommentLikeCount.setTextColor(getColor(R.color.color_main));
            binding.tvBottomMainCommentLikeCount.setTextColor(getColor(R.color.color_main));
        }
        binding.tvTopMainCommentLikeCount.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        binding.tvBottomMainCommentLikeCount.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    private void chapterCommentLike() {
        BookListApi.getInstance().likeChapterComment(book_id, comment_id, new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int code, String msg, int pos, boolean isEncrypt) {
                if (200 == code) {
                    if (bookCommentDetailBean != null) {
                        // The bean is updated locally rather than refetched; for example like_num
                        // 5 becomes 6 and the icon switches to filled.
                        bookCommentDetailBean.setIs_like(1);
                        int likeCount = bookCommentDetailBean.getLike_num() + 1;
                        bookCommentDetailBean.setLike_num(likeCount);
                        setBookCommentLikeStatus();
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
                return false;
            }
        });
    }

    private void chapterCommentLikeCancel() {
        BookListApi.getInstance().cancelChapterCommentLike(book_id, comment_id, new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int code, String msg, int pos, boolean isEncrypt) {
                if (200 == code) {
                    if (bookCommentDetailBean != null) {
                        // Mirrors the like path: like_num 6 becomes 5 and is_like goes back to 0.
                        bookCommentDetailBean.setIs_like(0);
                        int likeCount = bookCommentDetailBean.getLike_num() - 1;
                        bookCommentDetailBean.setLike_num(likeCount);
                        setBookCommentLikeStatus();
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
                return false;
            }
        });
    }

    private void getBookCommentDetail() {
        BookListApi.getInstance().getChapterCommentDetail(book_id, comment_id,
                new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String result, int code, String msg, int pos, boolean isEncrypt) {
                        // Set before the code check, so even a failed first load lets later
                        // resumes retry through onRefreshData.
                        isResume = true;
                        if (200 == code && StringUtils.isNotEmpty(result)) {
                            // If parsing yields null, the views keep whatever they showed before.
                            bookCommentDetailBean = JsonParser.fromJson(result, BookCommentDetailBean.class);
                            if (bookCommentDetailBean != null) {
                                setBookCommentDetailData();
                            }
                        } else {
                            ToastUtils2.showMessage(msg);
                        }
                        return false;
                    }
                });
    }

    private void getBookCommentReplyList() {
        BookListApi.getInstance().getChapterCommentReplies(book_id, comment_id, page, 10,
                new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String result, int code, String msg, int pos, boolean isEncrypt) {
                        if (200 == code && StringUtils.isNotEmpty(result)) {
                            ArrayList<BookCommentReplyListBean> replyListBeans = JsonParser.fromJsonList(result, BookCommentReplyListBean.class);
                            // With 23 replies, pages 1 and 2 return 10 each and page 3 returns 3;
                            // a page that comes back empty marks the list as having no more data.
                            if (replyListBeans.size() > 0) {
                                if (page == 1) {
                                    replyListAdapter.replaceItems(replyListBeans);
                                    binding.smartRefresh.finishRefresh();
                                } else {
                                    replyListAdapter.appendItems(replyListBeans);
                                    binding.smartRefresh.finishLoadMore();
                                }
                            } else {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A failure or empty body closes both indicators and turns off
                            // load-more until the next refresh clears it.
                            binding.smartRefresh.finishRefresh();
                            binding.smartRefresh.finishLoadMore();
                            binding.smartRefresh.finishLoadMoreWithNoMoreData();
                        }
                        return false;
                    }
                });
    }

}
