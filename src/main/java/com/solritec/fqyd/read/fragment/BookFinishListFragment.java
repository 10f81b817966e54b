/*
 * Shows a vertical list of finished books that BookListApi.getEndBookList returns page by page,
 * filtered by the sex value and column name passed in the arguments bundle. initArguments must run
 * before initView, because the adapter is built from columnName. The page field is the state the
 * methods share: pull-to-refresh and the retry click reset it to 1, load-more increments it, and
 * the callback in loadData reads it to decide whether to replace or append the list.
 */
package com.solritec.fqyd.read.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.FragmentBookFinishListBinding;
import com.solritec.fqyd.read.adapter.BookFinishListAdapter;
import com.solritec.fqyd.read.bean.BookListBean;
import com.aldano.library.base.BaseFragment;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 完结书籍列表，支持下拉刷新和分页加载
 */
public class BookFinishListFragment extends BaseFragment {
    public String columnName;
    public int sex;
    /**
     * The 1-based page to request next; loadData sends it and its callback checks it again when
     * deciding how to apply the result.
     */
    public int page = 1;
    public FragmentBookFinishListBinding binding;
    public BookFinishListAdapter adapter;

    /**
     * Stores the values under the same "column_name" and "sex" keys that initArguments reads back,
     * so they survive fragment recreation.
     */
    public static BookFinishListFragment newInstance(String columnName, int sex) {
        BookFinishListFragment fragment = new BookFinishListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("column_name", columnName);
        bundle.putInt("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = FragmentBookFinishListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (bundle != null) {
            columnName = bundle.getString("column_name");
            // The default of 1 applies only when the key is absent; if the bundle itself is null,
            // sex keeps its field default of 0.
            sex = bundle.getInt("sex", 1);
        }
    }

    @Override
    public void initView() {
        // The retry listener restarts from page 1 and then reports the click to the ThinkingData
        // tracker.
        initStatusLayout(binding.smartRefresh, v -> {
            reloadFirstPage();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.rvBookList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookFinishListAdapter(columnName);
        binding.rvBookList.setAdapter(adapter);
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    @Override
    public void loadData() {
        // The callback reads page when the response arrives, not when the request was sent, so a
        // page change in between alters how the result is applied.
        BookListApi.getInstance().getEndBookList(sex, page, new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int responseCode, String message, int id, boolean isFromCache) {
                if(StringUtils.isNotEmpty(result) && responseCode==200){
                    ArrayList<BookListBean> beans = JsonParser.parseList(result, BookListBean.class);
                    // A non-empty page replaces the adapter list and ends pull-to-refresh when
                    // page is 1; any later page is appended and ends load-more.
                    if(beans.size()>0){
                        statusLayoutHelper.showContent();
                        if(page==1){
                            adapter.setList(beans);
                            binding.smartRefresh.finishRefresh();
                        }else{
                            adapter.addData(beans);
                            binding.smartRefresh.finishLoadMore();
                        }
                    }else{
                        // An empty page marks the end of the data and disables further load-more;
                        // only page 1 also switches to the empty view, for example when a column
                        // has no finished books.
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                        if(page==1) statusLayoutHelper.showEmpty();
                    }
                }else{
                    // A failure ends the refresh states; only page 1 switches to the empty view.
                    binding.smartRefresh.finishRefresh();
                    binding.smartRefresh.finishLoadMore();
                    if(page==1) statusLayoutHelper.showEmpty();
                }
                return false;
            }
        });
    }

    /**
     * Used by both pull-to-refresh and the retry click, so either one discards the loaded pages
     * and starts over.
     */
    public final void reloadFirstPage() {
        page = 1;
        loadData();
    }

    /**
     * Advances before requesting, so from page 2 the next request asks for page 3.
     */
    public final void loadNextPage() {
        page++;
        loadData();
    }
}
