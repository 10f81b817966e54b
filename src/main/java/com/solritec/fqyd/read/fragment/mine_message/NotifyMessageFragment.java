/*
 * Shows the notification messages from MailApi type 1 in a paged list, with a hint bar while the
 * system reports notifications as disabled. initData, refresh, load-more and onResume all drive
 * requestNotifies through the shared page field. The callback reads page on arrival to decide
 * between setItems and appendItems. The first request is sent without any login check, and the
 * hint's first state is set from initData. loaded flips on the first response, success or not,
 * after which every onResume restarts from page 1.
 */
package com.solritec.fqyd.read.fragment.mine_message;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.NotificationUtils;
import com.solritec.fqyd.databinding.FragmentMineMessageNotifyBinding;
import com.solritec.fqyd.read.adapter.MineNotifyMessageAdapter;
import com.solritec.fqyd.read.bean.MineMessageBean;
import com.solritec.fqyd.read.bean.MineNotifyMessageBean;
import com.aldano.library.base.BaseFragment;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;

import app.support.BaseListener;
import app.support.ClickUtils;
import app.support.ToastUtils2;

import api.MailApi;
import api.ApiService;

import permission.PermissionUtil;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class NotifyMessageFragment extends BaseFragment {
    public FragmentMineMessageNotifyBinding binding;
    public MineNotifyMessageAdapter adapter;
    public int page = 1;
    // set once the first response has arrived, so onResume reloads
    public boolean loaded = false;

    @Override
    public void initData() {
        // The hint check runs right after the request is sent; it does not wait for the response.
        requestNotifies();
        refreshNotifyHint();

    }

    public final void loadNextPage() {
        page++;
        requestNotifies();
    }

    public final void resetAndReload() {
        page = 1;
        requestNotifies();
        // An empty page-1 response sets no-more-data again through finishLoadMoreWithNoMoreData in
        // the callback.
        binding.smartRefresh.setNoMoreData(false);
    }

    public final void showEmptyState(boolean emptyState) {
        if (emptyState) {
            binding.clNullData.setVisibility(View.VISIBLE);
            binding.rvNotifyMessageList.setVisibility(View.GONE);
        } else {
            binding.clNullData.setVisibility(View.GONE);
            binding.rvNotifyMessageList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {

        // The adapter must exist before any response arrives, because the callback calls setItems
        // or appendItems on it directly.
        adapter = new MineNotifyMessageAdapter(getContext());
        binding.rvNotifyMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvNotifyMessageList.setAdapter(adapter);

        // onLoadMore loads the next page and onRefresh starts again from page 1.
        OnRefreshLoadMoreListener listener = new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetAndReload();
            }
        };
        binding.smartRefresh.setOnRefreshLoadMoreListener(listener);
    }

    @Override
    public void initListener() {
        super.initListener();
        ClickUtils.setThrottledClick(binding.ivCloseUnenabledNotifyHint, this::onCloseHintClick);
        ClickUtils.setThrottledClick(binding.unenabledNotifyHint, this::onEnableNotifyClick);
    }

    private void onEnableNotifyClick(View view) {
        BaseListener listener = new BaseListener() {
            @Override
            public void onStart() {
                binding.unenabledNotifyHint.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinish() {
                // Reports open_sign_message to ApiService with no callback and then hides the
                // hint.
                ApiService.getInstance().setOpenMessageStatus("open_sign_message", null);
                binding.unenabledNotifyHint.setVisibility(View.GONE);
            }
        };

        // The permission string and listener are handed to PermissionUtil. The hint's visibility
        // after the tap depends on which of the listener's methods it calls.
        PermissionUtil.request(getContext(), "android.permission.NOTIFICATION_SERVICE", listener);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCloseHintClick(View view) {
        binding.unenabledNotifyHint.setVisibility(View.GONE);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a first response has arrived, starting again from page 1.
        if (loaded) {
            resetAndReload();
            // The hint is only rechecked on resume once the first response has arrived. Until
            // then, the check made in initData stands.
            refreshNotifyHint();
        }
    }

    public final void refreshNotifyHint() {
        if (!NotificationUtils.areNotificationsEnabled()) {
            binding.unenabledNotifyHint.setVisibility(View.VISIBLE);
        } else binding.unenabledNotifyHint.setVisibility(View.GONE);
    }

    @Override
    public View createContentView() {
        binding = FragmentMineMessageNotifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    // message type 1, 10 items per page
    public final void requestNotifies() {
        MailApi.getInstance().fetchMailList(1, page, 10, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseJson, int errorCode, String message, int total, boolean lastPage) {
                // Set even for failures, so any first response enables reloading on resume.
                loaded = true;
                if(200==errorCode){
                    MineMessageBean mineMessageBean = JsonParser.fromJson(responseJson, MineMessageBean.class);

                    List<MineNotifyMessageBean> mineNotifyMessageList = mineMessageBean.getNotify();
                    if(mineNotifyMessageList != null && mineNotifyMessageList.size() > 0) {
                        showEmptyState(false);
                        // Uses page as it is when the response arrives. A value of 1 replaces the
                        // list and ends the refresh; any higher value appends items and ends the
                        // load-more.
                        if(page == 1){
                            adapter.setItems(mineNotifyMessageList);
                            binding.smartRefresh.finishRefresh();
                        } else {
                            adapter.appendItems(mineNotifyMessageList);
                            binding.smartRefresh.finishLoadMore();
                        }
                    } else {
                        // An empty or missing list ends load-more until the next reset, and on
                        // page 1 it also shows the empty view. For example, page 2 returning no
                        // items keeps page 1's items shown.
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                        if(page == 1) {
                            showEmptyState(true);
                            binding.smartRefresh.finishRefresh();
                        }

                    }
                } else {
                    // A non-200 response on page 1 shows the empty view; later pages keep the items
                    // already loaded. Ends the refresh states and shows the server message.
                    binding.smartRefresh.finishRefresh();
                    binding.smartRefresh.finishLoadMore();
                    if(page == 1) {
                        showEmptyState(true);
                        // A page-1 failure also blocks load-more, since there is no list to
                        // extend.
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                    // The server's message is shown for a failure on any page.
                    ToastUtils2.showMessage(message);
                }
                return false;
            }
        });
    }
}
