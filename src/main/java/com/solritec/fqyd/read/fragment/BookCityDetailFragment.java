/*
 * Shows one book-city column as a list. initView builds the list and calls requestSections, whose
 * reply loads the sections for columnId into the adapter. Load-more pages a guess-you-like list by
 * sex into the adapter's style-101 section. page is shared state: refresh sets it to 1, loadMore
 * raises it before each request, and a failed book-list reply lowers it again. A hint asking the
 * reader to choose a read mode is shown or hidden on setup, on visibility and on resume.
 */
package com.solritec.fqyd.read.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.databinding.FragmentBookCityDetailBinding;
import com.solritec.fqyd.read.activity.ReadSexCheckActivity;
import com.solritec.fqyd.read.adapter.BookCityAdapter;
import com.solritec.fqyd.read.bean.MoreBookBean;
import com.solritec.fqyd.read.bean.SectionsBean;
import com.solritec.fqyd.read.utils.MyCustomItemAnimator;
import com.aldano.library.base.BaseFragment;

import app.sdk.UserManager;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.support.ClickUtils;
import app.support.ToastUtils2;

/**
 * Description: 书城-详情-分栏目
 */
public class BookCityDetailFragment extends BaseFragment {

    public FragmentBookCityDetailBinding binding;

    public SectionsBean sections;

    public BookCityAdapter adapter;

    public String columnId, columnName;
    public int sex;
    public int page = 1;

    /**
     * These three keys must match the ones initArguments reads back.
     */
    public static BookCityDetailFragment newInstance(String columnId,String columnName,int sex) {
        BookCityDetailFragment fragment = new BookCityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("column_id", columnId);
        bundle.putString("column_name", columnName);
        bundle.putInt("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = FragmentBookCityDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (bundle != null) {
            columnId = bundle.getString("column_id");
            columnName = bundle.getString("column_name");
            // getInt yields 0 when "sex" is absent, so a bundle without it leaves sex at 0.
            sex = bundle.getInt("sex");
        }
    }

    @Override
    public void initView() {
        binding.rvCommunity.setHasFixedSize(false);
        binding.rvCommunity.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.rvCommunity.setItemAnimator(new MyCustomItemAnimator());
        binding.rvCommunity.setNestedScrollingEnabled(false);
        binding.rvCommunity.setFocusableInTouchMode(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvCommunity.setLayoutManager(manager);
        // The adapter gets this fragment and the column name along with the context.
        adapter = new BookCityAdapter(getContext(),this, columnName);
        binding.rvCommunity.setAdapter(adapter);

        // Also run from onVisible and onResume, so the hint tracks isReadModeChosen() every time the
        // page is shown.
        updateSexHint();

        // The status layout wraps smartRefresh, and its retry action requests the sections again.
        initStatusLayout(binding.smartRefresh, v -> {
            requestSections();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The first load starts here, because loadData is empty in this class.
        requestSections();
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    @Override
    public void initListener() {
        super.initListener();
        ClickUtils.setThrottledClick(binding.clUnSelectSexHint, v -> {
            ReadSexCheckActivity.start(getActivity());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * requestSections does not use page, so the reset only affects the next loadMore.
     * finishRefresh runs straight away, without waiting for the reply.
     */
    public final void refresh() {
        page = 1;
        requestSections();
        binding.smartRefresh.finishRefresh();
    }

    public final void loadMore() {
        // Paging only happens while the adapter holds a style-101 section. Otherwise finishLoadMoreWithNoMoreData() is
        // called and no request is made.
        if (adapter.hasStyle101Adapter()) {
            binding.smartRefresh.setEnableLoadMore(true);
            // Raised before the request and lowered again if the reply fails: 3 becomes 4, and a
            // failure returns it to 3.
            page++;
            requestBookList();
        } else {
            binding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void onVisible() {
        super.onVisible();
        updateSexHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSexHint();
    }

    public final void updateSexHint() {
        if (UserManager.getInstance().isReadModeChosen()) {
            binding.clUnSelectSexHint.setVisibility(View.GONE);
        } else {
            binding.clUnSelectSexHint.setVisibility(View.VISIBLE);
        }
    }

    public final void requestBookList() {
        BookListApi.getInstance().getGuessYouLike(sex, page, new JsonResponseCallback() {
            @Override
            public boolean onResult(String json, int status, String msg, int flag, boolean isCache) {
                // Success needs both a non-empty body and status 200. Anything else takes the
                // failure branch.
                if (!TextUtils.isEmpty(json) && status == 200) {
                    binding.smartRefresh.finishLoadMore();
                    MoreBookBean moreBookBean = new Gson().fromJson(json, MoreBookBean.class);
                    // An empty page calls finishLoadMoreWithNoMoreData() and leaves the books already shown in place.
                    if (moreBookBean.getBook_list().size() > 0) {
                        if (adapter != null) {
                            adapter.updateStyle101Books(moreBookBean.getBook_list());
                        }
                    } else {
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Undoes the increment from loadMore, so the next load-more asks for the same
                    // page again.
                    page--;
                    binding.smartRefresh.finishLoadMore(false);
                    ToastUtils.showShort(msg);
                }
                return false;
            }
        });
    }

    public final void requestSections() {
        BookListApi.getInstance().getIndexSections("getSections", columnId, new JsonResponseCallback() {
            @Override
            public boolean onResult(String json, int status, String msg, int flag, boolean isCache) {
                // The reply can arrive after the fragment has lost its activity. It returns early
                // then and touches no views.
                if (getActivity() == null) {
                    return false;
                }

                if (!TextUtils.isEmpty(json) && status == 200) {
                    sections = new Gson().fromJson(json, SectionsBean.class);
                    // A non-empty list shows the content and hands the sections to the adapter. An
                    // empty list, or a failed reply, shows the empty state.
                    if (sections.getSection_list().size() > 0) {
                        binding.smartRefresh.setVisibility(View.VISIBLE);
                        statusLayoutHelper.showContent();
                        adapter.setSections(sections.getSection_list());
                    } else {
                        statusLayoutHelper.showEmpty();
                    }
                } else {
                    statusLayoutHelper.showEmpty();
                    ToastUtils2.showToast(msg);
                }
                return false;
            }
        });
    }
}
