/*
 * Lists a book's comments page by page, with HOT or NEW sorting, above an area for the user's own
 * rating and review. getBookCommentList fetches page `page` with 10 items in order `sort`. Each
 * successful reply replaces commentListBeans and sets commentType to 0–3. commentType controls the
 * labels, the rating bar and which CommentEditTextActivity entry the two click areas open.
 * Pull-to-refresh resets to page 1 and load-more moves to the next page. After the first reply,
 * every onResume refreshes so edits made in the comment editor show up on return.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityBookAllCommentBinding;
import com.solritec.fqyd.read.adapter.BookAllCommentListAdapter;
import com.solritec.fqyd.read.bean.BookCommentListBean;
import com.solritec.fqyd.read.constant.CommentListSortType;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.widget.CustomRatingBar;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.support.ClickUtils;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BookAllCommentActivity extends BaseActivity {

  private ActivityBookAllCommentBinding vb;
  private BookAllCommentListAdapter bookAllCommentListAdapter;
  /**
   * Shared by refresh and load-more; getBookCommentList copies it when the request starts.
   */
  private int page = 1;  // 当前页码，从 1 开始
  private String book_id;

  private String book_name;

  private String book_score;
  private String book_score_total;

  /**
   * Increments before fetching, so if page is 3, this requests page 4 and the reply is appended.
   */
  private void onLoadMoreData() {
    page++;
    getBookCommentList();
  }

  private void onRefreshData() {
    page = 1;
    getBookCommentList();
    // Clears a no-more-data state left by an earlier empty or failed reply, so load-more works
    // again after a refresh.
    vb.smartRefresh.setNoMoreData(false);
  }

  /**
   * Set only in getBookCommentList's callback; until a reply arrives it stays 0.
   */
  private int commentType = 0;//评论类型 0 添加 1 修改 2 添加追评 3修改追评
  /**
   * Becomes true once any reply arrives, success or not, so onResume refreshes only after at least
   * one request has completed.
   */
  private boolean isResume = false;

  /**
   * HOT matches index 0 of switchStatus.
   */
  private CommentListSortType sort = CommentListSortType.HOT; //排序方式 NEW 最新 HOT 最热

  /**
   * Index 0 is HOT and 1 is NEW. The tab listener's onTabSelect(position) depends on this order.
   */
  private final String[] switchStatus = new String[] {"最热", "最新"};

  /**
   * 设置RatingBarOnStarChangeListener
   */
  private void setRatingBarOnStarChangeListener() {
    // The check runs once, from initData; once registered, the listener stays in place when a
    // later reply changes commentType.
    if (commentType == 0) {
      vb.ratingBarComment.setInterval_time(200);
      // 0.提交评论
      vb.ratingBarComment.setOnStarChangeListener((CustomRatingBar ratingBar) -> {
        if (UserManager.getInstance().isLoggedIn()) {
          // The float rating is truncated, so 3.5 stars passes 3.
          final int starCount = ((int) ratingBar.getRating());
          CommentEditTextActivity.addMain(this, book_id, starCount);
        } else {
          // Clears the stars the user just tapped, so a rating that was not saved is not left
          // showing while login starts.
          ratingBar.setRating(0f);
          LoginHelper.preLogin(this);
        }
      });
    }
  }

  /**
   * All four extras are strings; initView shows each one only when it is non-empty.
   */
  public static void start(Context context,String book_id,String book_name,String book_score,String book_score_total) {
    Intent intent = new Intent(context, BookAllCommentActivity.class);
    intent.putExtra("book_id", book_id);
    intent.putExtra("book_name", book_name);
    intent.putExtra("book_score", book_score);
    intent.putExtra("book_score_total", book_score_total);
    context.startActivity(intent);
  }

  @Override public View getContentView() {
    // vb is assigned here, and every other method reads views through it.
    vb = ActivityBookAllCommentBinding.inflate(getLayoutInflater());
    return vb.getRoot();
  }

  @Override public void getIntentData(Intent intent) {
    super.getIntentData(intent);
    book_id = intent.getStringExtra("book_id");
    book_name = intent.getStringExtra("book_name");
    book_score = intent.getStringExtra("book_score");
    book_score_total = intent.getStringExtra("book_score_total");
  }

  @Override
  public void initData() {
    super.initData();
    // The request starts before the star listener is registered; the reply arrives later through
    // the callback.
    getBookCommentList();
    setRatingBarOnStarChangeListener();
  }

  @Override
  public void initView() {
    super.initView();
    initStatusBar();
    vb.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMoreData();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefreshData();
      }
    });
    bookAllCommentListAdapter = new BookAllCommentListAdapter(this);
    vb.rvComment.setLayoutManager(new LinearLayoutManager(this));
    vb.rvComment.setAdapter(bookAllCommentListAdapter);
    if (StringUtils.isNotEmpty(book_name)) {
      vb.tvTitle.setText(book_name);
    }
    if (StringUtils.isNotEmpty(book_score)) {
      vb.tvScore.setText(book_score);
    }
    if (StringUtils.isNotEmpty(book_score_total)) {
      vb.tvScoreTotal.setText(book_score_total);
    }
    vb.switchStatus.setTabData(switchStatus);
    vb.switchStatus.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabReselect(int position) {

      }

      @Override public void onTabSelect(int position) {
        // Any position other than 0 selects NEW.
        if (position == 0) {
          sort = CommentListSortType.HOT;
        } else {
          sort = CommentListSortType.NEW;
        }
        // `this` here is the anonymous listener, so `this::refresh` calls its private refresh. The
        // 500 ms delay reads `sort` when it fires, so quick switches each post a refresh that uses
        // the latest choice.
        vb.switchStatus.postDelayed(this::refresh, 500);
      }

      private void refresh() {
        onRefreshData();
      }
    });
  }

  @Override public void onClickViews() {
    super.onClickViews();
    ClickUtils.setThrottledClick(vb.ivClose, view -> {
      finish();
      ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    });

    ClickUtils.setThrottledClick(vb.rlCommentTop, view -> {
      if (UserManager.getInstance().isLoggedIn()) {
        // Nothing happens for case 0 here; a first rating is made by tapping the stars, which the
        // listener from setRatingBarOnStarChangeListener handles.
        switch (commentType) {
          case 0:
            break;
          case 1:
            // 1.修改评分
            if (commentListBeans != null) {
              final int starCount = commentListBeans.getComment().getScore();
              CommentEditTextActivity.editMain(this, book_id, starCount, commentListBeans.getComment().getId());
            }
            break;
          case 2:
            // 2.添加追评 当前评分不可修改
            if (commentListBeans != null) {
              CommentEditTextActivity.addFollow(this, book_id, commentListBeans.getComment().getScore(), commentListBeans.getComment().getId());
            }
            break;
          case 3:
            // 3.修改追评 当前评分不可修改
            if (commentListBeans != null) {
              // Editing a follow-up prefills the follow's own score, content and id, not the main
              // comment's.
              CommentEditTextActivity.editFollow(this, book_id, commentListBeans.getFollow().getScore(), commentListBeans.getFollow().getContent(),
                  commentListBeans.getFollow().getId());
            }
            break;
        }
      } else {
        LoginHelper.preLogin(this);
      }
      ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    });

    ClickUtils.setThrottledClick(vb.llEditComment, view -> {
      if (UserManager.getInstance().isLoggedIn()) {
        switch (commentType) {
          case 0:
            // 0.提交评论
            if (commentListBeans != null) {
              // Starts the editor with 0 stars, unlike the star listener, which passes the tapped
              // count. Before the first successful reply, commentListBeans is null and this tap
              // does nothing.
              CommentEditTextActivity.addMain(this, book_id, 0);
            }
            break;
          case 1:
            // 1.修改评分
            if (commentListBeans != null) {
              final int starCount = commentListBeans.getComment().getScore();
              CommentEditTextActivity.editMain(this, book_id, starCount, commentListBeans.getComment().getId());
            }
            break;
          case 2:
            // 2.添加追评 当前评分不可修改
            if (commentListBeans != null) {
              CommentEditTextActivity.addFollow(this, book_id, commentListBeans.getComment().getScore(), commentListBeans.getComment().getId());
            }
            break;
          case 3:
            // 3.修改追评 当前评分不可修改
            if (commentListBeans != null) {
              CommentEditTextActivity.editFollow(this, book_id, commentListBeans.getFollow().getScore(), commentListBeans.getFollow().getContent(),
                  commentListBeans.getFollow().getId());
            }
            break;
        }
      } else {
        LoginHelper.preLogin(this);
      }
      ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes on every return once isResume is true, for example after CommentEditTextActivity
    // closes.
    if (isResume) {
      onRefreshData();
    }
  }

  /**
   * Holds the latest successful reply for any page; the click handlers read it to decide what to
   * edit.
   */
  private BookCommentListBean commentListBeans;

  public void getBookCommentList() {
    // Copying the page number means a later change to `page` before this reply arrives cannot turn
    // a refresh into an append, or the reverse.
    final int requestPage = page;
    BookListApi.getInstance().getCommentList(book_id, requestPage, 10, sort, new JsonResponseCallback() {
      @Override
      public boolean onResult(String json, int code, String message, int type, boolean isLocalData) {
        isResume = true;
        if (200 == code && StringUtils.isNotEmpty(json)) {
          commentListBeans = JsonParser.fromJson(json, BookCommentListBean.class);
          // Non-empty comment and follow text gives 3; comment text alone gives 2; no comment text
          // with a score above 0 gives 1; otherwise 0. For example, a score of 4 with no text
          // gives 1 and the label "修改".
          if (StringUtils.isNotEmpty(commentListBeans.getComment().getContent())) {
            if (StringUtils.isNotEmpty(commentListBeans.getFollow().getContent())) {
              // 3.修改追评 当前评分不可修改
              commentType = 3;
              vb.tvClickRatingBarScore.setText("修改追评");
              vb.tvEditComment.setText("修改追评");
              // With both follow-up states the score is fixed, so the stars are made untouchable
              // and show the saved score.
              vb.ratingBarComment.setTouchAble(false);
              vb.ratingBarComment.setRating(commentListBeans.getFollow().getScore());
            } else {
              // 2.添加追评 当前评分不可修改
              commentType = 2;
              vb.tvClickRatingBarScore.setText("添加追评");
              vb.tvEditComment.setText("添加追评");
              vb.ratingBarComment.setTouchAble(false);
              vb.ratingBarComment.setRating(commentListBeans.getComment().getScore());
            }
            vb.tvClickRatingBarScore.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(BookAllCommentActivity.this, R.mipmap.icon_edit_16), null);
          } else {
            if (commentListBeans.getComment().getScore() > 0) {
              // 1.修改评分
              commentType = 1;
              vb.tvClickRatingBarScore.setText("修改");
              vb.tvEditComment.setText("点评此书");
              vb.ratingBarComment.setTouchAble(false);
              vb.ratingBarComment.setRating(commentListBeans.getComment().getScore());
              vb.tvClickRatingBarScore.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                  AppCompatResources.getDrawable(BookAllCommentActivity.this, R.mipmap.icon_edit_16), null);
            } else {
              // 0.提交评论
              commentType = 0;
              vb.tvClickRatingBarScore.setText("轻按星星点评此书");
              vb.tvEditComment.setText("点评此书");
              // Only state 0 makes the stars touchable, so a tap can start a first rating.
              vb.ratingBarComment.setTouchAble(true);
              vb.ratingBarComment.setRating(commentListBeans.getComment().getScore());
              vb.tvClickRatingBarScore.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
          }
          // A total of 0 or less shows the bare title with no count.
          if (commentListBeans.getTotal() > 0) {
            vb.tvCommentTitle.setText("书评·" + commentListBeans.getTotal() + "条");
          } else {
            vb.tvCommentTitle.setText("书评");
          }
          if (commentListBeans.getList() != null && commentListBeans.getList().size() > 0) {
            // Page 1 replaces the adapter's list and ends the refresh spinner; later pages append
            // and end the load-more spinner.
            if (requestPage == 1) {
              bookAllCommentListAdapter.setComments(commentListBeans.getList());
              vb.smartRefresh.finishRefresh();
            } else {
              bookAllCommentListAdapter.appendComments(commentListBeans.getList());
              vb.smartRefresh.finishLoadMore();
            }
          } else {
            // An empty page ends both spinners and marks no more data; onRefreshData clears that
            // mark.
            vb.smartRefresh.finishRefresh();
            vb.smartRefresh.finishLoadMoreWithNoMoreData();
          }
        } else {
          // A non-200 code or an empty body ends both spinners and blocks load-more until the next
          // refresh.
          vb.smartRefresh.finishRefresh();
          vb.smartRefresh.finishLoadMore();
          vb.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        return false;
      }
    });
  }
}
