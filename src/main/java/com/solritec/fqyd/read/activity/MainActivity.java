/*
 * Hosts the app's bottom-tab home screen and runs a chain of startup prompts once the tabs exist.
 * initView builds one of four tab layouts from two config flags, wires TabLayout to the pager and
 * starts initUserDeal. That chain runs fetchVersion, then checkVersion, then either the update
 * dialog or partyLayer. partyLayer shows the last-read banner and then, after a delay,
 * jumpToNotifyPage, which handles a deep-link uri or falls back to jumpToReadPage, the
 * read-preference dialog and recommendedBooksData. An EventBus listener lets other screens switch
 * tabs, hide the tab bar or toggle the sign badge, and back presses go through an exit dialog.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityMainBinding;
import com.solritec.fqyd.databinding.MainTabItemViewBinding;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.ReadApplication;
import com.solritec.fqyd.read.adapter.HomeViewPagerAdapter;
import com.solritec.fqyd.read.bean.AppInitBean;
import com.solritec.fqyd.read.bean.BeforeQuitBean;
import com.solritec.fqyd.read.bean.HomeRecommendedBookBean;
import com.solritec.fqyd.read.bean.UpdateBean;
import com.solritec.fqyd.read.fragment.BookCityFragment;
import com.solritec.fqyd.read.fragment.BookShelfFragment;
import com.solritec.fqyd.read.fragment.BookWelfareFragment;
import com.solritec.fqyd.read.fragment.MineFragment;
import com.solritec.fqyd.read.fragment.RankListFragment;
import com.solritec.fqyd.read.ui.dialog.ExitAppDialog;
import com.solritec.fqyd.read.ui.dialog.NewPeopleDialog;
import com.solritec.fqyd.read.ui.dialog.NotificationReminderDialog;
import com.solritec.fqyd.read.ui.dialog.ReadLikeSelectorDialog;
import com.solritec.fqyd.read.ui.dialog.RecommendedBookDialog;
import com.solritec.fqyd.read.ui.dialog.UpdateDialog;
import com.solritec.fqyd.read.widget.CustomScrollViewPager;
import com.aldano.library.base.BaseActivity;
import com.aldano.library.log.Logger;

import app.sdk.UserManager;

import api.ApiService;
import api.BookListApi;
import api.ConfigApi;

import app.http.JsonResponseCallback;

import app.bookshelf.history.ReadHistoryDbHelper;

import app.support.BaseListener;
import app.support.GlideImageLoader;
import app.support.OneKeyLoginHelper;
import event.EventBus;
import app.support.UserSession;

import com.blankj.utilcode.util.AppUtils;
import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import permission.PermissionUtil;

import constant.PermissionNames;

import event.EventBus;
import event.ReadListener;

import config.AppConfig;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    private TabLayout mTab;
    private CustomScrollViewPager mVpContent;

    private String[] tabTitles;
    private TypedArray selectTabRes;
    private TypedArray unSelectTabRes;
    private ConstraintLayout cl_history;
    private ImageView img_close;
    private ImageView img_history;
    private TextView txt_title;
    private TextView txt_chapter;
    /**
     * True from the moment the update dialog is shown until it is dismissed; partyLayer returns
     * early while it is set, so the rest of the startup chain waits for the dialog.
     */
    private boolean upDateDialogIsShow = false;
    /**
     * Positions in this list line up with tabTitles, selectTabRes and unSelectTabRes; every tab
     * index is used against all four, so they must stay the same length and order.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept as a field because onKeyDown checks and clears its editMode; every layout places it at
     * position 0.
     */
    private final BookShelfFragment bookShelfFragment = new BookShelfFragment();
    /**
     * Filled from the "url" extra by getIntentData and onNewIntent and read only by
     * jumpToNotifyPage; null means there is no deep link to handle.
     */
    private Uri intent_uri_data;


    /**
     * A new dialog is built on every back press and replaces the previous reference.
     */
    private ExitAppDialog exitAppDialog;

    /**
     * Holds the user id last read from UserSession; onKeyDown and tabSelect overwrite it before
     * they check it for emptiness.
     */
    private String getUserInfo_uid = "";

    @Override
    public View getContentView() {
        // initView takes all of its views from binding, so this inflation has to happen before
        // initView runs.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // This is null when the activity was launched with start(Context), which puts no uri in
        // the intent.
        intent_uri_data = intent.getParcelableExtra("url");
        Logger.d(BaseActivity.TAG, "getIntentData intent_uri_data == " + intent_uri_data);
    }

    /**
     * Inflates a fresh tab view; setTabSelect and setSignVisibility later look up its children by
     * the ids tv, iv and ivSign.
     */
    public View getTabView(String title, @DrawableRes int resId) {

        MainTabItemViewBinding tabItemViewBinding = MainTabItemViewBinding.inflate(getLayoutInflater());
        tabItemViewBinding.tv.setText(title);
        tabItemViewBinding.iv.setImageDrawable(ResourceUtils.getDrawable(resId));
        return tabItemViewBinding.getRoot();
    }

    @Override
    public void initView() {
        initStatusBar();
        mTab = binding.tab;
        mVpContent = binding.vpContent;
        cl_history = binding.clHistory;
        img_close = binding.imgClose;
        img_history = binding.imgHistory;
        txt_title = binding.txtTitle;
        txt_chapter = binding.txtChapter;
        mTab.setTabRippleColor(ColorStateList.valueOf(getColor(R.color.white)));

        // A flag value of 0 hides that tab. For example, welfareFlag 0 with rankListFlag 1 gives
        // four tabs: shelf, city, rank and mine. Index 1 is BookCityFragment in all four layouts,
        // and the welfare tab, when it exists, is always index 2.
        if (AppConfig.welfareFlag == 0 && AppConfig.rankListFlag == 0) {
            //福利屏蔽并且排行榜屏蔽，显示：阅读，书城，我的
            fragmentList.add(bookShelfFragment);
            fragmentList.add(new BookCityFragment());
            fragmentList.add(new MineFragment());
            // The titles and both icon arrays must have exactly as many entries as fragments were
            // added in this branch.
            tabTitles = getResources().getStringArray(R.array.tab_titles_no_welfare_and_no_rank_list);
            selectTabRes = getResources().obtainTypedArray(R.array.tab_icon_no_welfare_and_no_rank_list_select);
            unSelectTabRes = getResources().obtainTypedArray(R.array.tab_icon_no_welfare_and_no_rank_list_unselect);
        } else if (AppConfig.welfareFlag == 0) {
            //福利屏蔽，显示：阅读，书城，排行榜，我的
            fragmentList.add(bookShelfFragment);
            fragmentList.add(new BookCityFragment());
            fragmentList.add(RankListFragment.newInstance(false));
            fragmentList.add(new MineFragment());
            tabTitles = getResources().getStringArray(R.array.tab_titles_no_welfare);
            selectTabRes = getResources().obtainTypedArray(R.array.tab_icon_no_welfare_select);
            unSelectTabRes = getResources().obtainTypedArray(R.array.tab_icon_no_welfare_unselect);
        } else if (AppConfig.rankListFlag == 0) {
            //排行榜屏蔽，显示：阅读，书城，福利，我的
            fragmentList.add(bookShelfFragment);
            fragmentList.add(new BookCityFragment());
            fragmentList.add(BookWelfareFragment.newInstance(0));
            fragmentList.add(new MineFragment());
            tabTitles = getResources().getStringArray(R.array.tab_titles_no_rank_list);
            selectTabRes = getResources().obtainTypedArray(R.array.tab_icon_no_rank_list_select);
            unSelectTabRes = getResources().obtainTypedArray(R.array.tab_icon_no_rank_list_unselect);
        } else {
            //全显示
            fragmentList.add(bookShelfFragment);
            fragmentList.add(new BookCityFragment());
            fragmentList.add(BookWelfareFragment.newInstance(0));
            fragmentList.add(RankListFragment.newInstance(false));
            fragmentList.add(new MineFragment());
            tabTitles = getResources().getStringArray(R.array.tab_titles);
            selectTabRes = getResources().obtainTypedArray(R.array.tab_icon_select);
            unSelectTabRes = getResources().obtainTypedArray(R.array.tab_icon_unselect);
        }
        // Registered here and removed in onDestroy, so events reach this activity only while it
        // exists.
        EventBus.getInstance().addListener(listener);
        // Starts the asynchronous version check. Its callback can reach partyLayer, which touches
        // the history views, so those fields are assigned above first.
        initUserDeal();
        // The pager's own state is not saved, so after recreation the page shown comes from
        // setSelectTab below rather than being restored.
        mVpContent.setSaveEnabled(false);
        mVpContent.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles));
        mTab.setupWithViewPager(mVpContent);
        // Setting the limit to the tab count keeps every page alive. With five tabs the limit is
        // 5, so switching tabs never recreates a fragment.
        mVpContent.setOffscreenPageLimit(tabTitles.length);
        // setupWithViewPager must run first so getTabAt returns tabs. Each tab starts with its
        // unselected icon, and setSelectTab then recolours the chosen one.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(tabTitles[i], unSelectTabRes.getResourceId(i, 0)));
            }
        }
        // The selection listener is attached before setSelectTab so later page changes recolour
        // the other tabs.
        initListener();
        // Opens on position 1, which is the book city tab in every layout.
        setSelectTab(1);
        OneKeyLoginHelper.initJVerification(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Window features must be requested before content is added, which is why this runs in the
        // before-content hook.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().removeListener(listener);
        // Both arrays were obtained once in initView and are released once here.
        selectTabRes.recycle();
        unSelectTabRes.recycle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in three ways: leaving shelf edit mode, a local exit dialog for guests,
        // or an exit dialog filled from the server for logged-in users.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the shelf is in edit mode, back only leaves edit mode and never reaches
            // super.onKeyDown.
            if (bookShelfFragment.editMode) {
                bookShelfFragment.setEditMode(false);
                return false;
            }
            // An empty user id means a guest. A guest gets the exit dialog with empty texts and no
            // network call, and confirming runs the superclass back behaviour.
            if (TextUtils.isEmpty(getUserInfo_uid = UserSession.session.getUserId())) {
                exitAppDialog = new ExitAppDialog(this, "", "");
                exitAppDialog.setOnClickListener(super::onBackPressed);
                exitAppDialog.show();
                return false;
            }
            // The dialog is shown whatever the server returns. On a non-200 code, second stays ""
            // and award stays 0, so the label reads "0金币"; an award of 30 reads "30金币".
            ApiService.getInstance().beforeQuit("before_quit", new JsonResponseCallback() {
                @Override
                public boolean onResult(String json, int retCode, String retMsg, int total, boolean isCached) {
                    String second = "";
                    int award = 0;
                    if (retCode == 200) {
                        BeforeQuitBean bean = new Gson().fromJson(json, BeforeQuitBean.class);
                        award = bean.getAward();
                        second = bean.getSecond();
                    }
                    exitAppDialog = new ExitAppDialog(MainActivity.this, second, award + "金币");
                    exitAppDialog.setOnClickListener(this::exitWithoutDialog);
                    exitAppDialog.show();
                    return false;
                }

                // Calls the superclass back behaviour directly from inside the anonymous callback.
                private void exitWithoutDialog() {
                    MainActivity.super.onBackPressed();
                }
            });
            // Returns at once because the dialog appears later, from the asynchronous callback.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces any earlier link. Passing false means an unknown or absent link does not fall
        // back to the auto-open-book flow.
        intent_uri_data = intent.getParcelableExtra("url");
        Logger.d(BaseActivity.TAG, "onNewIntent intent_uri_data == " + intent_uri_data);
        jumpToNotifyPage(false);
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, Uri uri) {
        Intent starter = new Intent(context, MainActivity.class);
        // Uses the same "url" key that getIntentData and onNewIntent read.
        starter.putExtra("url", uri);
        context.startActivity(starter);
    }


    private void getRunPermission() {
        getNotifyPermission();
    }


    private void getNotifyPermission() {
        // The reminder dialog appears only when notifications are currently disabled.
        if (!NotificationUtils.areNotificationsEnabled()) {
            showGetNotifyPermissionDialog();
        }
    }

    /**
     * 绑定tab点击事件
     */
    private void initListener() {
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Compares each tab to the selected one by reference; the match gets the selected
                // styling and every other tab is reset to grey with its unselected icon.
                int i = 0;
                while (i < tabTitles.length) {
                    if (tab == mTab.getTabAt(i)) {
                        setSelectTab(i);
                    } else {
                        setTabSelect(false, i);
                    }
                    i++;
                }
                ThinkingDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 设置 Tab 选中状态
     */
    private void setTabSelect(boolean isSelect, int position) {
        TabLayout.Tab tab = mTab.getTabAt(position);
        // Tabs without a custom view, or views missing tv or iv, are skipped silently.
        if (tab != null && tab.getCustomView() != null) {
            TextView tv = tab.getCustomView().findViewById(R.id.tv);
            ImageView iv = tab.getCustomView().findViewById(R.id.iv);
            if (tv != null && iv != null) {
                if (isSelect) {
                    tabSelect(tv, iv, position);
                } else {
                    tv.setTextColor(getColor(R.color.color_98999A));
                    iv.setImageDrawable(ResourceUtils.getDrawable(unSelectTabRes.getResourceId(position, 0)));
                }
            }
        }
    }

    private void tabSelect(TextView tv, ImageView iv, int position) {
        tv.setTextColor(getColor(R.color.color_main));
        iv.setImageDrawable(ResourceUtils.getDrawable(selectTabRes.getResourceId(position, 0)));
        // The check on welfareFlag makes this fire only when index 2 really is the welfare tab. A
        // guest gets NewPeopleDialog; a logged-in user triggers event 4371 with zero arguments.
        if (position == 2 && AppConfig.welfareFlag != 0) {
            getUserInfo_uid = UserSession.session.getUserId();
            //游客弹框
            if (TextUtils.isEmpty(getUserInfo_uid)) {
                new NewPeopleDialog(this).show();
            } else {
                EventBus.getInstance().postWithArgs(4371, 0, 0, null);
            }
        }
    }

    /**
     * 设置 Tab 签到消息提醒显示
     */
    private void setSignVisibility(boolean isVisible) {
        // Looks at index 2, the position the welfare tab takes when it is present.
        TabLayout.Tab tab = mTab.getTabAt(2);
        if (tab != null) {
            if (tab.getCustomView() != null) {
                ImageView ivSign = tab.getCustomView().findViewById(R.id.ivSign);
                if (ivSign != null) {
                    ivSign.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    private final ReadListener listener = new ReadListener() {
        @Override
        public void handleEvent(int what, int id, int enable, Object value) {
            Logger.d(BaseActivity.TAG, "EventListener--" + what);
            switch (what) {
                case 4098:
                    // value must be an Integer tab index, otherwise the cast throws. The switch is
                    // posted to mTab so it runs on the tab view's UI thread.
                    mTab.post(() -> selectTabFromObject(value));
                    break;
                case 4113:
                    // id 0 hides the tab bar; any other id shows it.
                    if (id == 0) {
                        mTab.setVisibility(View.GONE);
                        break;
                    }
                    mTab.setVisibility(View.VISIBLE);
                    break;
                case 4119:
                    // id 0 shows the sign badge; any other id hides it.
                    setSignVisibility(id == 0);
                    break;
                default:
                    break;
            }
        }

        private void selectTabFromObject(Object value) {
            int position = (int) value;
            MainActivity.this.setSelectTab(position);
        }
    };

    private void initUserDeal() {
        // A 200 code with a non-empty body goes to checkVersion; any other result skips the update
        // check and goes straight to partyLayer.
        ConfigApi.getInstance().fetchVersion(new JsonResponseCallback() {
            @Override
            public boolean onResult(String json, int retCode, String retMsg, int total, boolean isCached) {
                if (retCode == 200 && StringUtils.isNotEmpty(json)) {
                    UpdateBean updateBean = new Gson().fromJson(json, UpdateBean.class);
                    checkVersion(updateBean);
                } else {
                    partyLayer();
                }
                return false;
            }
        });
    }

    private void checkVersion(UpdateBean updateBean) {
        // A null bean ends the startup chain here, because neither the dialog nor partyLayer is
        // reached.
        if (updateBean != null) {
            boolean isForceUpdate = updateBean.getForce_update() == 1;
            int latestVersionCode = updateBean.getVersion_code();
            String newVersionTitle = updateBean.getVersion_name();
            String newVersionTip = updateBean.getContent();
            String newVersionUrl = updateBean.getDownload_url();
            // For example, installed code 12 and latest 13 shows the dialog, while 13 against 13
            // continues to partyLayer. The force flag only changes how the dialog can be closed.
            if (AppUtils.getAppVersionCode() < latestVersionCode) {
                //更新提示框
                showUpDataDialog(isForceUpdate, newVersionTitle, newVersionTip, newVersionUrl);
            } else {
                partyLayer();
            }
        }
    }

    private void partyLayer() {
        // Blocks the chain while the update dialog is up; that dialog's dismiss listener clears
        // the flag and calls this method again.
        if (upDateDialogIsShow) {
            return;
        }
        getReaderHistory();
        // The link is handled one second later with isJumpRead true, so absent or unknown links
        // fall back to jumpToReadPage.
        ThreadUtils.getMainHandler().postDelayed(() -> jumpToNotifyPage(true), 1000);
    }

    private void getReaderHistory() {
        try {
            ReadHistoryDBBean bean = ReadHistoryDbHelper.getInstance().queryLatest();
            if (bean != null) {
                cl_history.setVisibility(View.VISIBLE);
                GlideImageLoader.getInstance().loadImageWithPlaceholder(this, bean.getVer_pic(), R.drawable.book_shelf_bg, img_history);
                // Stored chapter numbers are zero-based, so a chapterNo of 4 is shown as chapter
                // 5.
                txt_chapter.setText("上次读到 " + "第" + (bean.getChapterNo() + 1) + "章");
                txt_title.setText(bean.getTitle());
                // The banner hides itself after 15 seconds unless it is closed sooner.
                cl_history.postDelayed(() -> cl_history.setVisibility(View.GONE), 15 * 1000);
                cl_history.setOnClickListener(v -> {
                    ReadActivity.startActivity(this, bean.getBook_id(),"主页-阅读历史弹窗-点击继续阅读");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // The close button is wired even when there is no history and the banner stays hidden.
            img_close.setOnClickListener(v -> {
                cl_history.setVisibility(View.GONE);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        } catch (Exception e) {
            // Any failure in the query or in filling the views leaves the banner hidden.
            cl_history.setVisibility(View.GONE);

        }
    }

    private void recommendedBooksData() {
        // On the first call the key is absent, so this stores true and asks for notification
        // permission instead; every later call fetches and may show the recommended book.
        if (SPUtils.getInstance().getBoolean("is_show_recommended_book_dialog", false)) {
            BookListApi.getInstance().getHomePageBooks(new JsonResponseCallback() {
                @Override
                public boolean onResult(String json, int retCode, String retMsg, int total, boolean isCached) {
                    if (StringUtils.isNotEmpty(json)) {
                        if (retCode == 200) {
                            HomeRecommendedBookBean bean = JsonParser.fromJson(json, HomeRecommendedBookBean.class);
                            // The dialog appears only for a 200 response with a non-empty body
                            // whose is_show equals 1.
                            if (bean.is_show() == 1) {
                                RecommendedBookDialog dialog = new RecommendedBookDialog(MainActivity.this, bean.getBook_info());
                                dialog.show();
                            }
                        }
                    }
                    return false;
                }
            });
        } else {
            SPUtils.getInstance().put("is_show_recommended_book_dialog", true);
            //获取提醒权限
            getRunPermission();
        }

    }

    private void jumpToReadPage() {
        // The server decides whether to open a book automatically. A non-empty book id opens it,
        // an empty id leads to the preference dialog with the shelf tab selected, and a failed
        // request leads to the dialog without changing tab.
        BookListApi.getInstance().getJumpBook(new JsonResponseCallback() {
            @Override
            public boolean onResult(String json, int retCode, String retMsg, int total, boolean isCached) {
                if (200 == retCode && StringUtils.isNotEmpty(json)) {
                    AppInitBean bean = new Gson().fromJson(json, AppInitBean.class);
                    String bookId = bean.getJump_book_id();
                    int chapter = bean.getJump_book_chapter();
                    int sex = bean.getJump_book_sex();
                    if (StringUtils.isNotEmpty(bookId)) {
                        // Only on the first open, the book's sex value becomes the read mode and
                        // events 4105 and 4099 are posted. Clearing is_first_open here also keeps
                        // the preference dialog from showing later.
                        if (SPUtils.getInstance().getBoolean("is_first_open", true)) {
                            SPUtils.getInstance().put("is_first_open", false);
                            UserManager.getInstance().setReadMode(sex);
                            UserManager.getInstance().markReadModeChosen();
                            EventBus.getInstance().post(4105);
                            EventBus.getInstance().post(4099);
                        }
                        ReadActivity.startActivity(MainActivity.this, bookId, chapter, true,"主页-自动打开书籍并加入书架");
                    } else {
                        showReadLikeSelectorDialogAndSelectBookshelf(true);
                    }
                } else {
                    showReadLikeSelectorDialogAndSelectBookshelf(false);
                }
                return false;
            }
        });
    }

    /**
     * 跳转通知带过来的页面
     */
    private void jumpToNotifyPage(boolean isJumpRead) {
        Logger.d(BaseActivity.TAG, "jumpToNotifyPage");
        // isJumpRead is true only from partyLayer, so only the startup path falls back to
        // jumpToReadPage when there is no usable link.
        if (intent_uri_data != null) {
            try {
                String intentName = intent_uri_data.getQueryParameter("intent_name");
                if (StringUtils.isNotEmpty(intentName)) {
                    switch (intentName) {
                        case "MainActivity":
                            String webview = intent_uri_data.getQueryParameter("select_page");
                            // For example, intent_name=MainActivity&select_page=3 selects tab 3;
                            // without select_page, tab 1 is selected.
                            int select_page = StringUtils.isNotEmpty(webview) ? Integer.parseInt(webview) : 1;
                            setSelectTab(select_page);
                            break;
                        case "ReadActivity":
                            String book_id = intent_uri_data.getQueryParameter("book_id");
                            // A missing chapter_no becomes -1 and a missing book_id becomes "0"
                            // before ReadActivity is started.
                            int chapter_no = StringUtils.isNotEmpty(intent_uri_data.getQueryParameter("chapter_no")) ? Integer.parseInt(intent_uri_data.getQueryParameter("chapter_no")) : -1;
                            ReadActivity.startActivity(this, StringUtils.isNotEmpty(book_id) ? book_id : "0", chapter_no,"主页-通知解析跳转");
                            break;
                        case "MineMessageActivity":
                            String message = intent_uri_data.getQueryParameter("select_page");
                            MineMessageActivity.start(MainActivity.this, StringUtils.isNotEmpty(message) ? Integer.parseInt(message) : 0);
                            break;
                        case "VipActivity":
                            VipActivity.start(this,"主页-通知解析跳转");
                            break;
                        case "ShowWebActivity":
                            ShowWebActivity.start(this, StringUtils.isNotEmpty(intent_uri_data.getQueryParameter("url"))
                                    ? intent_uri_data.getQueryParameter("url") : "");
                            break;
                        default:
                            // An unrecognised intent_name is only logged, plus the fallback when
                            // isJumpRead is set.
                            Logger.d(BaseActivity.TAG, "未处理的推送页面事件，内容如下：\n" + intent_uri_data);
                            if (isJumpRead) {
                                jumpToReadPage();
                            }
                            break;
                    }
                } else {
                    if (isJumpRead) {
                        jumpToReadPage();
                    }
                }
            } catch (Exception e) {
                // Non-numeric page or chapter values throw NumberFormatException, which ends up
                // here with the same fallback as an absent link.
                Logger.e(BaseActivity.TAG, "处理通知传入的跳转事件 异常 错误信息：\n " + e.getMessage());
                if (isJumpRead) {
                    jumpToReadPage();
                }

            }
        } else {
            if (isJumpRead) {
                jumpToReadPage();
            }

        }
    }

    /**
     * Recolours the given tab and moves the pager. Through setupWithViewPager, the pager move also
     * selects the tab, which resets the other tabs.
     */
    private void setSelectTab(int position) {
        //设置tab选中
        setTabSelect(true, position);
        //设置内容显示
        mVpContent.setCurrentItem(position);
    }

    private void showReadLikeSelectorDialogAndSelectBookshelf(boolean isFirstOpen) {
        // Runs only while is_first_open is still true; it is cleared before the dialog shows so
        // the dialog appears only once.
        if (SPUtils.getInstance().getBoolean("is_first_open", true)) {
            if (isFirstOpen) {
                //选中书架
                setSelectTab(0);
            }
            SPUtils.getInstance().put("is_first_open", false);
            ReadLikeSelectorDialog dialog = new ReadLikeSelectorDialog(this);
            dialog.show();
            // recommendedBooksData runs only after the preference dialog closes, which keeps the
            // next prompt from overlapping it.
            dialog.setOnDismissListener(dialog1 -> {
                recommendedBooksData();
            });
        } else {
            recommendedBooksData();
        }
    }

    private void showGetNotifyPermissionDialog() {
        NotificationReminderDialog dialog = new NotificationReminderDialog(this);
        dialog.show();
        // After the user taps the reminder, the permission request runs, and its onFinish reports
        // the open-message status to the server with a null callback.
        dialog.setOnClickListener(() -> {
            PermissionUtil.requestPermission(MainActivity.this, "android.permission.NOTIFICATION_SERVICE", new BaseListener() {
                @Override
                public void onFinish() {
                    ApiService.getInstance().setOpenMessageStatus("open_sign_message", null);
                }
            });
        });
    }

    private void showUpDataDialog(final boolean isForced, final String newVerName, final String changeLog, final String apkurl) {
        UpdateDialog updateDialog = new UpdateDialog(this, apkurl);
        // A forced update cannot be dismissed by touching outside or by back; its cancel button
        // finishes the activity.
        if (isForced) {
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setCancelable(false);
        } else {
            updateDialog.setCanceledOnTouchOutside(true);
            updateDialog.setCancelable(true);
        }
        updateDialog.setIsForceStatus(isForced);
        updateDialog.setTextDes(changeLog, newVerName);
        updateDialog.setUpdateButton(() -> {
            PermissionUtil.requestStoragePermission(MainActivity.this, PermissionNames.StoragePermissions.STORAGE, new BaseListener() {
                @Override
                public void onStart() {
                    // For a forced update, the activity is finished as soon as the permission
                    // request starts, while onFinish still starts the download through
                    // updateDialog.update().
                    if (isForced) {
                        finish();
                    }
                }

                @Override
                public void onFinish() {
                    updateDialog.update();
                }
            });
            return true;
        });
        updateDialog.setCancelUpdateButton(() -> {
            updateDialog.cancel();
            if (isForced) {
                finish();
            }
            return true;
        });
        // Every dismissal, including cancel, clears the flag and resumes the startup chain through
        // partyLayer.
        updateDialog.setOnDismissListener(dialog -> {
            upDateDialogIsShow = false;
            partyLayer();
        });
        Window window = updateDialog.getWindow();
        window.setWindowAnimations(R.style.mydialog);
        updateDialog.show();
        // Set after show(), which keeps partyLayer blocked until the dismiss listener above runs.
        upDateDialogIsShow = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
