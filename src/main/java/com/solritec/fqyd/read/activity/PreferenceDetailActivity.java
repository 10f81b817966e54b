/*
 * Shows the books of one collection in a two-column grid, loaded page by page. The collection id
 * comes from the launching intent. initDatas fetches the current page. Page 1 sets the title and
 * replaces the list, while later pages are appended. Pull-to-refresh resets page to 1 and
 * load-more advances it. The empty layout offers a retry that calls initDatas again.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.adapter.PreferenceDetailActAdapter;
import com.solritec.fqyd.read.bean.CollectionInfoBean;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.solritec.fqyd.read.utils.MyCustomItemAnimator;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;

public class PreferenceDetailActivity extends BaseActivity {

    /**
     * This is the next page to request, starting at 1. Refresh resets it, load-more increments it,
     * and a failed later page decrements it.
     */
    private int page = 1;

    private int collection_id;

    //控件
    private SmartRefreshLayout smart_refresh;
    private WrapRecyclerView rv_community;
    private TextView tv_title;

    private PreferenceDetailActAdapter preferenceDetailActAdapter;

    public static void start(Context context, int id) {
        Intent starter = new Intent(context, PreferenceDetailActivity.class);
        starter.putExtra("collection_id", id);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.preference_detail_act_layout;
    }

    @Override
    public void initView() {
        initStatusBar();

        smart_refresh = findViewById(R.id.smart_refresh);
        rv_community = findViewById(R.id.rv_community);
        tv_title = findViewById(R.id.tv_title);

        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(View.OVER_SCROLL_NEVER);
        MyCustomItemAnimator itemAnimator = new MyCustomItemAnimator();
        rv_community.setItemAnimator(itemAnimator);
        findViewById(R.id.img_close).setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // If the extra is missing, the id falls back to 0 and requests are sent for collection 0.
        collection_id = getIntent().getIntExtra("collection_id", 0);
        // The retry action reloads whatever page the counter currently holds, not always page 1.
        showEmptyLayout(smart_refresh, v -> {
            initDatas();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        rv_community.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        if (smart_refresh != null) {
            // finishRefresh is called right after the request starts, not when its response
            // arrives.
            smart_refresh.setOnRefreshListener((refreshLayout) -> {
                page = 1;
                initDatas();
                refreshLayout.finishRefresh();
            });

            smart_refresh.setOnLoadMoreListener((refreshLayout) -> {
                // The counter is advanced before the request, so initDatas fetches the following
                // page. finishLoadMore is likewise called without waiting for the response.
                page++;
                initDatas();
                refreshLayout.finishLoadMore();
            });
        }

        // Books are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv_community.setLayoutManager(manager);
        preferenceDetailActAdapter = new PreferenceDetailActAdapter(this);
        rv_community.setAdapter(preferenceDetailActAdapter);
    }

    private void initDatas() {
        // The page is captured now because page can change before the response arrives. The
        // callback branches on the page actually requested, not on the current counter.
        final int requestPage = page;
        BookListApi.getInstance().getCollectionInfo(collection_id, requestPage, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int total, boolean fromCache) {
                if (!TextUtils.isEmpty(data) && code == 200) {
                    CollectionInfoBean collectionInfoBean = JsonParser.fromJson(data, CollectionInfoBean.class);
                    // Page 1 replaces everything: the title comes from the response, and a missing
                    // or empty book list switches to the empty layout.
                    if (requestPage == 1) {
                        tv_title.setText(collectionInfoBean.getCollection_name());
                        if (collectionInfoBean.getBook_list() != null && collectionInfoBean.getBook_list().size() > 0) {
                            emptyLayout.showContent();
                            if (preferenceDetailActAdapter != null) {
                                // The adapter also receives the title text just set from this
                                // response.
                                preferenceDetailActAdapter.setBooks(collectionInfoBean.getBook_list(), tv_title.getText().toString());
                            }
                        } else {
                            emptyLayout.showEmpty();
                        }
                    } else {
                        // An empty later page leaves the list and page counter as they are. A
                        // load-more after that one moves on to the next page number.
                        if (collectionInfoBean.getBook_list() != null && collectionInfoBean.getBook_list().size() > 0) {
                            emptyLayout.showContent();
                            if (preferenceDetailActAdapter != null) {
                                preferenceDetailActAdapter.appendBooks(collectionInfoBean.getBook_list());
                            }
                        }
                    }
                } else {
                    // A failed first page shows the empty layout. For a later page, the counter is
                    // rolled back only if no refresh or other load-more has changed it since. For
                    // example, page 3 fails while page is still 3, so page becomes 2.
                    if (requestPage == 1) {
                        emptyLayout.showEmpty();
                    } else if (page == requestPage) {
                        // A failed later page is requested again on the next load-more.
                        page--;
                    }
                    ToastUtils.showShort(msg);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        initDatas();
    }
}
