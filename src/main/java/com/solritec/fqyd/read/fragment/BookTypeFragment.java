/*
 * Shows book categories and search conditions in a vertical list filled from one server request in
 * loadData. A status layout over the list shows the content when data arrives, shows an empty
 * state on failure or an empty body, and reloads when its area is tapped. The close button closes
 * the page and the search button opens the search screen.
 */
package com.solritec.fqyd.read.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.databinding.FragmentBookTypeBinding;
import com.solritec.fqyd.read.activity.SearchActivity;
import com.solritec.fqyd.read.adapter.BookTypeLabelAdapter;
import com.solritec.fqyd.read.bean.CategoryConditionBean;
import com.aldano.library.base.BaseFragment;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;

public class BookTypeFragment extends BaseFragment {

    public FragmentBookTypeBinding binding;

    public BookTypeLabelAdapter labelAdapter;

    @Override
    public View createContentView() {
        binding = FragmentBookTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Sets up the status helper that loadData's callback uses; a tap on its area requests the
        // data again.
        initStatusLayout(binding.rvLabel, this::onLabelAreaClick);
        statusLayoutHelper.setTopLayoutMargin(200);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.ivSearch.setOnClickListener(this::onSearchClick);

        // Created empty here and filled only by loadData's callback.
        labelAdapter = new BookTypeLabelAdapter(getContext());
        binding.rvLabel.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvLabel.setAdapter(labelAdapter);
    }

    private void onLabelAreaClick(View view) {
        loadData();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCloseClick(View view) {
        closePage();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSearchClick(View view) {
        SearchActivity.startSearchActivity(getContext());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void loadData() {
        BookListApi.getInstance().getCategoryCondition(new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int statusCode, String message, int type, boolean isLoading) {
                // A 200 with a non-empty body shows the content, and a 200 with an empty body
                // shows the empty state. Any other status shows the empty state and toasts the
                // server message.
                if (200 == statusCode) {
                    if (!TextUtils.isEmpty(response)) {
                        statusLayoutHelper.showContent();
                        CategoryConditionBean bean = JsonParser.parseObject(response, CategoryConditionBean.class);
                        labelAdapter.setData(bean.getCategory(), bean.getSearch());
                    } else {
                        statusLayoutHelper.showEmpty();
                    }
                } else {
                    statusLayoutHelper.showEmpty();
                    ToastUtils.showShort(message);
                }
                return false;
            }
        });
    }

    /**
     * Takes no arguments.
     */
    public static BookTypeFragment newInstance() {
        return new BookTypeFragment();
    }
}
