/*
 * Shows a paged list of ranked books for one "sex" value, with a vertical list of ranking labels
 * beside it. initData fetches the labels, hands a non-empty result to the label adapter and then
 * loads page 1 of the selected ranking. Pull-to-refresh, retry and label selection all lead to
 * reloadFirstPage, while load-more goes to loadNextPage. Both read the selected ranking from
 * labelAdapter and share the page field. Each response is handled according to the page it was
 * requested for, which decides between replacing and appending books and which finish call the
 * refresh layout gets.
 */
package com.solritec.fqyd.read.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.databinding.FragmentRankListContentBinding;
import com.solritec.fqyd.read.adapter.RankListContentAdapter;
import com.solritec.fqyd.read.adapter.RankListLabelAdapter;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.RankListContentBean;
import com.solritec.fqyd.read.bean.RankingListBean;
import com.aldano.library.base.BaseFragment;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class RankListContentFragment extends BaseFragment {

    /**
     * Stores sex in the arguments bundle under the key "sex", which initArguments reads back.
     */
    public static RankListContentFragment newInstance(int sex) {
        RankListContentFragment fragment = new RankListContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FragmentRankListContentBinding binding;

    @Override
    public View createContentView() {
        binding = FragmentRankListContentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Stays 0 when no arguments bundle is supplied, because initArguments then skips the read.
     */
    public int sex;
    /**
     * Holds the most recently requested page. loadNextPage advances it, reloadFirstPage resets it,
     * and a failed load-more may roll it back.
     */
    public int page=1;

    @Override
    public void initArguments(Bundle arguments) {
        if(arguments!=null){
            sex = arguments.getInt("sex");
        }
    }

    @Override
    public void initView() {
        // 状态布局，点击重试时重新加载第一页
        initStatusLayout(binding.smlContent, v -> {
            onRetryClick(v);
        });
        binding.rvLabel.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        labelAdapter = new RankListLabelAdapter(getContext());
        binding.rvLabel.setAdapter(labelAdapter);
        labelAdapter.setListener(index -> {
            onLabelSelected(index);
        });

        contentAdapter = new RankListContentAdapter(getContext());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvContent.setAdapter(contentAdapter);

        binding.smlContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });
    }

    private void onRetryClick(View view) {
        reloadFirstPage();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Goes through autoRefresh instead of calling reloadFirstPage directly, so the refresh
     * indicator shows and the onRefresh listener reloads page 1 for the newly selected label.
     */
    private void onLabelSelected(int index) {
        binding.smlContent.autoRefresh();
    }

    @Override
    public void initData() {
        //加载标签列表
        BookListApi.getInstance().getRankingList(sex,new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int code, String msg, int cmd, boolean fromCache) {
                if (code == 200 && StringUtils.isNotEmpty(result)) {
                    ArrayList<RankingListBean> ranking = JsonParser.fromJsonList(result, RankingListBean.class);
                    // An empty label list sends no book request and leaves the adapters and status
                    // layout unchanged.
                    if (ranking.size() > 0) {
                        //加载标签成功
                        labelAdapter.setRankings(ranking);
                        //加载第一页书籍列表
                        reloadFirstPage();
                    }
                }
                return false;
            }
        });
    }

    public RankListLabelAdapter labelAdapter;
    public RankListContentAdapter contentAdapter;


    /**
     * Increments before requesting, so from page 2 this asks for page 3. If that request gets a
     * non-200 code, the callback sets page back to 2 so the next load-more asks for page 3 again.
     */
    public final void loadNextPage() {
        page++;
        //column_id,标签id,标签名,page
        loadBookList(labelAdapter.getSelectedRanking().getColumn_id(),
                labelAdapter.getSelectedRanking().getId(),
                labelAdapter.getSelectedName(),
                page);
    }

    /**
     * Resetting to 1 makes the next load-more ask for page 2 and makes the callback take the
     * refresh branch.
     */
    public final void reloadFirstPage() {
        page = 1;
        loadBookList(labelAdapter.getSelectedRanking().getColumn_id(),
                labelAdapter.getSelectedRanking().getId(),
                labelAdapter.getSelectedName(),
                page);
    }

    /**
     * requestPage is the page this request is sent for. The callback compares against it, not
     * against the field's value when the response arrives.
     */
    public final void loadBookList(String columnId, String rankId, String typeName, int requestPage) {
        BookListApi.getInstance().getRankingBookList(columnId,sex,rankId, requestPage, new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int code, String msg, int cmd, boolean fromCache) {
                if (code == 200) {
                    if (StringUtils.isNotEmpty(result)) {
                        RankListContentBean bean = JsonParser.fromJson(result, RankListContentBean.class);
                        List<BookListBean> list = bean.getList();
                        // Page 1 replaces the adapter contents and passes typeName along with
                        // them; later pages only append.
                        if (requestPage == 1) {
                            binding.smlContent.finishRefresh();
                            if (list != null && list.size() > 0) {
                                statusLayoutHelper.showContent();
                                contentAdapter.setBooks(bean.getList(), typeName);
                            } else {
                                // An empty first page switches the status layout to its empty view
                                // in place of the list.
                                statusLayoutHelper.showEmpty();
                            }
                        } else {
                            binding.smlContent.finishLoadMore();
                            if (list != null && list.size() > 0) {
                                contentAdapter.appendBooks(bean.getList());
                            } else {
                                // An empty later page marks the end of the data, so the layout
                                // stops offering load-more.
                                binding.smlContent.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        if (requestPage == 1) {
                            binding.smlContent.finishRefresh();
                        } else {
                            binding.smlContent.finishLoadMore();
                        }
                        // A 200 response with an empty body shows the empty view on any page,
                        // including a load-more.
                        statusLayoutHelper.showEmpty();
                    }
                } else {
                    if (requestPage == 1) {
                        binding.smlContent.finishRefresh();
                    } else {
                        binding.smlContent.finishLoadMore();
                        // Rolls back only if no other request has changed page since this one was
                        // sent. For example, if page 3 fails while page is still 3, it becomes 2;
                        // if a refresh has already reset page to 1, it stays 1.
                        if (page == requestPage) {
                            page = requestPage - 1;
                        }
                    }
                    // A non-200 code keeps the current list and status view and only shows the
                    // server's message.
                    ToastUtils.showShort(msg);
                }

                return false;
            }
        });
    }

}
