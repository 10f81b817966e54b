/*
 * Hosts two tabs, browsing history and bookshelf history, each a fragment, plus an edit mode for
 * selecting and deleting entries. The activity never changes list selection itself; it only
 * broadcasts EventBus event codes, with a separate set for each tab. While edit mode is on,
 * setDeleteStatus locks the pager and the tab titles. This stops the current tab from changing,
 * which matters because every click handler reads it to choose its code. A listener registered in
 * initView and removed in onDestroy receives a boolean select-all state that keeps the button
 * label in sync.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.ActivityHistoryBinding;
import com.solritec.fqyd.db.bean.BookshelfHistoryDBBean;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.read.fragment.read_history.BookshelfHistoryFragment;
import com.solritec.fqyd.read.fragment.read_history.BrowsingHistoryFragment;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.log.Logger;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import event.EventBus;
import app.support.ToastUtils2;

import event.EventBus;
import event.ReadListener;

/**
 * @Desc is used for 历史界面
 */
public class HistoryActivity extends BaseActivity {

    private static final String TAG = "HistoryActivity";

    private ActivityHistoryBinding binding;
    private final String[] tabs = {"浏览历史", "书架历史"};
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * True while edit mode is on. One flag serves both tabs because tab switching is blocked while
     * it is true.
     */
    private boolean isDelete = false;
    /**
     * The value the next select-all tap will send. True labels the button "全选" and false labels it
     * "取消全选"; both tabs share it.
     */
    private boolean selectAllStatus = true;
    private final BrowsingHistoryFragment browsingHistoryFragment = new BrowsingHistoryFragment();
    private final BookshelfHistoryFragment bookshelfHistoryFragment = new BookshelfHistoryFragment();

    /**
     * In edit mode this also disables pager swipe and makes each tab title's parent unclickable.
     * Leaving edit mode restores both, along with the "管理" label and the hidden bottom bar.
     */
    private void setDeleteStatus() {
        if (isDelete) {
            binding.txtEditor.setText("完成");
            binding.llEditor.setVisibility(View.VISIBLE);
            binding.viewPage.setSwipeEnabled(false);
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) ((View) binding.tabLayout.getTitleView(i).getParent()).setClickable(false);
        } else {
            binding.txtEditor.setText("管理");
            binding.llEditor.setVisibility(View.GONE);
            binding.viewPage.setSwipeEnabled(true);
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) ((View) binding.tabLayout.getTitleView(i).getParent()).setClickable(true);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        initStatusBar();
        // The listener is a field initialized at construction, so it already exists here.
        // onDestroy removes it again.
        EventBus.INSTANCE.addListener(listener);
        fragments.add(browsingHistoryFragment);
        fragments.add(bookshelfHistoryFragment);
        binding.viewPage.setOffscreenPageLimit(fragments.size());
        // tabs and fragments match by index: tab 0 is browsing history and tab 1 is bookshelf
        // history, which is what the position checks in onClickViews assume.
        binding.tabLayout.setViewPager(binding.viewPage, tabs, this, fragments);
        // Applies the initial non-edit state, which also sets the "管理" label.
        setDeleteStatus();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClickViews() {
        super.onClickViews();
        ClickUtils.setThrottledClick(binding.txtEditor, v -> {
            // Each tab has its own codes. Leaving edit mode sends 4376 or 4386, and entering it
            // sends 4373 or 4377.
            int position = binding.tabLayout.getCurrentTab();
            if (position == 0) {
                if (isDelete) {
                    isDelete = false;
                    setDeleteStatus();
                    EventBus.getInstance().sendEvent(4376);
                } else {
                    List<ReadHistoryDBBean> list = browsingHistoryFragment.getHistoryList();
                    // Edit mode is refused when the current tab's list is null or empty. Tracking
                    // is called before the early return because the call at the end of the handler
                    // would be skipped.
                    if (list == null || list.size() == 0) {
                        ToastUtils2.showMessage("无可管理内容");
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    isDelete = true;
                    setDeleteStatus();
                    EventBus.getInstance().sendEvent(4373);
                }
            } else if (position == 1) {
                if (isDelete) {
                    isDelete = false;
                    setDeleteStatus();
                    EventBus.getInstance().sendEvent(4386);
                } else {
                    List<BookshelfHistoryDBBean> list = bookshelfHistoryFragment.getHistoryList();
                    if (list == null || list.size() == 0) {
                        ToastUtils2.showMessage("无可管理内容");
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    isDelete = true;
                    setDeleteStatus();
                    EventBus.getInstance().sendEvent(4377);
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(binding.tvAllCheck, v -> {
            int position = binding.tabLayout.getCurrentTab();
            if (position == 0) {
                // Sends the current value, then flips it. For example, the first tap sends true,
                // sets the flag to false and shows "取消全选"; the next tap sends false and restores
                // "全选".
                EventBus.getInstance().sendEventWithData(4374, selectAllStatus);
                selectAllStatus = !selectAllStatus;
                if (selectAllStatus) {
                    binding.tvAllCheck.setText("全选");
                } else {
                    binding.tvAllCheck.setText("取消全选");
                }
            } else if (position == 1) {
                EventBus.getInstance().sendEventWithData(4384, selectAllStatus);
                selectAllStatus = !selectAllStatus;
                if (selectAllStatus) {
                    binding.tvAllCheck.setText("全选");
                } else {
                    binding.tvAllCheck.setText("取消全选");
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Sends 4375 on tab 0 or 4385 on tab 1, with no data. Edit mode stays on afterwards.
        ClickUtils.setThrottledClick(binding.tvDelete, v -> {
            int position = binding.tabLayout.getCurrentTab();
            if (position == 0) {
                EventBus.getInstance().sendEvent(4375);
            } else if (position == 1) {
                EventBus.getInstance().sendEvent(4385);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(binding.imgClose, v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * is 初始化 Data used for
     */
    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initView, so it receives no events after destruction.
        EventBus.INSTANCE.removeListener(listener);
    }

    /**
     * Only event 4387 is handled. Its obj must be a Boolean, which becomes selectAllStatus and
     * sets the label the same way the select-all handler does. Every other event is only logged.
     */
    private final ReadListener listener = (event, stringArg1, stringArg2, obj) -> {
        Logger.log(TAG, "EventListener --" + event);
        switch (event) {
            case 4387:
                selectAllStatus = (boolean) obj;
                if (selectAllStatus) {
                    binding.tvAllCheck.setText("全选");
                } else {
                    binding.tvAllCheck.setText("取消全选");
                }
                break;
            default:
                break;
        }
    };
}
