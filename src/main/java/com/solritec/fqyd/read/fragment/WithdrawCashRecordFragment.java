/*
 * Shows a paged list of withdrawal or exchange records fetched with ApiService.getCoinList, with
 * pull-to-refresh and load-more from smartRefreshLayout. recordType comes from the bundle that
 * newInstance fills, and it picks both the request and the empty text. page and refreshGeneration
 * are shared between the listeners and the response callback. Refresh resets page and bumps the
 * generation, while load-more only advances page. initData captures both values before sending, so
 * a response can be matched to its request.
 */
package com.solritec.fqyd.read.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.solritec.fqyd.databinding.FragmentWithdrawCashRecordBinding;
import com.solritec.fqyd.read.adapter.WithdrawCashListAdapter;
import com.solritec.fqyd.read.bean.WithdrawCashListBean;
import com.aldano.library.base.BaseFragment;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.List;

public class WithdrawCashRecordFragment extends BaseFragment {
    public FragmentWithdrawCashRecordBinding binding;
    // 1 lists withdrawal records, anything else exchange records
    public int recordType = 1;
    public int page = 1;
    public WithdrawCashListAdapter adapter;
    // Bumped on every refresh so responses to requests sent before it are dropped.
    private int refreshGeneration;

    public static WithdrawCashRecordFragment newInstance(int type) {
        WithdrawCashRecordFragment fragment = new WithdrawCashRecordFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key falls back to 1, the withdrawal list. recordType also stays 1 when the
            // bundle is null.
            recordType = savedInstanceState.getInt("type", 1);
        }
    }

    @Override
    public View createContentView() {
        binding = FragmentWithdrawCashRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The callback uses the page the request was sent with.
        final int requestPage = page;
        // The captured generation lets a response be discarded if a refresh started after this
        // request was sent.
        final int generation = refreshGeneration;
        ApiService.getInstance().getCoinList(recordType, page, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int errorCode, String message, int count, boolean notModified) {
                // For example, a page-3 load-more sent at generation 0 that answers after a
                // refresh (generation 1) returns here and leaves the refreshed list intact.
                if (generation != refreshGeneration) {
                    return false;
                }
                if (!TextUtils.isEmpty(data) && 200 == errorCode) {
                    Gson gson = new Gson();
                    WithdrawCashListBean withdrawCashListBean = gson.fromJson(data, WithdrawCashListBean.class);
                    List<WithdrawCashListBean.ListBean> list = withdrawCashListBean.getList();

                    // A first page builds a new adapter and layout manager, which replace whatever
                    // was shown before.
                    if (requestPage == 1) {
                        if (list.size() > 0) {
                            binding.tvNull.setVisibility(View.GONE);
                            adapter = new WithdrawCashListAdapter(getActivity(), list, recordType);
                            binding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            binding.recycleView.setAdapter(adapter);
                        } else {
                            binding.tvNull.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.tvNull.setVisibility(View.GONE);
                        // Later pages append to the existing adapter. An empty later page marks
                        // the list as having no more data.
                        if (list.size() > 0) {
                            if (adapter != null) {
                                adapter.appendItems(list);
                            }
                        } else {
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                } else {
                    if (requestPage == 1) {
                        binding.tvNull.setVisibility(View.VISIBLE);
                    } else {
                        // Rolls page back after a failed later page so the next load-more asks for
                        // it again. For example, a failed page 3 leaves page at 2, and the next
                        // load-more requests 3.
                        page--;
                    }

                }

                return false;
            }
        });
    }

    @Override
    public void initView() {
        if (recordType == 1) {
            binding.tvNull.setText("暂无提现记录");
        } else {
            binding.tvNull.setText("暂无兑换记录");
        }

        binding.smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Order matters here: page and the generation must change before initData captures
            // them.
            page = 1;
            refreshGeneration++;
            initData();
            // The refresh indicator ends as soon as the request is sent, not when the response
            // arrives.
            refreshlayout.finishRefresh();
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            initData();
            refreshlayout.finishLoadMore();
        });
    }
}
