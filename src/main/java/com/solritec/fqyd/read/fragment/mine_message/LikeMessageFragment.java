/*
 * Shows the "like" messages from MailApi type 3 in a paged list, plus a hint bar while the system
 * reports notifications as disabled. Refresh and load-more from smartRefresh, onResume and
 * initData all lead into requestLikes through the shared page field. Its callback reads page when
 * the response arrives to choose between replacing and appending items. The first response of any
 * kind sets loaded, and from then on every onResume reloads from page 1. Tapping the hint asks
 * PermissionUtil for the notification permission, while tapping its close icon only hides it.
 */
package com.solritec.fqyd.read.fragment.mine_message;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.NotificationUtils;
import com.solritec.fqyd.databinding.FragmentMineMessageLikeBinding;
import com.solritec.fqyd.read.adapter.MineLikeMessageAdapter;
import com.solritec.fqyd.read.bean.MineLikeMessageBean;
import com.solritec.fqyd.read.bean.MineMessageBean;
import com.aldano.library.base.BaseFragment;

import app.sdk.UserManager;

import app.statusbar.JsonParser;

import app.http.JsonResponseCallback;

import app.support.BaseListener;
import app.support.ClickUtils;
import app.support.ToastUtils2;

import api.MailApi;
import api.ApiService;

import permission.PermissionUtil;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class LikeMessageFragment extends BaseFragment {
    public FragmentMineMessageLikeBinding binding;
    public MineLikeMessageAdapter adapter;
    public int page = 1;
    // set once the first response has arrived, so onResume reloads
    public boolean loaded = false;

    @Override
    public void initData() {
        // Requests from here are only sent for a logged-in user. onResume also goes through this
        // method, so its reload is skipped while logged out.
        if(UserManager.getInstance().isLoggedIn()){
            requestLikes();
        }
    }

    public final void loadNextPage() {
        page++;
        requestLikes();
    }

    public final void resetAndReload() {
        page = 1;
        requestLikes();
        // Clears the no-more-data flag left by an earlier empty page, so load-more works again
        // after a refresh.
        binding.smartRefresh.setNoMoreData(false);
    }

    public final void showEmptyState(boolean emptyState) {
        if (emptyState) {
            binding.clNullData.setVisibility(View.VISIBLE);
            binding.rvLikeMessageList.setVisibility(View.GONE);
        } else {
            binding.clNullData.setVisibility(View.GONE);
            binding.rvLikeMessageList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        // Sets the hint's first state at creation. refreshNotifyHint repeats the same check on
        // each resume, so the hint follows changes made in system settings.
        if(!NotificationUtils.areNotificationsEnabled()) {
            binding.unenabledNotifyHint.setVisibility(View.VISIBLE);
        } else {
            binding.unenabledNotifyHint.setVisibility(View.GONE);
        }

        adapter = new MineLikeMessageAdapter(getContext());
        binding.rvLikeMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvLikeMessageList.setAdapter(adapter);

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
                // Reports open_sign_message to ApiService with no callback, so the result is not
                // looked at, and then hides the hint.
                ApiService.getInstance().setOpenMessageStatus("open_sign_message", null);
                binding.unenabledNotifyHint.setVisibility(View.GONE);
            }
        };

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

        // The hint is rechecked on every resume, even before the first response has arrived.
        refreshNotifyHint();

        // Reloads from page 1, which replaces the items already shown.
        if (loaded) {
            page = 1;
            binding.smartRefresh.setNoMoreData(false);
            initData();
        }
    }

    public final void refreshNotifyHint() {
        if (!NotificationUtils.areNotificationsEnabled()) {
            binding.unenabledNotifyHint.setVisibility(View.VISIBLE);
        } else binding.unenabledNotifyHint.setVisibility(View.GONE);
    }

    @Override
    public View createContentView() {
        binding = FragmentMineMessageLikeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    // message type 3, 10 items per page
    public final void requestLikes() {
        MailApi.getInstance().fetchMailList(3, page, 10, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseJson, int errorCode, String message, int total, boolean lastPage) {
                // Set before the error check, so a failed first response still enables reloads on
                // resume.
                loaded = true;
                if(200==errorCode){
                    MineMessageBean mineMessageBean = JsonParser.fromJson(responseJson, MineMessageBean.class);

                    List<MineLikeMessageBean> mineLikeMessageList = mineMessageBean.getLike();
                    if(mineLikeMessageList != null && mineLikeMessageList.size() > 0 ) {
                        showEmptyState(false);
                        // page is read when the response arrives, not when the request was sent. A
                        // value of 1 replaces the list and ends the refresh; any higher value
                        // appends items and ends the load-more.
                        if(page == 1) {
                            adapter.setItems(mineLikeMessageList);
                            binding.smartRefresh.finishRefresh();
                        } else {
                            adapter.appendItems(mineLikeMessageList);
                            binding.smartRefresh.finishLoadMore();
                        }

                    } else {
                        // An empty or missing list stops load-more on any page, but only on page 1
                        // does it also swap the list for the empty view. For example, page 4
                        // returning [] keeps pages 1–3 shown and disables further load-more.
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();

                        if(page ==1) {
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
