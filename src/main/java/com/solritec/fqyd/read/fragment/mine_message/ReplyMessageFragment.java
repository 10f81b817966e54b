/*
 * Shows a paged list of reply messages fetched through MailApi, plus a banner shown while system
 * notifications are off. Pull-to-refresh sets page to 1 and load-more increments it. Both then
 * call requestReplyList, whose callback reads the same page field to decide whether to replace or
 * append the adapter's items and which refresh animation to finish. The loaded flag turns true on
 * the first response of any kind. From then on, each onResume goes back to page 1, clears the
 * no-more-data state and reloads. Requests are sent only while UserManager reports a logged-in
 * user.
 */
package com.solritec.fqyd.read.fragment.mine_message;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.NotificationUtils;
import com.solritec.fqyd.databinding.FragmentMineMessageReplyBinding;
import com.solritec.fqyd.read.adapter.MineReplyMessageAdapter;
import com.solritec.fqyd.read.bean.MineMessageBean;
import com.solritec.fqyd.read.bean.MineReplyMessageBean;
import com.aldano.library.base.BaseFragment;

import app.sdk.UserManager;

import api.ApiService;
import api.MailApi;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;

import permission.PermissionUtil;

import app.support.BaseListener;
import app.support.ClickUtils;
import app.support.ToastUtils2;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ReplyMessageFragment extends BaseFragment {

    /**
     * Holds the rows shown. A page-1 response replaces its items and any later page appends to
     * them.
     */
    public MineReplyMessageAdapter adapter;
    public FragmentMineMessageReplyBinding binding;
    /**
     * A 1-based page index shared by loadNextPage, reloadFirstPage, onResume and the response
     * callback. The callback reads it when the response arrives, not when the request was sent.
     */
    public int page = 1;
    /**
     * Set by the response callback whether or not the request succeeded. It gates the reload in
     * onResume.
     */
    public boolean loaded = false;

    @Override
    public View createContentView() {
        binding = FragmentMineMessageReplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // Makes the same check as updateNotifyHint, so the banner is correct from the moment the
        // view is built.
        if (!NotificationUtils.areNotificationsEnabled()) {
            binding.unenabledNotifyHint.setVisibility(View.VISIBLE);
        } else {
            binding.unenabledNotifyHint.setVisibility(View.GONE);
        }

        adapter = new MineReplyMessageAdapter(getContext());
        binding.rvReplyMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvReplyMessageList.setAdapter(adapter);

        // Wires both gestures of the refresh layout to the two paging entry points.
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both banner targets use throttled clicks, so rapid taps don't repeat the permission
        // request or the analytics event.
        ClickUtils.setThrottledClick(binding.ivCloseUnenabledNotifyHint,this::onCloseHintClick);
        ClickUtils.setThrottledClick(binding.unenabledNotifyHint,this::onNotifyHintClick);
    }

    @Override
    public void loadData() {
        // When no user is logged in, no request is sent and the list keeps whatever it already
        // shows.
        if (UserManager.getInstance().isLoggedIn()) {
            requestReplyList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNotifyHint();
        // For example, after the user has paged to page 3, returning to the fragment sets page to
        // 1. It also clears the no-more-data footer so load-more works again, and the response
        // replaces the list rather than appending to it.
        if (loaded){
            page = 1;
            binding.smartRefresh.setNoMoreData(false);
            loadData();
        }
    }

    public final void updateNotifyHint() {
        if (!NotificationUtils.areNotificationsEnabled()) {
            binding.unenabledNotifyHint.setVisibility(View.VISIBLE);
        } else {
            binding.unenabledNotifyHint.setVisibility(View.GONE);
        }
    }

    private void onNotifyHintClick(View v) {
        // The onStart callback shows the banner. The onFinish callback reports the open status to
        // the server and hides the banner.
        PermissionUtil.requestPermission(getContext(), "android.permission.NOTIFICATION_SERVICE", new BaseListener() {
            @Override
            public void onFinish() {
                // Passes a null callback, so the server's answer is not handled here.
                ApiService.getInstance().setOpenMessageStatus("open_sign_message", null);
                binding.unenabledNotifyHint.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                binding.unenabledNotifyHint.setVisibility(View.VISIBLE);
            }
        });
        // Records the click for ThinkingData analytics after the permission request has been
        // started.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCloseHintClick(View v) {
        binding.unenabledNotifyHint.setVisibility(View.GONE);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void loadNextPage() {
        // The page is raised before the request so the callback sees a value above 1 and appends.
        // For example, going from page 1 to page 2 appends the second page's rows and finishes the
        // load-more animation.
        page++;
        requestReplyList();
    }

    public final void reloadFirstPage() {
        page = 1;
        requestReplyList();
    }

    public final void requestReplyList() {
        MailApi.getInstance().fetchMailList(2, page, 10, new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int errno, String errmsg, int catchCode, boolean fromCache) {
                // Set before the code check, so even a failed first load enables the reload in
                // onResume.
                loaded = true;
                if (200 == errno) {
                    // The replies come from the comment list inside the parsed MineMessageBean.
                    MineMessageBean list = JsonParser.fromJson(response, MineMessageBean.class);
                    List<MineReplyMessageBean> data = list.getComment();
                    // A null or empty list ends paging. On page 1 it also shows the empty view. On
                    // a later page the rows already loaded stay visible and only the footer
                    // changes.
                    if (data != null && data.size() > 0) {
                        showNullData(false);
                        // Page 1 replaces the items and finishes the refresh animation. Any other
                        // page appends and finishes load-more.
                        if (page == 1) {
                            adapter.setItems(data);
                            binding.smartRefresh.finishRefresh();
                        } else {
                            adapter.appendItems(data);
                            binding.smartRefresh.finishLoadMore();
                        }
                    } else {
                        // Runs for every page, so even an empty first page leaves load-more
                        // disabled until a refresh or onResume clears the flag.
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                        if (page == 1) {
                            showNullData(true);
                            binding.smartRefresh.finishRefresh();
                        }
                    }
                } else {
                    // A code other than 200 on page 1 shows the empty view; later pages keep the
                    // items already loaded. The server message is toasted.
                    binding.smartRefresh.finishRefresh();
                    binding.smartRefresh.finishLoadMore();
                    if (page == 1) {
                        showNullData(true);
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                    ToastUtils2.showMessage(errmsg);
                }
                return false;
            }
        });
    }

    /**
     * Exactly one of the empty view and the list is visible after each call.
     */
    public final void showNullData(boolean show) {
        if (show) {
            binding.clNullData.setVisibility(View.VISIBLE);
            binding.rvReplyMessageList.setVisibility(View.GONE);
        } else {
            binding.clNullData.setVisibility(View.GONE);
            binding.rvReplyMessageList.setVisibility(View.VISIBLE);
        }
    }
}
