/*
 * Lists the reading history read from ReadHistoryDbHelper. The list reloads on pull-to-refresh,
 * whenever the fragment becomes visible and after a delete. One listener is registered with the
 * shared EventBus in initView and unregistered in onDestroy. The listener turns select-all, delete
 * and edit-mode events into calls on the adapter and the refresh layout. A delete first asks for
 * confirmation, then deletes each checked record by book id and reloads the list.
 */
package com.solritec.fqyd.read.fragment.read_history;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solritec.fqyd.databinding.FragmentBrowsingHistoryBinding;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.read.adapter.BrowsingHistoryAdapter;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.log.Logger;

import app.bookshelf.history.ReadHistoryDbHelper;

import event.EventBus;

import event.ReadListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Shows the locally stored reading history. Select-all, delete and edit-mode commands arrive as
 * events through EventBus.
 */
public class BrowsingHistoryFragment extends BaseFragment {

    public static final String TAG = "BrowsingHistoryFragment";
    public FragmentBrowsingHistoryBinding binding;
    public BrowsingHistoryAdapter adapter;
    /**
     * Replaced on every loadData with the full query result, and returned by getHistoryList.
     */
    public List<ReadHistoryDBBean> historyList;

    /**
     * A single stored instance, because unregister must receive the exact reference that was
     * registered.
     */
    public final ReadListener eventListener = this::onEvent;

    public List<ReadHistoryDBBean> getHistoryList() {
        return historyList;
    }

    @Override
    public View createContentView() {
        binding = FragmentBrowsingHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The query result's size decides the view. Only a non-empty result is pushed to the
        // adapter, so after the last record is deleted the old rows stay in the adapter, hidden
        // behind the empty view.
        historyList = ReadHistoryDbHelper.getInstance().queryAll();
        if (historyList.size() > 0){
            showNullData(false);
            adapter.setData(historyList);
        }else {
            showNullData(true);
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. Events are handled from view setup until the
        // fragment is destroyed.
        EventBus.instance.register(eventListener);

        // The whole history comes from one query, so only pull-to-refresh is enabled.
        binding.smartRefresh.setEnableLoadMore(false);

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        binding.rvBookshelfHistoryList.setLayoutManager(lm);
        adapter = new BrowsingHistoryAdapter(getContext());
        binding.rvBookshelfHistoryList.setAdapter(adapter);

        binding.smartRefresh.setOnRefreshListener(this::onSmartRefresh);
    }

    /**
     * The database query inside loadData completes before the refresh animation is finished.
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
     * arg0 and arg1 are unused. o is read only by the select-all case.
     */
    private void onEvent(int KEY, int arg0, int arg1, Object o) {
        Logger.log("BrowsingHistoryFragment", "EventListener --" + KEY);

        switch (KEY) {
            // select or deselect all entries
            case 4374: {
                // The payload must be a Boolean for this key. A null would fail on unboxing.
                boolean selectAll = (boolean) o;
                if (adapter != null) {
                    adapter.selectAll(selectAll);
                }

                break;
            }
            // delete the checked entries
            case 4375: {
                showDeleteDialog();

                break;
            }
            // enter edit mode
            case 4373: {
                // Blocks pull-to-refresh while in edit mode, so a pull cannot reload the list
                // mid-selection. Leaving edit mode turns it back on.
                binding.smartRefresh.setEnableRefresh(false);
                if (adapter != null) {
                    adapter.setEditMode(true);
                }

                break;
            }
            // leave edit mode
            case 4376: {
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
                        // Returns without deleting anything if the adapter has not been created
                        // yet.
                        if (adapter == null) return;
                        // Reads the check marks from the adapter's items. It deletes every checked
                        // record, then reloads once so the list and empty view match the database.
                        for (ReadHistoryDBBean history : adapter.getItems()) {
                            if (history.isCheck()) {
                                ReadHistoryDbHelper.getInstance().deleteRecord(history.getBook_id());
                            }
                        }
                        loadData();
                    }
                }).show();
    }

    /**
     * Always leaves exactly one of the RecyclerView and the empty view visible.
     */
    public final void showNullData(boolean show) {
        if (show) {
            binding.rvBookshelfHistoryList.setVisibility(View.GONE);
            binding.clNullData.setVisibility(View.VISIBLE);
        } else {
            binding.rvBookshelfHistoryList.setVisibility(View.VISIBLE);
            binding.clNullData.setVisibility(View.GONE);
        }
    }
}
