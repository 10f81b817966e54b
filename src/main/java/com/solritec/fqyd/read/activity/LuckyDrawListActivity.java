/*
 * Shows the user's prize records as a paged list with pull-to-refresh and load-more, and opens a
 * cash-out dialog for a chosen record. The page field is shared by both gestures and by
 * loadWinNotes: refresh sets it to 1, load-more raises it, and a failed later page lowers it
 * again. Page 1 builds a new adapter and later pages append to it. The share API created for the
 * dialog gets activity results through onActivityResult.
 */
package com.solritec.fqyd.read.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.adapter.LuckDrawListAdapter;
import com.solritec.fqyd.read.bean.GameWinNotesBean;
import com.solritec.fqyd.read.ui.dialog.WithdrawCashDialog;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 中奖记录
 */
public class LuckyDrawListActivity extends BaseActivity implements View.OnClickListener {

    private WrapRecyclerView recy;
    private TextView tv_null;
    private LuckDrawListAdapter luckDrawListAdapter;
    private ImageView img_back;
    private SmartRefreshLayout smart_refresh;
    /**
     * Page number sent with the next request, starting at 1.
     */
    private int page = 1;
    private UMShareAPI shareApi;

    /**
     * Wraps the parsed array in an ArrayList so the adapter receives a resizable list. Callers
     * check for a non-empty string first.
     */
    public static <T> List<GameWinNotesBean> jsonStringConvertToList(String jsonStr, Class<GameWinNotesBean[]> cls) {
        Gson gson = new Gson();
        GameWinNotesBean[] objectArray = gson.fromJson(jsonStr, cls);
        return new ArrayList<>(Arrays.asList(objectArray));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_luck_draw_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        tv_null = (TextView) findViewById(R.id.tv_null);
        recy = (WrapRecyclerView) findViewById(R.id.recy);
        tv_null.setText("暂无中奖记录");
        // Refresh restarts from page 1, which replaces the adapter instead of appending to it.
        smart_refresh.setOnRefreshListener(it -> {
            page = 1;
            loadWinNotes();
            it.finishRefresh();
        });
        // Load-more asks for the next page; if that request fails, loadWinNotes steps page back.
        smart_refresh.setOnLoadMoreListener(it -> {
            page++;
            loadWinNotes();
            it.finishLoadMore();
        });
        loadWinNotes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share API created in showWithdrawDialog.
        if (shareApi != null) {
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    private void loadWinNotes() {
        ApiService.getInstance().getWinNotes("game_win_notes", page, new JsonResponseCallback() {
            @Override
            public boolean onResult(String jsonStr, int status, String msg, int totalCount, boolean hasMore) {
                if (!TextUtils.isEmpty(jsonStr) && 200 == status) {
                    List<GameWinNotesBean> list = jsonStringConvertToList(jsonStr, GameWinNotesBean[].class);
                    // Page 1 gets a new adapter and layout manager, dropping any rows shown
                    // before. An empty first page shows the empty text instead.
                    if (page == 1) {
                        if (list.size() > 0) {
                            tv_null.setVisibility(View.GONE);
                            luckDrawListAdapter = new LuckDrawListAdapter(LuckyDrawListActivity.this, list);
                            recy.setLayoutManager(new LinearLayoutManager(LuckyDrawListActivity.this));
                            recy.setAdapter(luckDrawListAdapter);
                            // Each row's action opens the cash-out dialog with that row's id and
                            // position.
                            luckDrawListAdapter.setListener((id, position) -> {
                                showWithdrawDialog(id, position);
                            });
                        } else {
                            tv_null.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On later pages an empty result appends nothing and keeps the rows
                        // already shown. Rows are appended only once a first page has created the
                        // adapter.
                        tv_null.setVisibility(View.GONE);
                        if (list.size() > 0 && luckDrawListAdapter != null) {
                            luckDrawListAdapter.appendItems(list);
                        }
                    }
                } else {
                    // Failure on page 1 shows the empty text. On a later page, page is stepped
                    // back, for example from 3 to 2, so the next load-more asks for page 3 again.
                    if (page == 1) {
                        tv_null.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }
                }
                return false;
            }
        });
    }

    /**
     * A share API instance is fetched for this activity and passed to the dialog. It is kept in
     * shareApi so onActivityResult can forward results to it.
     */
    private void showWithdrawDialog(int id, String position) {
        shareApi = UMShareAPI.get(LuckyDrawListActivity.this);
        new WithdrawCashDialog(LuckyDrawListActivity.this, shareApi, id, position).show();
    }

}
