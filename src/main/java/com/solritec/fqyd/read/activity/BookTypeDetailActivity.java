/*
 * Shows one category's books as a paged list that the user can filter. The launcher passes a
 * title, a sex name and a search bean. The bean's status and word-count lists feed two horizontal
 * chip rows, and each row's selected key is part of the query. Refresh, load-more, the
 * empty-layout retry and chip taps all go through initBookFilter. It sends the current filters and
 * page to BookListApi and replaces the list for page 1 or appends for later pages. A request
 * counter lets only the newest request's answer change the list.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.solritec.fqyd.databinding.ActivityBookTypeDetailBinding;
import com.solritec.fqyd.read.adapter.BookScreenAdapter;
import com.solritec.fqyd.read.adapter.StatusAdapter;
import com.solritec.fqyd.read.bean.BookFilterBean;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.CategoryConditionBean;
import com.solritec.fqyd.read.utils.BaseActivity;

import api.BookListApi;

import app.http.JsonResponseCallback;

import java.util.List;

import app.support.ToastUtils2;

/**
 * 书籍分类明细
 */

public class BookTypeDetailActivity extends BaseActivity {
    private static final String TAG = "BookTypeActivity";
    private static final String SEX_NAME = "sexName";
    private static final String TITLE = "title";
    private static final String CATEGORY_CONDITION_SEARCH_BEAN = "CategoryConditionSearchBean";
    private ActivityBookTypeDetailBinding binding;
    private BookScreenAdapter bookScreenAdapter;
    private StatusAdapter updateStatusAdapter;
    private StatusAdapter numberStatusAdapter;
    /**
     * Pages start at 1. onRefreshData resets the page and onLoadMoreData advances it before the
     * request goes out, so a failed load-more has to roll it back.
     */
    private int page = 1;
    /**
     * Incremented for each request. The callback compares the id it captured with this value to
     * tell whether a newer request has replaced it.
     */
    private int requestCount;
    private String sexName;
    private String title;

    /**
     * The page moves forward before the request. For example, if page 3 fails, the callback sets
     * page back to 2, so the next load-more asks for 3 again.
     */
    private void onLoadMoreData() {
        page++;
        initBookFilter();
    }

    /**
     * Restarting at page 1 sends the answer down the replace branch, which shows the empty layout
     * when no books come back.
     */
    private void onRefreshData() {
        page = 1;
        initBookFilter();
    }

    /**
     * initView calls getStatus and getWords_cnt on searchBean with no null check, so a null bean
     * throws there. The bean travels as a Serializable extra.
     */
    public static void startBookTypeActivity(Context context, String title,String sexName, CategoryConditionBean.SearchBean searchBean) {
        Intent intent = new Intent(context, BookTypeDetailActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(SEX_NAME, sexName);
        intent.putExtra(CATEGORY_CONDITION_SEARCH_BEAN, searchBean);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = ActivityBookTypeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        sexName = getIntent().getStringExtra(SEX_NAME);
        title = getIntent().getStringExtra(TITLE);
        // This cast must match the type stored under the same key in startBookTypeActivity.
        CategoryConditionBean.SearchBean searchBean = (CategoryConditionBean.SearchBean) getIntent().getSerializableExtra(CATEGORY_CONDITION_SEARCH_BEAN);
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // The retry on the empty layout reloads from page 1 with the current chip selections.
        showEmptyLayout(binding.smlContent, v -> {
            onRefreshData();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.smlContent.setOnRefreshListener(refreshLayout -> onRefreshData());
        binding.smlContent.setOnLoadMoreListener(refreshLayout -> onLoadMoreData());
        binding.rvUpdateStatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        updateStatusAdapter = new StatusAdapter(this, searchBean.getStatus());
        binding.rvUpdateStatus.setAdapter(updateStatusAdapter);
        // A chip tap restarts from page 1 so the list matches the new key. initBookFilter reads
        // the key from the adapter when it sends the request.
        updateStatusAdapter.setOnStatusClickListener(position -> {
            onRefreshData();
        });
        binding.rvNumberStatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        numberStatusAdapter = new StatusAdapter(this, searchBean.getWords_cnt());
        binding.rvNumberStatus.setAdapter(numberStatusAdapter);
        binding.ivClose.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        numberStatusAdapter.setOnStatusClickListener(position -> {
            onRefreshData();
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        bookScreenAdapter = new BookScreenAdapter(this, title);
        binding.rvContent.setAdapter(bookScreenAdapter);
        // This first load must come after both status adapters exist, because initBookFilter reads
        // their selected keys.
        onRefreshData();
    }

    /**
     * Reads sexName, title, both selected keys and page at call time; the result handling branches
     * on the page this request asked for, and answers to superseded requests are ignored.
     */
    private void initBookFilter() {
        // The page is captured here because a refresh can reset page before this answer arrives.
        // All branching below uses requestPage, not page.
        final int requestPage = page;
        final int requestId = ++requestCount;
        BookListApi.getInstance().filterCategory(sexName, updateStatusAdapter.getSelectedKey(),
                title,numberStatusAdapter.getSelectedKey(), page, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String data, int code, String s1, int i, boolean b) {
                        // This answer has been replaced by a newer request. For example, a
                        // load-more for page 2 gets id 3, then a refresh gets id 4. The answer for
                        // id 3 is dropped, but its load-more spinner is still closed. Refresh
                        // indicators are left for the newer request to close.
                        if (requestId != requestCount) {
                            if (requestPage > 1) {
                                binding.smlContent.finishLoadMore();
                            }
                            return false;
                        }
                        // Success needs both a non-empty body and code 200. Otherwise the server
                        // message s1 is shown as a toast.
                        if (!TextUtils.isEmpty(data) && code == 200) {
                            BookFilterBean m = new Gson().fromJson(data, BookFilterBean.class);
                            List<BookListBean> list = m.getList();
                            // Page 1 replaces the adapter's books. An empty or null list shows the
                            // empty layout instead.
                            if (requestPage == 1) {
                                binding.smlContent.finishRefresh();
                                if (list != null && list.size() > 0) {
                                    bookScreenAdapter.setBooks(list);
                                    emptyLayout.showContent();
                                } else {
                                    emptyLayout.showEmpty();
                                }
                            } else {
                                // An empty later page means the results have run out, so further
                                // load-more is turned off.
                                if (list != null && list.size() > 0) {
                                    bookScreenAdapter.addBooks(m.getList());
                                    binding.smlContent.finishLoadMore();
                                } else {
                                    binding.smlContent.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            if (requestPage == 1) {
                                binding.smlContent.finishRefresh();
                            } else {
                                // Undoes the increment from onLoadMoreData, so the failed page is
                                // requested again next time.
                                page = requestPage - 1;
                                binding.smlContent.finishLoadMore();
                            }
                            ToastUtils2.showToast(s1);
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
