/*
 * Shows a vertical list of new books that BookListApi.getNewBookList returns page by page,
 * filtered by the sex value and column name passed in the arguments bundle. initArguments must run
 * before initView, because the adapter is built from columnName. The page field is shared state:
 * refresh and retry reset it to 1, load-more increments it, and a failed load-more rolls it back,
 * so the same page is requested again.
 */
package com.solritec.fqyd.read.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.FragmentBookNewListBinding;
import com.solritec.fqyd.read.adapter.BookNewListAdapter;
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
 * 新书列表，支持下拉刷新和分页加载
 */
public class BookNewListFragment extends BaseFragment {
    public String columnName;
    public int sex;
    /**
     * The 1-based page to request next; the loadData callback reads it to choose between replacing
     * and appending, and lowers it again after a failed later page.
     */
    public int page = 1;
    public FragmentBookNewListBinding binding;
    public BookNewListAdapter adapter;

    public static BookNewListFragment newInstance(String columnName, int sex) {
        BookNewListFragment fragment = new BookNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("column_name", columnName);
        bundle.putInt("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = FragmentBookNewListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (bundle != null) {
            columnName = bundle.getString("column_name");
            // The default of 1 applies only when the key is absent; a null bundle leaves sex at 0.
            sex = bundle.getInt("sex", 1);
        }
    }

    @Override
    public void initView() {
        // The retry listener restarts from page 1 and then records the click with the ThinkingData
        // tracker.
        initStatusLayout(binding.smartRefresh, v -> {
            reloadFirstPage();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.rvBookList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookNewListAdapter(columnName);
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
        BookListApi.getInstance().getNewBookList(sex, page, new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int responseCode, String message, int id, boolean isFromCache) {
                if(StringUtils.isNotEmpty(result) && responseCode==200){
                    ArrayList<BookListBean> beans = JsonParser.parseList(result, BookListBean.class);
                    // Page 1 replaces the adapter list and ends pull-to-refresh; later pages are
                    // appended and end load-more.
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
                        // Both refresh states end here, so an empty first page stops the
                        // pull-to-refresh spinner and also disables load-more.
                        binding.smartRefresh.finishRefresh();
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                        if(page==1) statusLayoutHelper.showEmpty();
                    }
                }else{
                    // Passing false reports the refresh or load-more as failed rather than
                    // completed.
                    binding.smartRefresh.finishRefresh(false);
                    binding.smartRefresh.finishLoadMore(false);
                    // Rolling page back lets the next load-more retry the same page: if page 3
                    // fails, page returns to 2, and the next load-more asks for 3 again.
                    if(page==1) statusLayoutHelper.showEmpty();
                    else page--;
                }
                return false;
            }
        });
    }

    public final void reloadFirstPage() {
        page = 1;
        loadData();
    }

    /**
     * Advances before requesting; if the request fails, the callback undoes this increment.
     */
    public final void loadNextPage() {
        page++;
        loadData();
    }
}
