/*
 * Shows new-book lists in two tabs, each a BookNewListFragment given its tab title and a category
 * argument of 1 or 2. Data loading belongs to the fragments, so initData is empty. The first
 * visible tab follows the user's read mode.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solritec.fqyd.databinding.ActivityBookNewListBinding;
import com.solritec.fqyd.read.fragment.BookNewListFragment;
import com.aldano.library.base.BaseActivity;

import app.sdk.UserManager;

import java.util.ArrayList;

import app.support.ClickUtils;

public class BookNewListActivity extends BaseActivity {

    private ActivityBookNewListBinding binding;

    /**
     * Titles are paired with fragments by position, so this order must match the order the
     * fragments are added.
     */
    private final String[] tabs = {"男生新书", "女生新书"};

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View getContentView() {
        binding = ActivityBookNewListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initStatusBar();
        fragments.add(BookNewListFragment.newInstance(tabs[0], 1));
        fragments.add(BookNewListFragment.newInstance(tabs[1], 2));
        // Keeping as many offscreen pages as there are fragments keeps both tabs alive while
        // switching.
        binding.viewPage.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setViewPager(binding.viewPage, tabs, this, fragments);
        // Read mode 1 opens tab index 0 and mode 2 opens index 1; other modes would give an index
        // outside the two tabs.
        binding.tabLayout.setCurrentTab(UserManager.getInstance().getReadMode()-1);
    }

    @Override
    public void onClickViews() {
        super.onClickViews();
        ClickUtils.setThrottledClick(binding.ivPageClose, v -> {
            finish();
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BookNewListActivity.class);
        context.startActivity(intent);
    }
}
