/*
 * Hosts BookWelfareFragment, created with argument 1, beneath a title bar with a back button. The
 * bar's background and title visibility follow the vertical scroll position of the
 * NestedScrollView.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.fragment.BookWelfareFragment;
import com.solritec.fqyd.read.utils.BaseActivity;

public class BookWelfareActivity extends BaseActivity {
    private NestedScrollView ns;
    private ConstraintLayout cl_til;
    private TextView tv_title;

    public static void start(Context context) {
        Intent intent = new Intent(context, BookWelfareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_welfare;
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        ns = findViewById(R.id.ns);
        cl_til = findViewById(R.id.cl_til);
        tv_title = findViewById(R.id.tv_title);
        // The fragment is added only when the container is empty. After the activity is recreated,
        // the fragment manager restores the old fragment, and adding again would stack a second
        // copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fram) == null) {
            BookWelfareFragment fragment = BookWelfareFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction().add(R.id.fram, fragment).commit();
        }
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The cast picks the View.OnScrollChangeListener overload. At the top (scrollY of 0 or
        // less) the bar is fully transparent and the title is hidden. Any downward scroll makes
        // the bar opaque and shows the title.
        ns.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= 0) {
                cl_til.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv_title.setVisibility(View.GONE);
            } else {
                cl_til.setBackgroundColor(Color.parseColor("#FFFF6B57"));
                tv_title.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
