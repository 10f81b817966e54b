/*
 * Drives a book search screen with three panels: a home panel with search history, hot words and a
 * hot-search ranking; a results list with pull-to-refresh and load-more; and a "no data" panel of
 * recommended books. initView looks up the views, reads the optional "searchHint" extra into
 * key_word, wires the Enter key and the refresh callbacks, and preloads the recommendations.
 * initData dereferences views assigned in initView, so initView has to run first; initData then
 * loads hot words and builds the history chips. Every search runs onClickSearch or a chip tap,
 * then doSearch, then searchKeyword, and the shared page and isfresh fields decide whether history
 * is recorded and whether results replace or extend the list. History lives in SPUtils under
 * "book_search_history" as one string of terms, each followed by "☆".
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivitySearchBinding;
import com.solritec.fqyd.read.adapter.BookScreenSearchAdapter;
import com.solritec.fqyd.read.adapter.BookScreenSearchTJAdapter;
import com.solritec.fqyd.read.adapter.HotWordsListItemAdapter;
import com.solritec.fqyd.read.adapter.SearchHotFindAdapter;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.HotWordsListBean;
import com.solritec.fqyd.read.bean.RecommendSectionBean;
import com.solritec.fqyd.read.bean.SearchKeywordBean;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.solritec.fqyd.read.utils.MyCustomItemAnimator;
import com.solritec.fqyd.read.view.FlowLayout;
import com.solritec.fqyd.read.widget.FlexboxLayoutManagerCustom;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.sdk.UserManager;

import app.support.DensityUtils;
import app.statusbar.JsonParser;

import app.support.ConfirmDialogs;
import com.blankj.utilcode.util.KeyboardUtils;
import app.support.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * Launches without the "searchHint" extra, so initView falls back to the default hint "搜索".
     */
    public static void startSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * One-based results page: a pull-to-refresh resets it to 1, load-more increments it, and a
     * failed request rolls the increment back.
     */
    private int page = 1; //起始页
    private String key_word = "";
    /**
     * True for pull-to-refresh and load-more requests, which keeps doSearch from adding the term
     * to history again.
     */
    private boolean isfresh = false;
    private LinearLayout.LayoutParams layoutParams;
    private String searchHint = "";

    /**
     * The same list object is handed to bookScreenAdapter, so page 1 replaces the reference and
     * later pages append into it in place.
     */
    private List<BookListBean> listBook = new ArrayList<>();
    private List<BookListBean> recommendSectionBeans;
    private BookScreenSearchAdapter bookScreenAdapter;
    private static final String TAG = "SearchActivity";
    private ActivitySearchBinding binding;

    private FlowLayout flowLayout;
    private ImageView search_tag_clear, img_clear, img_close;
    private EditText et_search;
    private TextView tv_search;
    private LinearLayout ll_history, ll_no_data;
    private LinearLayout ll_search_home, ll_search_data;
    private WrapRecyclerView rey_hot_find, rv_community, rv_no_data, recy_hot_search_rank;
    private SmartRefreshLayout smart_refresh;

    /**
     * Handles the three image views registered in initView, then reports the click to ThinkingData
     * for every view.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_tag_clear:
                ConfirmDialogs.showConfirmDialog(SearchActivity.this, Boolean.FALSE, new ConfirmDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Removes the whole history string; the chips stay in flowLayout but are
                        // hidden until initFlow rebuilds them.
                        SPUtils.getInstance().remove("book_search_history");
                        ll_history.setVisibility(View.GONE);
                    }

                    @Override
                    public void cancel() {

                    }
                }, "确定删除所有搜索历史吗？", "删除", "取消");
                break;
            // Clearing the field returns to the home panel and rebuilds history so terms recorded
            // by recent searches appear.
            case R.id.img_clear:
                et_search.setText("");
                ll_search_data.setVisibility(View.GONE);
                ll_search_home.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                initFlow();
                break;
            case R.id.img_close:
                finish();
                break;
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void startSearchActivity(Context context, String searchHint) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("searchHint", searchHint);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        // The binding supplies the root view, but the fields below are still looked up with
        // findViewById on that inflated layout.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        tv_search.setOnClickListener(v -> {
            onClickSearch();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    img_clear.setVisibility(View.VISIBLE);
                } else {
                    img_clear.setVisibility(View.GONE);
                }
            }
        });
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top and right margins of 8dp, shared by every history chip that initFlow adds, so this
        // must be set before initFlow runs.
        layoutParams.setMargins(0, DensityUtils.dp2px(8.0F, this), DensityUtils.dp2px(8.0F, this), 0);


        getHotWords(); //热搜
        initFlow();

    }


    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        rv_no_data = findViewById(R.id.rv_no_data);
        rey_hot_find = (WrapRecyclerView) findViewById(R.id.rey_hot_find);
        recy_hot_search_rank = findViewById(R.id.recy_hot_search_rank);
        flowLayout = (FlowLayout) findViewById(R.id.fl_history);
        search_tag_clear = (ImageView) findViewById(R.id.search_tag_clear);
        ll_history = (LinearLayout) findViewById(R.id.ll_history);

        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_clear = (ImageView) findViewById(R.id.img_clear);
        ll_search_home = (LinearLayout) findViewById(R.id.ll_search_home);
        ll_search_data = (LinearLayout) findViewById(R.id.ll_search_Data);
        smart_refresh = findViewById(R.id.smart_refresh);
        rv_community = (WrapRecyclerView) findViewById(R.id.rv_community);
        img_close = (ImageView) findViewById(R.id.img_close);

        search_tag_clear.setOnClickListener(this);
        img_clear.setOnClickListener(this);
        img_close.setOnClickListener(this);
        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(WrapRecyclerView.OVER_SCROLL_NEVER);
        rv_community.setItemAnimator(new MyCustomItemAnimator());

        rv_no_data.setHasFixedSize(false);
        rv_no_data.setOverScrollMode(WrapRecyclerView.OVER_SCROLL_NEVER);
        rv_no_data.setItemAnimator(new MyCustomItemAnimator());
        // A null or empty extra selects the default hint; otherwise the hint gets a leading space,
        // which onClickSearch removes again by trimming.
        searchHint = getIntent().getStringExtra("searchHint");

        if (!TextUtils.isEmpty(searchHint)) {
            et_search.setHint(" " + searchHint);
            key_word = searchHint;
        } else {
            et_search.setHint("搜索");
            key_word = "搜索";
        }

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP runs the search once per Enter press; returning false
                // lets the key event continue to other handlers.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //回车键抬起时执行搜索
                    onClickSearch();

                }
                return false;
            }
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

        // A refresh reloads page 1 with isfresh set, so the term is searched again without being
        // added to history.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isfresh = true;
            doSearch(0);
        });
        // Load-more asks for the next page; searchKeyword appends its rows or decrements page if
        // the request fails.
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isfresh = true;
            doSearch(0);

        });
        // Loads the recommendation list up front so it is ready when a search returns no results.
        initNotData();
    }

    /**
     * Picks the term from the trimmed text, else from the trimmed hint; for example hint " abc"
     * with an empty field searches "abc". If both are empty, a toast is shown and nothing is
     * searched.
     */
    private void onClickSearch() {
        key_word = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(key_word)) {

        } else {
            key_word = et_search.getHint().toString().trim();
            if (!TextUtils.isEmpty(key_word) && !TextUtils.equals("", key_word)) {


            } else {
                ToastUtils.showShort(R.string.search_content_is_null_toast_hint);
                return;
            }
        }
        // A new search starts at page 1 with isfresh false and passes 1, which lets doSearch
        // record the term in history.
        isfresh = false;
        page = 1;
        doSearch(1);
    }

    /**
     * Writes key_word back into the field, so a term taken from the hint becomes visible text,
     * then moves the cursor to the end and hides the keyboard. The term is appended to history
     * only when page is 1, isfresh is false and a is 1; for example "a☆" plus "b" becomes "a☆b☆".
     */
    private void doSearch(int a) {
        et_search.setText(key_word);

        et_search.setSelection(key_word.length());
        et_search.clearFocus();
        KeyboardUtils.hideSoftInput(et_search);
        if (page == 1 && isfresh == false) {
            if (a == 1) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("book_search_history", ""))) {
                    SPUtils.getInstance().put("book_search_history", key_word + "☆");

                } else {
                    SPUtils.getInstance().put("book_search_history", SPUtils.getInstance().getString("book_search_history", "") + key_word + "☆");
                }
            }
        }
        // Shows the results panel before the request returns; searchKeyword then chooses between
        // the list and the no-data view.
        ll_search_data.setVisibility(View.VISIBLE);
        ll_search_home.setVisibility(View.GONE);


        searchKeyword();
    }

    private void initNotData() {

        // Requests recommendations for the user's current read mode; the adapter is set only when
        // at least one item comes back.
        BookListApi.getInstance().getGuessYouLike(UserManager.getInstance().getReadMode(), 0, new JsonResponseCallback() {

            @Override
            public boolean onResult(String response, int errCode, String errorMsg, int id, boolean isCache) {
                if (!TextUtils.isEmpty(response) && errCode == 200) {
                    //解析json
                    Gson gson = new Gson();
                    RecommendSectionBean recommendSectionBean = gson.fromJson(response, RecommendSectionBean.class);

                    recommendSectionBeans = recommendSectionBean.getList();

                    if (recommendSectionBeans.size() > 0) {
                        rv_no_data.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                        BookScreenSearchTJAdapter bookScreenSearchTJAdapter = new BookScreenSearchTJAdapter(SearchActivity.this, recommendSectionBeans);
                        rv_no_data.setAdapter(bookScreenSearchTJAdapter);
                    }
                } else {

                }
                return false;
            }
        });

    }

    /**
     * Starts two independent requests, hot words and the hot-search ranking; each fills its own
     * list and shows errorMsg as a toast on failure.
     */
    private void getHotWords() {
        BookListApi.getInstance().getHotWordsList(new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int errCode, String errorMsg, int id, boolean isCache) {
                if (!TextUtils.isEmpty(response) && errCode == 200) {
                    //获取热词
                    List<HotWordsListBean> hotWordsListBeans = JsonParser.parseList(response, HotWordsListBean.class);
                    if (hotWordsListBeans.size() > 0) {
                        FlexboxLayoutManagerCustom layoutManager = new FlexboxLayoutManagerCustom(SearchActivity.this);

                        rey_hot_find.setLayoutManager(layoutManager);
                        HotWordsListItemAdapter hotWordsListItemAdapter = new HotWordsListItemAdapter(SearchActivity.this);
                        hotWordsListItemAdapter.setWords(hotWordsListBeans);
                        rey_hot_find.setAdapter(hotWordsListItemAdapter);
                        // Tapping a hot word opens that book's detail page by its id rather than
                        // running a search.
                        hotWordsListItemAdapter.setOnItemSelectedListener(position -> openBookDetail(hotWordsListBeans, position));
                    }

                } else {
                    ToastUtils2.showToast(errorMsg);
                }
                return false;
            }
        });

        BookListApi.getInstance().getHotSearchRanking(new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int errCode, String errorMsg, int id, boolean isCache) {
                if (!TextUtils.isEmpty(response) && errCode == 200) {
                    //获取热搜榜
                    List<BookListBean> bookListBeans = JsonParser.parseList(response, BookListBean.class);
                    if (bookListBeans.size() > 0) {
                        recy_hot_search_rank.setLayoutManager(new LinearLayoutManager(SearchActivity.this,
                                LinearLayoutManager.VERTICAL, false));
                        recy_hot_search_rank.setAdapter(new SearchHotFindAdapter(SearchActivity.this, bookListBeans));
                    }

                } else {
                    ToastUtils2.showToast(errorMsg);
                }
                return false;
            }
        });
    }


    private void openBookDetail(List<HotWordsListBean> list, int position) {
        String book_id = list.get(position).getBook_id();
        // Passes "搜索页面-热门搜索" as the source label for the detail page.
        BookDetailActivity.start(SearchActivity.this, book_id, "搜索页面-" + "热门搜索");
    }

    /**
     * Rebuilds the history chips, newest first with each term once. For example "a☆b☆c☆a☆" splits
     * to [a, b, c, a] (String.split drops the trailing empty piece), reverses to [a, c, b, a] and
     * deduplicates to [a, c, b], keeping each term at its most recent position.
     */
    private void initFlow() {
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        List<String> mData = new ArrayList<>();
        String search_history = SPUtils.getInstance().getString("book_search_history", "");
        if (!TextUtils.isEmpty(search_history)) {
            String[] split = search_history.split("☆");
            List<String> mData2 = new ArrayList<String>(Arrays.asList(split));
            ArrayList<String> listTemp = new ArrayList<>();
            Collections.reverse(mData2);
            for (String list : mData2) {
                if (!listTemp.contains(list)) {
                    listTemp.add(list);
                }
            }
            mData.addAll(listTemp);
            ll_history.setVisibility(View.VISIBLE);
        } else {
            ll_history.setVisibility(View.GONE);
        }

        for (int i = 0; i < mData.size(); i++) {
            final View view = View.inflate(this, R.layout.search_item, null);
            TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
            String st = mData.get(i);

            // Labels longer than 10 characters show their first 10 characters plus "..."; the tap
            // still searches the full term held in st.
            if (mData.get(i).length() > 10) {
                tv_item.setText(mData.get(i).substring(0, 10) + "...");
            } else {
                tv_item.setText(mData.get(i));
            }


            flowLayout.addView(view, layoutParams);
            // A chip tap searches its term as a new search and records it again, so it moves to
            // the front on the next rebuild.
            tv_item.setOnClickListener(v -> {
                key_word = st;
                isfresh = false;
                page = 1;
                doSearch(1);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 搜索
     */
    private void searchKeyword() {
        // Sends the current page as a string along with key_word; the callback reads page when it
        // runs, not when the request was made.
        BookListApi.getInstance().searchKeyword("search_keyword", "" + page, key_word, new JsonResponseCallback() {

            @Override
            public boolean onResult(String response, int errCode, String errorMsg, int id, boolean isCache) {
                // Both indicators are stopped first so neither stays spinning, whatever the
                // outcome.
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                if (!TextUtils.isEmpty(response) && errCode == 200) {
                    // Any exception while parsing or updating the views is caught and ignored,
                    // leaving the screen as it was.
                    try {
                        SearchKeywordBean searchKeywordBean = new Gson().fromJson(response, SearchKeywordBean.class);
                        List<BookListBean> list = searchKeywordBean.getList();
                        // Page 1 replaces the data and builds a new adapter, passing key_word to
                        // it with the list.
                        if (page == 1) {
                            listBook = list;
                            if (searchKeywordBean.getList().size() > 0) {
                                smart_refresh.setEnableLoadMore(true);
                                smart_refresh.setEnableRefresh(true);

                                ll_no_data.setVisibility(View.GONE);
                                bookScreenAdapter = new BookScreenSearchAdapter(SearchActivity.this, listBook, true, key_word);

                                rv_community.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                                rv_community.setAdapter(bookScreenAdapter);
                                rv_community.setVisibility(View.VISIBLE);


                            } else {
                                // An empty first page disables refresh and load-more, hides the
                                // results and shows the recommendation panel filled by
                                // initNotData.
                                rv_no_data.scrollToPosition(0);
                                smart_refresh.setEnableLoadMore(false);
                                smart_refresh.setEnableRefresh(false);
                                rv_community.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {

                            // Later pages append into listBook, which the adapter already holds,
                            // then notify it; the rows are appended only if a first-page adapter
                            // exists.
                            if (searchKeywordBean.getList().size() > 0) {
                                ll_no_data.setVisibility(View.GONE);
                                if (bookScreenAdapter != null) {
                                    listBook.addAll(list);
                                    bookScreenAdapter.notifyDataSetChanged();
                                }
                                smart_refresh.setEnableLoadMore(true);
                                smart_refresh.setEnableRefresh(true);

                                rv_community.setVisibility(View.VISIBLE);
                            } else {
                                // An empty later page marks the end of the results; page keeps its
                                // incremented value.
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        }

                    } catch (Exception e) {
                    }
                } else {
                    // On failure a load-more page is rolled back so the next load-more asks for
                    // the same page again; for example a failed page 3 returns page to 2, and the
                    // next load-more requests 3.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils2.showToast(errorMsg);
                }
                return false;
            }
        });
    }
}
