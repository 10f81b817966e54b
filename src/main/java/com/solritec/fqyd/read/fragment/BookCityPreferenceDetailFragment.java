/*
 * Shows the featured collection list with paging. loadData requests the current page, then
 * replaces the adapter's items on page 1 or appends them on later pages. Pull-to-refresh sets page
 * to 1, load-more raises it before requesting, and a failed later page lowers it again. initView
 * sends no request itself, so every load goes through loadData, including the status layout's
 * retry.
 */
package com.solritec.fqyd.read.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.databinding.FragmentBookCityPreferenceDetailBinding;
import com.solritec.fqyd.read.adapter.BookCityPreferenceDetailFraAdapter;
import com.solritec.fqyd.read.bean.PreferredCollectionBean;
import com.aldano.library.base.BaseFragment;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Description: 书城-精选
 */
public class BookCityPreferenceDetailFragment extends BaseFragment {

    public FragmentBookCityPreferenceDetailBinding binding;

    public int page = 1;

    public BookCityPreferenceDetailFraAdapter preferenceAdapter;

    public static BookCityPreferenceDetailFragment newInstance() {
        BookCityPreferenceDetailFragment fragment = new BookCityPreferenceDetailFragment();
        Bundle bundle = new Bundle();
        // An empty bundle: this fragment reads no arguments.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = FragmentBookCityPreferenceDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvPreference.setLayoutManager(manager);
        preferenceAdapter = new BookCityPreferenceDetailFraAdapter(getContext());
        binding.rvPreference.setAdapter(preferenceAdapter);

        initStatusLayout(binding.smartRefresh, v -> {
            loadData();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> onRefreshEvent(refreshLayout));
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMoreEvent(refreshLayout));
    }

    @Override
    public void loadData() {
        BookListApi.getInstance().getPreferredCollection(page, new JsonResponseCallback() {
            @Override
            public boolean onResult(String json, int status, String msg, int flag, boolean isCache) {
                if (!TextUtils.isEmpty(json) && status == 200) {
                    List<PreferredCollectionBean> books = JsonParser.parseList(json, PreferredCollectionBean.class);
                    // Page 1 replaces the list, or shows the empty state when nothing comes back.
                    // A later page that returns nothing changes nothing, so the rows already
                    // loaded stay.
                    if (page == 1) {
                        if (books.size() > 0) {
                            statusLayoutHelper.showContent();
                            if(preferenceAdapter != null){
                                preferenceAdapter.replaceCollections(books);
                            }
                        } else {
                            statusLayoutHelper.showEmpty();
                        }
                    } else {
                        if (books.size() > 0) {
                            statusLayoutHelper.showContent();
                            if (preferenceAdapter != null) {
                                preferenceAdapter.addCollections(books);
                            }
                        }
                    }
                } else {
                    // A failed later page keeps what is already shown, displays msg and steps the page back.
                    if (page == 1) {
                        statusLayoutHelper.showEmpty();
                    } else {
                        page -= 1;
                    }
                    ToastUtils.showShort(msg);
                }
                return false;
            }
        });
    }

    private void onLoadMoreEvent(RefreshLayout refreshlayout) {
        // The footer is closed before the request is sent, so it never waits for the reply.
        binding.smartRefresh.finishLoadMore();
        // Raised before loadData reads it: page 2 requests page 3 next.
        page += 1;
        loadData();
    }

    private void onRefreshEvent(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
        // finishRefresh runs right after the request is sent, not when the reply arrives.
        refreshlayout.finishRefresh();
    }
}
