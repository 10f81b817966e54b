/*
 * Shows the user's messages as three swipeable pages tied to a tab strip and opens on the tab
 * passed to start() in the "index" extra. getIntentData reads the index and initView builds the
 * three fragments, binds them to the pager and selects the tab. getIntentData may run before or
 * after initView: it selects the tab itself only once the fragments exist, and initView selects it
 * from the stored index otherwise.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldano.library.base.BaseActivity;
import com.solritec.fqyd.databinding.ActivityMineMessageBinding;
import com.solritec.fqyd.read.fragment.mine_message.LikeMessageFragment;
import com.solritec.fqyd.read.fragment.mine_message.NotifyMessageFragment;
import com.solritec.fqyd.read.fragment.mine_message.ReplyMessageFragment;

import java.util.ArrayList;

import app.support.ClickUtils;

/**
 * The user's messages in three tabs: replies, likes and notices. start() picks the first tab.
 */
public class MineMessageActivity extends BaseActivity {

    private ActivityMineMessageBinding binding;

    /**
     * Titles in tab order; index 0, 1 and 2 map to replies, likes and notices, matching the order
     * the fragments are added.
     */
    private final String[] tabs = {"回复", "点赞", "通知"};
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 0 when the extra is missing; a value outside 0 to 2 leaves the tab strip on its own default.
     */
    private int index;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, MineMessageActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = ActivityMineMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        index = intent.getIntExtra("index", 0);
        // The fragments check keeps setCurrentTab from running before the tab strip has pages.
        if (!fragments.isEmpty() && index >= 0 && index < tabs.length) {
            binding.tabLayout.setCurrentTab(index);
        }
    }

    @Override
    public void initView() {
        initStatusBar();
        binding.tvPageTitle.setText("我的消息");
        fragments.add(new ReplyMessageFragment());
        fragments.add(new LikeMessageFragment());
        fragments.add(new NotifyMessageFragment());
        // A limit equal to the page count keeps every page's view alive while switching tabs.
        binding.viewPage.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setViewPager(binding.viewPage, tabs, this, fragments);
        if (index >= 0 && index < tabs.length) {
            binding.tabLayout.setCurrentTab(index);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickViews() {
        ClickUtils.setThrottledClick(binding.ivPageClose, v -> finish());
    }
}
