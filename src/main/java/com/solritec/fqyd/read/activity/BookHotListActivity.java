/*
 * Displays a list of books handed over by the caller, with no network request of its own. start
 * serializes the list to JSON in an intent extra. getIntentData parses it back together with the
 * title, and initData binds it to the recycler view through a BookHotListAdapter that also
 * receives the title. An empty or missing list leaves the recycler view without an adapter, so
 * nothing is shown.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solritec.fqyd.databinding.ActivityBookHotListBinding;
import com.solritec.fqyd.read.adapter.BookHotListAdapter;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.utils.MyCustomItemAnimator;
import com.aldano.library.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;

import app.statusbar.JsonParser;

public class BookHotListActivity extends BaseActivity {

    private ActivityBookHotListBinding binding;

    private String title;

    private List<BookListBean> listData = new ArrayList<>();

    /**
     * The whole list travels inside the intent as a JSON string, so its size is bounded by what an
     * intent extra can carry.
     */
    public static void start(Context context, List<BookListBean> list, String title) {
        Intent intent = new Intent(context, BookHotListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("list_data", JsonParser.toJson(list));
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = ActivityBookHotListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        title = getIntent().getStringExtra("title");
        // Reads from the activity's own intent rather than the passed parameter; the result may be
        // null, which initData checks.
        listData = JsonParser.fromJsonList(getIntent().getStringExtra("list_data"), BookListBean.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvCommunity.setLayoutManager(manager);
        // The adapter is created only when there is data, so an empty list shows a blank page
        // rather than an empty adapter.
        if (listData != null && listData.size() > 0) {
            BookHotListAdapter adapter = new BookHotListAdapter(this, title);
            adapter.setBooks(listData);
            binding.rvCommunity.setAdapter(adapter);
        }
    }

    @Override
    public void initView() {
        initStatusBar();
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // setHasFixedSize(false) lets the recycler view remeasure itself when the contents change.
        binding.rvCommunity.setHasFixedSize(false);
        binding.rvCommunity.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Installs the custom item animator for row changes; the adapter itself is attached later
        // in initData.
        binding.rvCommunity.setItemAnimator(new MyCustomItemAnimator());
    }

    @Override
    public void onClickViews() {
        super.onClickViews();
        ClickUtils.setThrottledClick(binding.imgClose, v -> {
            finish();
        });
    }
}
