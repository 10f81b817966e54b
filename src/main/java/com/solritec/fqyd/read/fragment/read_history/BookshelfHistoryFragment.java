/*
 * Lists the bookshelf history read from BookshelfHistoryHelper. The list reloads when the fragment
 * becomes visible, on pull-to-refresh and after a delete. initView registers one listener with the
 * shared EventBus, and onDestroy removes that same listener. The listener routes select-all,
 * delete and edit-mode events to the adapter and the refresh layout. A delete asks for
 * confirmation, removes each checked entry by book id and then reloads.
 */
package com.solritec.fqyd.read.fragment.read_history;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solritec.fqyd.databinding.FragmentBookshelfHistoryBinding;
import com.solritec.fqyd.db.bean.BookshelfHistoryDBBean;
import com.solritec.fqyd.read.adapter.BookshelfHistoryAdapter;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.log.Logger;

import app.bookshelf.history.BookshelfHistoryHelper;

import event.EventBus;

import event.ReadListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Shows the locally stored bookshelf history. Select-all, delete and edit-mode commands arrive as
 * events through EventBus.
 */
public class BookshelfHistoryFragment extends BaseFragment {

    public static final String TAG = "BookshelfHistoryFragment";
    public FragmentBookshelfHistoryBinding binding;
    public BookshelfHistoryAdapter adapter;
    /**
     * The list from the most recent loadData. Each load replaces it, and getHistoryList exposes
     * it.
     */
    public List<BookshelfHistoryDBBean> historyList;

    /**
     * Kept in a field so the same reference is passed to both register and unregister. A new
     * method reference each time would not match the registered one.
     */
    public final ReadListener eventListener = this::onEvent;

    public List<BookshelfHistoryDBBean> getHistoryList() {
        return historyList;
    }

    @Override
    public View createContentView() {
        binding = FragmentBookshelfHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The adapter is updated only when entries exist. When the list is empty, the adapter
        // keeps its earlier rows but the RecyclerView is hidden behind the empty view.
        historyList = BookshelfHistoryHelper.getInstance().loadAll();
        if (historyList.size() > 0){
            showNullData(false);
            adapter.setHistories(historyList);
        }else {
            showNullData(true);
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events keep arriving for as long as
        // the fragment exists.
        EventBus.instance.register(eventListener);

        // Only pull-to-refresh is used, because the whole history is loaded at once.
        binding.smartRefresh.setEnableLoadMore(false);

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        binding.rvBrowsingHistoryList.setLayoutManager(lm);
        adapter = new BookshelfHistoryAdapter(getContext());
        binding.rvBrowsingHistoryList.setAdapter(adapter);

        binding.smartRefresh.setOnRefreshListener(this::onSmartRefresh);
    }

    /**
     * loadData reads the helper synchronously, so the refresh can be finished right after it.
     */
    private void onSmartRefresh(RefreshLayout refreshLayout) {
        loadData();

        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();

        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.instance.unregister(eventListener);
    }

    /**
     * Only KEY and o are used. For the select-all key, o carries the checked state.
     */
    private void onEvent(int KEY, int arg0, int arg1, Object o) {
        Logger.log("BookshelfHistoryFragment", "EventListener --" + KEY);

        switch (KEY) {
            // select or deselect all entries
            case 4384: {
                // For this key, o must be a Boolean. A null value would throw NullPointerException
                // when unboxed.
                boolean selectAll = (boolean) o;
                if (adapter != null) {
                    adapter.setAllChecked(selectAll);
                }

                break;
            }
            // delete the checked entries
            case 4385: {
                showDeleteDialog();

                break;
            }
            // enter edit mode
            case 4377: {
                // Pull-to-refresh is disabled while in edit mode, so a pull cannot reload the list
                // while entries are being checked.
                binding.smartRefresh.setEnableRefresh(false);
                if (adapter != null) {
                    adapter.setEditMode(true);
                }

                break;
            }
            // leave edit mode
            case 4386: {
                binding.smartRefresh.setEnableRefresh(true);
                if (adapter != null) {
                    adapter.setEditMode(false);
                }
                break;
            }

            default:
                break;
        }
    }

    public final void showDeleteDialog() {
        new CommonDialog1(getContext()).setTitle("确定删除吗？")
                .setContent("同账号其他设备将同步删除")
                .setBottomBtnText("取消", "删除").setOnClickListener(new CommonDialog1.ClickListener() {
                    @Override
                    public void onRightClick() {
                        // Guards against a confirmation that arrives before initView has created
                        // the adapter.
                        if (adapter == null) return;
                        // Iterates the adapter's own entries, where the check marks live, rather
                        // than historyList. Each checked entry is removed by book id before a
                        // single reload.
                        for (BookshelfHistoryDBBean history : adapter.getHistories()) {
                            if (history.isCheck()) {
                                BookshelfHistoryHelper.getInstance().removeBook(history.getBook_id());
                            }
                        }
                        loadData();
                    }
                }).show();
    }

    /**
     * Switches between the list and the empty view so that exactly one is visible.
     */
    public final void showNullData(boolean show) {
        if (show) {
            binding.rvBrowsingHistoryList.setVisibility(View.GONE);
            binding.clNullData.setVisibility(View.VISIBLE);
        } else {
            binding.rvBrowsingHistoryList.setVisibility(View.VISIBLE);
            binding.clNullData.setVisibility(View.GONE);
        }
    }
}
