/*
 * Shows the user's coin balance and a paged list of coin records, both fetched through ApiService
 * and drawn from the JSON replies. The page counter is shared by three paths. Refresh and onResume
 * reset it to 1 and fetch both the balance and the first page. Load-more only advances it and
 * fetches records. loadRecords remembers which page it asked for, so the reply can tell a first
 * page (replace the list) from a later one (append, or stop paging). The binding is created in
 * getContentView and every other method reads it, so that method must have run first.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldano.library.base.BaseActivity;
import com.google.gson.Gson;
import com.solritec.fqyd.databinding.ActivityMyWalletBinding;
import com.solritec.fqyd.read.adapter.WalletWithdrawCashListAdapter;
import com.solritec.fqyd.read.bean.UpUserCoinBean;
import com.solritec.fqyd.read.bean.WithdrawCashListBean;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.http.JsonResponseCallback;
import app.support.ClickUtils;

/**
 * The wallet: coin balance, today's coins and their value in money, a way to the withdrawal page,
 * and the paged coin records.
 */
public class MyWalletActivity extends BaseActivity {

    private ActivityMyWalletBinding binding;
    private WalletWithdrawCashListAdapter adapter;
    /**
     * 1-based number of the last records page requested. Refresh and onResume reset it to 1,
     * load-more increments it, and a failed later page decrements it again.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    public View getContentView() {
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        initStatusBar();
        // Starts empty; only loadRecords fills or replaces its items.
        adapter = new WalletWithdrawCashListAdapter(this, new ArrayList<>());
        binding.recyCoinDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.recyCoinDetail.setAdapter(adapter);
        // Pull-to-refresh reloads the balance as well as the first page of records.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadCoin();
            loadRecords();
        });
        // Advances before loading, so loadRecords asks for the next page; from page 1 it requests
        // 2.
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadRecords();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a withdrawal shows the new balance and records.
        page = 1;
        loadCoin();
        loadRecords();
    }

    @Override
    public void onClickViews() {
        ClickUtils.setThrottledClick(binding.imgBack, v -> finish());
        ClickUtils.setThrottledClick(binding.tvNowWithDrawCash, v -> WithdrawCashActivity.start(this, 0));
    }

    private void loadCoin() {
        ApiService.getInstance().getUserCoin(new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int cmd, boolean fromCache) {
                // A non-200 code or an empty body leaves the previous values on screen.
                if (200 == code && !TextUtils.isEmpty(data)) {
                    UpUserCoinBean.UserDataBean user = new Gson().fromJson(data, UpUserCoinBean.class).getUser_data();
                    if (user != null) {
                        binding.tvGoldCoinNum.setText(String.valueOf(user.getBalance()));
                        binding.tvTodayCion.setText(user.getToday_coin());
                        binding.tvMoneyAbout.setText("约" + user.getMoney() + "元");
                    }
                }
                return false;
            }
        });
    }

    // 金币明细: the coin records (type 2), a page at a time.
    private void loadRecords() {
        // Snapshot of page at request time. A later load-more, a refresh or onResume can change
        // page before this reply arrives, and the branches below must judge the page this reply
        // was for.
        final int requested = page;
        ApiService.getInstance().getCoinList(2, requested, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int cmd, boolean fromCache) {
                // Runs on every reply, so a pull-to-refresh spinner stops even when the request
                // fails.
                binding.smartRefresh.finishRefresh();
                List<WithdrawCashListBean.ListBean> list = null;
                if (200 == code && !TextUtils.isEmpty(data)) {
                    list = new Gson().fromJson(data, WithdrawCashListBean.class).getList();
                }
                // null covers a failed call, a non-200 code, an empty body or a reply without a
                // list. A failed later page undoes its increment: page 3 fails, page drops back to
                // 2, and the next load-more asks for 3 again.
                if (list == null) {
                    binding.smartRefresh.finishLoadMore(false);
                    if (requested > 1) {
                        page--;
                    }
                } else if (requested == 1) {
                    adapter.replaceItems(list);
                    binding.smartRefresh.setNoMoreData(false);
                } else if (list.isEmpty()) {
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.appendItems(list);
                    binding.smartRefresh.finishLoadMore();
                }
                // Judged on the adapter after the update, so a failed refresh over existing items
                // keeps the list visible.
                binding.tvNull.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                return false;
            }
        });
    }
}
