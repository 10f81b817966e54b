/*
 * Shows one book's detail page and lets the user add or remove it from the shelf, rate and comment
 * on it, share or report it, open its chapter list and start reading. The book id, plus an
 * optional entry type, comes from the launching intent. On data init the activity loads a banner
 * ad and then runs onResumeRefreshData. That refresh syncs the shelf button from local state and
 * fires three independent requests: detail, similar books and the top comments. Their callbacks
 * fill the binding and set the shared fields (bookDetailBean, chapter_cnt, commentListBeans,
 * commentType) that the click handlers registered in onClickViews read later. Once a comment
 * response has arrived, each later onResume repeats the same refresh.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityBookDetailBinding;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.adapter.BookDetailCatAdapter;
import com.solritec.fqyd.read.adapter.BookDetailCommentListAdapter;
import com.solritec.fqyd.read.adapter.BookDetailLikeItemAdapter;
import com.solritec.fqyd.read.bean.BookCommentListBean;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.CategoryBooksBean;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;
import com.solritec.fqyd.read.bean.TvADEntry;
import com.solritec.fqyd.read.constant.ADTableType;
import com.solritec.fqyd.read.constant.CommentListSortType;
import com.solritec.fqyd.read.ui.dialog.BookDetailDirectoryDialog;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;
import com.solritec.fqyd.read.ui.dialog.ThirdShareDialog;
import com.solritec.fqyd.read.ui.dialog.VipPrivilegeDialog;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.widget.CustomRatingBar;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

import app.ad.AdBannerLoader;

import app.analytics.AnalyticsManager;

import api.BookListApi;

import app.bookshelf.history.BookshelfAddUtils;
import app.bookshelf.history.ReadDbManager;
import app.bookshelf.history.ReadHistoryDbHelper;

import config.AppConfig;

import app.http.JsonResponseCallback;

import app.support.ClickUtils;
import app.support.GlideImageLoader;
import app.support.ToastUtils2;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the BaseActivity hooks: getContentView builds the binding, getIntentData reads the
 * extras, initView sets up lists and the fading top bar, onClickViews wires the handlers and
 * initData starts loading.
 */
public class BookDetailActivity extends BaseActivity {

    private static final String TAG = "BookDetailActivity";
    /**
     * View binding created in getContentView; every view access goes through it, so no other hook
     * may touch views before it has run.
     */
    private ActivityBookDetailBinding vb;
    /**
     * Sent with every request and used for the shelf check; setBtState does nothing at all when it
     * is null or empty.
     */
    private String book_id;
    /**
     * Stays 0 until a detail response arrives, and it is passed as is to the chapter-list dialog,
     * so a tap before that sends 0.
     */
    private int chapter_cnt = 0;

    /**
     * Null until the first successful detail response; sharing, opening all comments and adding to
     * the shelf all read it, and most of those paths check for null first.
     */
    private BookListBean bookDetailBean;

    private CategoryBooksBean moreBookBean;
    private BookDetailLikeItemAdapter bookCityItemAdapter;
    private BookCommentListBean commentListBeans;
    private BookDetailCommentListAdapter bookDetailCommentListAdapter;
    /**
     * Written only by the comment-list callback and read only by the rlClickCommentYes handler,
     * which uses it to pick the editor to open; at 0 that handler does nothing.
     */
    private int commentType = 0;//0 点击评论  1.已打分未评论  2完成评论，未追评  3:完成评论,完成追评
    /**
     * False until the first comment-list response (success or not), so the onResume that follows
     * creation doesn't repeat the load initData already started.
     */
    private boolean isResume = false;
    /**
     * The window's own attributes object, captured in initView; showPopupWindow changes its alpha
     * and writes it back, so initView must run before the popup is shown.
     */
    private WindowManager.LayoutParams lp;
    //从哪个类型来到详情页
    private int type;

    /**
     * Logs an entry event carrying book_id and location_name, then launches with only the book id,
     * so getIntentData reads the type as its default 0.
     */
    public static void start(Context context, String book_id, String location_name) {
        AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("进入书籍详情页","book_id",book_id,"location_name",location_name );
        Intent starter = new Intent(context, BookDetailActivity.class);
        starter.putExtra("book_id", book_id);
        context.startActivity(starter);
    }

    /**
     * Both operands go through their string form, and the quotient is kept to one decimal,
     * rounding up. For example, 12345 gives "12345.0" / "10000.0", which is 1.2345 and rounds up
     * to 1.3.
     */
    private Double div(float a,float b){
        BigDecimal bigA=new BigDecimal(a+"");
        BigDecimal bigB=new BigDecimal(b+"");
        BigDecimal baseValue =bigA.divide(bigB,1,RoundingMode.CEILING);

        return baseValue.doubleValue();
    }
    /**
     * Rebinds the shelf button to the current shelf state; each branch installs a new click
     * listener, and each listener calls setBtState again after changing the shelf, so the label,
     * alpha and action flip together.
     */
    private void setBtState() {
        if (!TextUtils.isEmpty(book_id)){
            if (BookshelfAddUtils.getInstance().existsInBookshelf(book_id)) {
                vb.tvAddBook.setText("移除书架");
                vb.tvAddBook.setAlpha(0.5f);
                // Both states use the same icon; setCompoundDrawables draws a drawable only within
                // its bounds, so they are set to its minimum size first.
                Drawable start_drawable = ResourceUtils.getDrawable(R.drawable.icon_black_book_detail);
                start_drawable.setBounds(0, 0,
                        start_drawable.getMinimumWidth(),
                        start_drawable.getMinimumHeight());
                vb.tvAddBook.setCompoundDrawables(start_drawable, null, null, null);
                vb.tvAddBook.setOnClickListener(view -> {
                    // The book is removed only on the dialog's right button; the left button just
                    // closes the dialog and leaves the shelf unchanged.
                    new CommonDialog1(this).setTitle("确定删除吗？").setContent("同账号其他设备将同步删除").setBottomBtnText("取消", "删除").setOnClickListener(new CommonDialog1.ClickListener() {
                        @Override
                        public void onRightClick() {
                            BookshelfAddUtils.getInstance().removeBook(book_id);
                            setBtState();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    }).show();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                vb.tvAddBook.setText("加入书架");
                vb.tvAddBook.setAlpha(1.0f);
                Drawable start_drawable = ResourceUtils.getDrawable(R.drawable.icon_black_book_detail);
                start_drawable.setBounds(0, 0,
                        start_drawable.getMinimumWidth(),
                        start_drawable.getMinimumHeight());
                vb.tvAddBook.setCompoundDrawables(start_drawable, null, null, null);
                vb.tvAddBook.setOnClickListener(v -> {
                    // If the detail hasn't loaded yet, nothing is saved, and the setBtState call
                    // below leaves the button in the add state.
                    if (bookDetailBean != null) {
                        //添加书架
                        ReadDbManager.getInstance().saveBookToShelf(bookDetailBean, true);
                    }
                    setBtState();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

        }

    }

    /**
     * Dims the window to half alpha, then shows the report popup near the top end of the screen,
     * 12dp and 88dp in from that corner; dismissing the popup by any route runs the listener that
     * restores full alpha.
     */
    private void showPopupWindow(View anchorView) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_jubao_layout, null);
        LinearLayout llPop = (LinearLayout) popupView.findViewById(R.id.ll_pop);

        lp.alpha = 0.5f;        //背景变暗
        getWindow().setAttributes(lp);

        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popupView);
        // Focusable and outside-touchable, with a transparent background set, so a touch outside
        // the popup or the back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));

        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.END, ConvertUtils.dp2px(12), ConvertUtils.dp2px(88));
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;         //背景改为不透明
            getWindow().setAttributes(lp);
        });

        // Opening the report screen also dismisses the popup, and that in turn triggers the
        // dismiss listener, which restores the window alpha.
        llPop.setOnClickListener(v -> {
            JubaoActivity.start(BookDetailActivity.this, book_id);
            popupWindow.dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The throttled listener on imgJubao only calls this method, so the tap on the anchor is
        // tracked here.
        ThinkingDataAutoTrackHelper.trackViewOnClick(anchorView);
    }


    @Override
    public View getContentView() {
        vb = ActivityBookDetailBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // Null when the launcher put no "book_id" extra; the requests then get null and the shelf
        // button is left unset.
        book_id = intent.getStringExtra("book_id");
        type = intent.getIntExtra("type", 0);

    }

    @Override
    public void initData() {
        super.initData();
        getAD();
        // Uses the same refresh that onResume repeats later, after isResume has become true.
        onResumeRefreshData();
    }


    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        lp = getWindow().getAttributes();
        // Nested scrolling is turned off on both lists, so scrolling inside them moves the outer
        // scroll view ns rather than the list itself.
        vb.rvYouLike.setNestedScrollingEnabled(false);
        vb.rvComment.setNestedScrollingEnabled(false);
        // Built once; a tap on a comment's content opens the full comment list, but only after the
        // detail has loaded, and a successful delete reloads the three-comment preview.
        bookDetailCommentListAdapter = new BookDetailCommentListAdapter(this, new BookDetailCommentListAdapter.CommentListener() {
            @Override
            public void onContentClick() {
                if (bookDetailBean != null)
                    BookAllCommentActivity.start(BookDetailActivity.this, book_id, bookDetailBean.getTitle(), bookDetailBean.getScore(), bookDetailBean.getScore_total());
            }

            @Override
            public void onDeleteSuccess() {
                getBookCommentList();//刷新评论
            }
        });
        vb.rvComment.setLayoutManager(new LinearLayoutManager(BookDetailActivity.this));
        vb.rvComment.setAdapter(bookDetailCommentListAdapter);
        Drawable closeIcon = ContextCompat.getDrawable(this, R.drawable.back_white_img);
        if (closeIcon != null) {
            // Mutated so that later tinting changes only this instance, not other drawables loaded
            // from the same resource.
            closeIcon.mutate();
        }
        Drawable shareIcon = ContextCompat.getDrawable(this, R.drawable.book_detail_share);
        Drawable jubaoIcon = ContextCompat.getDrawable(this, R.drawable.icon_jubao_detail_book);

        // Starting look is a transparent bar with white icons, the same look the scroll listener
        // applies at scrollY <= 0.
        vb.llTop.setBackgroundColor(Color.argb(0, 0, 0, 0));
        if (closeIcon != null) {
            closeIcon.setTint(getColor(R.color.white));
        }
        if (shareIcon != null) {
            shareIcon.setTint(getColor(R.color.white));
        }
        if (jubaoIcon != null) {
            jubaoIcon.setTint(getColor(R.color.white));
        }
        vb.imgClose.setImageDrawable(closeIcon);
        vb.imgShare.setImageDrawable(shareIcon);
        vb.imgJubao.setImageDrawable(jubaoIcon);
        vb.ns.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade distance is the header image's measured height less 133dp. If it is 0
                // or less, any scroll above 0 skips the middle branch and goes straight to an
                // opaque bar.
                int scrollHeight = vb.ivTopBg.getMeasuredHeight() - SizeUtils.dp2px(133);
                // Three bands: at the top the bar is clear with white icons and no title; inside
                // the fade distance it is partly white with black icons and the title; beyond that
                // it is fully white.
                if (scrollY <= 0) {
                    vb.llTop.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    if (closeIcon != null) {
                        closeIcon.setTint(getColor(R.color.white));
                    }
                    if (shareIcon != null) {
                        shareIcon.setTint(getColor(R.color.white));
                    }
                    if (jubaoIcon != null) {
                        jubaoIcon.setTint(getColor(R.color.white));
                    }
                    vb.imgClose.setImageDrawable(closeIcon);
                    vb.imgShare.setImageDrawable(shareIcon);
                    vb.imgJubao.setImageDrawable(jubaoIcon);

                    vb.tvTopTitle.setVisibility(View.INVISIBLE);
                } else if (scrollY <= scrollHeight) {
                    // Alpha grows in proportion to scroll; with scrollHeight 400 and scrollY 100
                    // it is 0.25 × 255 = 63.75, which the cast truncates to 63.
                    float alpha = (float) scrollY / (float) scrollHeight * 255;
                    vb.llTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    if (closeIcon != null) {
                        closeIcon.setTint(getColor(R.color.black));
                    }
                    if (shareIcon != null) {
                        shareIcon.setTint(getColor(R.color.black));
                    }
                    if (jubaoIcon != null) {
                        jubaoIcon.setTint(getColor(R.color.black));
                    }
                    vb.imgClose.setImageDrawable(closeIcon);
                    vb.imgShare.setImageDrawable(shareIcon);
                    vb.imgJubao.setImageDrawable(jubaoIcon);
                    vb.tvTopTitle.setVisibility(View.VISIBLE);
                } else {
                    vb.llTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    if (closeIcon != null) {
                        closeIcon.setTint(getColor(R.color.black));
                    }
                    if (shareIcon != null) {
                        shareIcon.setTint(getColor(R.color.black));
                    }
                    if (jubaoIcon != null) {
                        jubaoIcon.setTint(getColor(R.color.black));
                    }
                    vb.imgClose.setImageDrawable(closeIcon);
                    vb.imgShare.setImageDrawable(shareIcon);
                    vb.imgJubao.setImageDrawable(jubaoIcon);
                    vb.tvTopTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onClickViews() {
        // The dialog gets chapter_cnt as it is at the moment of the tap, which is 0 until the
        // detail request has succeeded.
        ClickUtils.setThrottledClick(vb.llDirectory, v -> {
            BookDetailDirectoryDialog bookDetailDirectoryDialog = new BookDetailDirectoryDialog(BookDetailActivity.this, book_id, chapter_cnt);
            bookDetailDirectoryDialog.show();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(vb.imgJubao, v -> showPopupWindow(vb.imgJubao));
        // Re-requests the similar-books list, which replaces the grid's adapter if the response is
        // non-empty.
        ClickUtils.setThrottledClick(vb.tvMore, v -> {
            getMoreLike();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(vb.imgClose, v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(vb.llGoRead, v -> {
            ReadActivity.startActivity(BookDetailActivity.this, book_id, "书籍详情页面-点击立即免费阅读");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(vb.imgShare, v -> {
            // Receives bookDetailBean as it currently stands, which is null if the detail hasn't
            // loaded.
            new ThirdShareDialog(1, BookDetailActivity.this, bookDetailBean).show();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(vb.tvAllComment, v -> {
            if (bookDetailBean != null)
                BookAllCommentActivity.start(BookDetailActivity.this, book_id, bookDetailBean.getTitle(), bookDetailBean.getScore(), bookDetailBean.getScore_total());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(vb.rlClickCommentYes, v -> {
            // Case 3 edits the existing follow-up with its score, text and id; case 2 adds a
            // follow-up seeded with the main comment's score and id; case 1 edits the main
            // comment, which has a score but no text.
            switch (commentType) {
                case 3:
                    if (commentListBeans != null) {
                        CommentEditTextActivity.editFollow(BookDetailActivity.this, book_id, commentListBeans.getFollow().getScore(), commentListBeans.getFollow().getContent(), commentListBeans.getFollow().getId());
                    }
                    break;
                case 2:
                    if (commentListBeans != null)
                        CommentEditTextActivity.addFollow(BookDetailActivity.this, book_id, commentListBeans.getComment().getScore(), commentListBeans.getComment().getId());
                    break;
                case 1:
                    if (commentListBeans != null)
                        CommentEditTextActivity.editMain(BookDetailActivity.this, book_id, commentListBeans.getComment().getScore(), commentListBeans.getComment().getId());
                    break;
                case 0:
                    break;
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.ratingBarCommentNo.setInterval_time(200);
        // A logged-in user goes to the new-comment editor with the rating truncated to an int, so
        // 3.5 becomes 3. Otherwise the stars are reset to 0 and login starts.
        vb.ratingBarCommentNo.setOnStarChangeListener((CustomRatingBar ratingBar) -> {
            if (UserManager.getInstance().isLoggedIn()) {
                int score = (int) ratingBar.getRating();
                CommentEditTextActivity.addMain(BookDetailActivity.this, book_id, score);
            } else {
                ratingBar.setRating(0);
                LoginHelper.preLogin(BookDetailActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first comment-list response has set isResume, so returning from an
        // editor, the reader or login reloads everything.
        if (isResume) {
            onResumeRefreshData();
        }
    }

    /**
     * setBtState runs synchronously from the local shelf; the three requests that follow are
     * independent, and their callbacks may arrive in any order.
     */
    public void onResumeRefreshData() {
        setBtState();
        getBookDetail();
        getMoreLike();
        getBookCommentList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same as the other start, but also passes the entry type, which getIntentData stores and the
     * first detail request sends.
     */
    public static void start(Context context, String book_id, String location_name, int type) {
        AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("进入书籍详情页","book_id",book_id,"location_name",location_name );
        Intent starter = new Intent(context, BookDetailActivity.class);
        starter.putExtra("book_id", book_id);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }


    //广告
    private void getAD() {

        // Loads the banner config for the book-detail slot; only the ad-list and close callbacks
        // act, and the plaque callback is empty.
        AdBannerLoader.getInstance().fetchAdConfig(this, ADTableType.BOOK_DETAIL.type, 6, new AdBannerLoader.AdLoadCallback() {
            @Override
            public void onPlaqueLoaded(TvADEntry.TablePlaque plaque) {

            }

            @Override
            public void onAdsLoaded(ArrayList<HashMap<View, NewAdSubstituteAll>> list, String type) {
                // A non-empty list shows the ad container and its divider, removes any earlier ad
                // view, and adds a new one. An empty or null list hides both.
                if (list != null && list.size() > 0) {
                    vb.adView.setVisibility(View.VISIBLE);
                    vb.adViewLine.setVisibility(View.VISIBLE);
                    if (vb.adView.getChildCount() > 0) {
                        vb.adView.removeAllViews();
                    }
                    View curView = null;
                    // 获取当前adList对应的Map
                    HashMap<View, NewAdSubstituteAll> currentItem = list.get(list.size() - 1);
                    // 遍历HashMap的键
                    for (View key : currentItem.keySet()) {
                        curView = key;
                    }
                    vb.adView.addView(curView);
                } else {
                    vb.adView.setVisibility(View.GONE);
                    vb.adViewLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADClose() {
                VipPrivilegeDialog vipPrivilegeDialog = new VipPrivilegeDialog(BookDetailActivity.this, 0, "书籍详情-banner广告-关闭广告");
                vipPrivilegeDialog.setmOnClickListener(new VipPrivilegeDialog.VipPrivilegeListener() {
                    @Override
                    public void onFreeAdWatched() {
                        vb.adView.setVisibility(View.GONE);
                        vb.adViewLine.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCloseClicked() {
                        vb.adView.setVisibility(View.GONE);
                        vb.adViewLine.setVisibility(View.GONE);
                    }
                });
                vipPrivilegeDialog.show();
            }
        }, null);
    }

    private void getBookDetail() {
        // Sends book_id with the current entry type. The callback treats the call as a success
        // only when the body is non-empty and the code is 200; code 7000 clears the book from
        // local state, and any other failure only shows the server message.
        BookListApi.getInstance().getBookDetail(book_id, type, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseString, int errorCode, String errorMsg, int results, boolean isCache) {
                if (!TextUtils.isEmpty(responseString) && errorCode == 200) {
                    // Cleared on the first success, so later refreshes in this activity send type
                    // 0.
                    type = 0;
                    bookDetailBean = new Gson().fromJson(responseString, BookListBean.class);
                    // Each successful load also writes the book into read history.
                    ReadDbManager.getInstance().syncBookToHistory(bookDetailBean);
                    if (!TextUtils.isEmpty(bookDetailBean.getVer_pic())) {
                        GlideImageLoader.getInstance().loadImageWithPlaceholder(BookDetailActivity.this, bookDetailBean.getVer_pic(), R.drawable.book_shelf_bg, vb.imgBg);
                    }
                    if (!TextUtils.isEmpty(bookDetailBean.getTitle())) {
                        vb.tvTitle.setText(bookDetailBean.getTitle());
                        vb.tvTopTitle.setText(bookDetailBean.getTitle());
                    }
                    if (!TextUtils.isEmpty(bookDetailBean.getTips())) {
                        vb.tvTips.setText(bookDetailBean.getTips());
                    }
                    if (!TextUtils.isEmpty(bookDetailBean.getAuthor())) {
                        vb.tvContent.setText("作者：");
                        SpannableString yellowAuthor = new SpannableString(bookDetailBean.getAuthor());
                        // The label "作者：" keeps the view's own color, and only the appended author
                        // name is spanned white.
                        yellowAuthor.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF"))
                                , 0, yellowAuthor.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        vb.tvContent.append(yellowAuthor);
                    }
                    if (!TextUtils.isEmpty(bookDetailBean.getScore())) {
                        // The score is parsed and printed again as a float, so "8" is shown as
                        // "8.0".
                        float s = Float.parseFloat(bookDetailBean.getScore());
                        vb.tvScoreNum.setText(s + "");
                    }
                    if (!TextUtils.isEmpty(bookDetailBean.getStatus())) {
                        vb.tvType.setText(bookDetailBean.getCate_main() + " · " + bookDetailBean.getStatus());
                    }

                    if (bookDetailBean.getCategory().size() > 0) {
                        vb.rvCategory.setLayoutManager(new LinearLayoutManager(BookDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        BookDetailCatAdapter bookDetailCatAdapter = new BookDetailCatAdapter(BookDetailActivity.this, bookDetailBean.getCategory());
                        vb.rvCategory.setAdapter(bookDetailCatAdapter);
                    }
                    int words_cnt = bookDetailBean.getWords_cnt();
                    // Counts of 10000 or more are shown in units of 万 through div, rounded up to
                    // one decimal; 250000 shows "25.0" with "万", while 9999 shows "9999" with an
                    // empty unit.
                    if (words_cnt >= 10000) {
                        Double div = div(words_cnt, 10000);
                        vb.tvTextNum.setText(div + "");
                        vb.tvTextNumExt.setText("万");
                    } else {
                        vb.tvTextNum.setText(words_cnt + "");
                        vb.tvTextNumExt.setText("");
                    }

                    int popularity_num = bookDetailBean.getPopularity_num();
                    if (popularity_num >= 10000) {
                        Double div = div(popularity_num, 10000);
                        vb.tvPopularityNum.setText(div + "");
                        vb.tvPopularityNumExt.setText("万");
                    } else {
                        vb.tvPopularityNum.setText(popularity_num + "");
                        vb.tvPopularityNumExt.setText("");
                    }
                    chapter_cnt = bookDetailBean.getChapter_cnt();
                    // status_enum 2 shows the finished text with the chapter count; any other
                    // value shows the latest chapter instead.
                    if (bookDetailBean.getStatus_enum() == 2) {
                        vb.tvContentNum.setText("已完结 共" + chapter_cnt + "章");
                    } else {
                        vb.tvContentNum.setText("连载至" + bookDetailBean.getLast_chapter());
                    }

                    vb.tvContentTime.setText(bookDetailBean.getUpdate_tips());
                    if (!TextUtils.isEmpty(bookDetailBean.getDesc())) {
                        vb.tvDesc.setText(bookDetailBean.getDesc());
                    }
                    // The preview text comes from the first chapter. "Continue reading" opens the
                    // reader without a chapter when read history exists for this book, and
                    // otherwise calls the overload that also passes 1.
                    if (bookDetailBean.getFirstChapterInfo() != null) {
                        String chapterName = bookDetailBean.getFirstChapterInfo().getTitle();
                        String chapterContent = bookDetailBean.getFirstChapterInfo().getContent();
                        vb.expandText.showText(chapterName, chapterContent);
                        vb.expandText.setOnContinueReadingListener(() -> {
                            if (ReadHistoryDbHelper.getInstance().existsByBookId(book_id)) {
                                ReadActivity.startActivity(BookDetailActivity.this, book_id, "书籍详情页面-章节缩略-点击继续阅读下一章");
                            } else {
                                ReadActivity.startActivity(BookDetailActivity.this, book_id, 1, "书籍详情页面-章节缩略-点击继续阅读下一章");
                            }

                        });
                    }
                } else if (errorCode == 7000) {
                    // On 7000 the book is taken off the shelf and out of read history, and the
                    // button is rebound before the message is shown.
                    BookshelfAddUtils.getInstance().removeBook(book_id);
                    setBtState();
                    ReadHistoryDbHelper.getInstance().deleteRecord(book_id);
                    ToastUtils2.showToast(errorMsg);
                } else {
                    ToastUtils2.showToast(errorMsg);
                }
                return false;
            }
        });
    }

    private void getMoreLike() {
        // On success with at least one book, a new four-column grid and adapter replace the old
        // ones; an empty result keeps whatever was shown before.
        BookListApi.getInstance().getCategoryBooks(book_id, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseString, int errorCode, String errorMsg, int results, boolean isCache) {
                if (!TextUtils.isEmpty(responseString) && errorCode == 200) {
                    moreBookBean = new Gson().fromJson(responseString, CategoryBooksBean.class);
                    if (moreBookBean.getData().size() > 0) {
                        vb.rvYouLike.setLayoutManager(new GridLayoutManager(BookDetailActivity.this, 4));
                        bookCityItemAdapter = new BookDetailLikeItemAdapter(BookDetailActivity.this, moreBookBean.getData());
                        vb.rvYouLike.setAdapter(bookCityItemAdapter);
                    }
                }
                return false;
            }
        });
    }

    public void getBookCommentList() {
        // Asks for the comment list with arguments 1 and 3 and hot sort; the response also carries
        // the user's own comment and follow-up, which drive commentType.
        BookListApi.getInstance().getCommentList(book_id, 1, 3, CommentListSortType.HOT, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseString, int errorCode, String errorMsg, int results, boolean isCache) {
                // Set before the result is checked, so even a failed response enables the refresh
                // in onResume.
                isResume = true;
                if (200 == errorCode && StringUtils.isNotEmpty(responseString)) {
                    commentListBeans = JsonParser.fromJson(responseString, BookCommentListBean.class);
                    // Text in the user's own comment means the edit panel shows, with type 3 if a
                    // follow-up also has text and type 2 if not. A score with no text gives type
                    // 1. With neither, type is 0, and the title depends on whether anyone has
                    // commented yet.
                    if (StringUtils.isNotEmpty(commentListBeans.getComment().getContent())) {
                        vb.rlClickCommentNo.setVisibility(View.INVISIBLE);
                        vb.rlClickCommentYes.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(commentListBeans.getFollow().getContent())) {//已经追评了 修改追评
                            commentType = 3;
                            vb.tvClickCommentYesEdit.setText("修改追评");
                            vb.ratingBarCommentYes.setRating(commentListBeans.getFollow().getScore());
                        } else {
                            commentType = 2;
                            vb.tvClickCommentYesEdit.setText("添加追评");
                            vb.ratingBarCommentYes.setRating(commentListBeans.getComment().getScore());
                        }
                    } else {//未评论
                        if (commentListBeans.getComment().getScore() > 0) {//已打分 未评论
                            commentType = 1;
                            vb.rlClickCommentNo.setVisibility(View.INVISIBLE);
                            vb.rlClickCommentYes.setVisibility(View.VISIBLE);
                            vb.ratingBarCommentYes.setRating(commentListBeans.getComment().getScore());
                            vb.tvClickCommentYesEdit.setText("修改");
                        } else {//未打分
                            if (commentListBeans.getTotal() > 0) {//已有评论
                                commentType = 0;
                                vb.rlClickCommentNo.setVisibility(View.VISIBLE);
                                vb.rlClickCommentYes.setVisibility(View.INVISIBLE);
                                vb.ratingBarCommentNo.setRating(0);
                                vb.tvClickCommentNoTitle.setText("点击评论");
                            } else {//暂无评论
                                commentType = 0;
                                vb.rlClickCommentNo.setVisibility(View.VISIBLE);
                                vb.rlClickCommentYes.setVisibility(View.INVISIBLE);
                                vb.ratingBarCommentNo.setRating(0);
                                vb.tvClickCommentNoTitle.setText("快来抢首评吧~");
                            }
                        }
                    }
                    // A total above 0 shows the count in the header and the "all comments" link; a
                    // total of 0 hides the link.
                    if (commentListBeans.getTotal() > 0) {
                        vb.tvAllComment.setVisibility(View.VISIBLE);
                        vb.tvCommentTitle.setText("书评·" + commentListBeans.getTotal() + "条");
                    } else {
                        vb.tvCommentTitle.setText("书评");
                        vb.tvAllComment.setVisibility(View.GONE);
                    }
                    // An empty or null list only hides the RecyclerView, and the adapter keeps the
                    // comments it was given last.
                    if (commentListBeans.getList() != null && commentListBeans.getList().size() > 0) {
                        vb.rvComment.setVisibility(View.VISIBLE);
                        bookDetailCommentListAdapter.setComments(commentListBeans.getList());
                    } else {
                        vb.rvComment.setVisibility(View.GONE);

                    }


                }
                return false;
            }
        });
    }
}
