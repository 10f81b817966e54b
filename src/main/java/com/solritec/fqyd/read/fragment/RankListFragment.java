/*
 * Hosts two ranking pages in a ViewPager with a pair of tab labels above them, and keeps the label
 * styling and the current page in step. newInstance stores a boolean that initArguments turns into
 * sex, which decides whether the close button shows. Tab taps, page swipes, first display and
 * refreshPage all go through selectSex, which restyles the labels and moves the pager. Page 0
 * pairs with value 1 and page 1 with any other value. The search icon opens SearchActivity, and
 * each click is also passed to ThinkingDataAutoTrackHelper.
 */
package com.solritec.fqyd.read.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.FragmentRankListBinding;
import com.solritec.fqyd.read.activity.SearchActivity;
import com.solritec.fqyd.read.adapter.TabAdapter;
import com.aldano.library.base.BaseFragment;

import app.sdk.UserManager;

public class RankListFragment extends BaseFragment {
    public FragmentRankListBinding binding;
    // when true the close button is shown
    public boolean sex = false;

    public static RankListFragment newInstance(boolean type) {
        RankListFragment fragment = new RankListFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // When the bundle is null, sex keeps its default of false, so the close button stays
        // hidden.
        if (savedInstanceState != null) {
            boolean type = savedInstanceState.getBoolean("type");

            sex = type;
        }
    }

    @Override
    public View createContentView() {
        binding = FragmentRankListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Every step below dereferences binding, so createContentView must already have filled it
        // in.
        prepareView();
        if (sex) binding.ivClose.setVisibility(View.VISIBLE);
        else binding.ivClose.setVisibility(View.GONE);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankListFragment.this.closePage();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchActivity.startSearchActivity(getContext());
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The order in which fragments are added fixes the page indices: content type 1 becomes
        // page 0 and type 2 becomes page 1. onPageSelected and selectSex both assume this mapping.
        TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager());
        tabAdapter.addFragment(RankListContentFragment.newInstance(1));
        tabAdapter.addFragment(RankListContentFragment.newInstance(2));
        binding.viewPage.setAdapter(tabAdapter);
        binding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns a swiped-to page back into a value for selectSex so the labels follow
                // swipes. It is the inverse of the setCurrentItem calls there.
                if (position == 0) {
                    selectSex(1);
                } else {
                    selectSex(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.tvSexBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSex(1);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvSexGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSex(2);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The initial tab comes from the stored read mode. Any value other than 1, for example 2,
        // highlights the girl label and shows page 1.
        selectSex(UserManager.getInstance().getReadMode());
    }
    @Override
    public void refreshPage() {
        super.refreshPage();

        // Re-reads the read mode so that a change made elsewhere shows up when this page is
        // refreshed.
        selectSex(UserManager.getInstance().getReadMode());
    }

    // 1 highlights the boy tab (first page), anything else the girl tab (second page)
    public final void selectSex(int i) {
        // The highlighted label gets color_212223 and bold, and the other gets color_98999A and
        // normal. Both branches set all four properties, so no styling is left over from a
        // previous call.
        if (i == 1) {
            binding.tvSexBoy.setTextColor(ColorUtils.getColor(R.color.color_212223));
            binding.tvSexGirl.setTextColor(ColorUtils.getColor(R.color.color_98999A));
            binding.tvSexBoy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvSexGirl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            binding.viewPage.setCurrentItem(0);
        } else {
            binding.tvSexBoy.setTextColor(ColorUtils.getColor(R.color.color_98999A));
            binding.tvSexGirl.setTextColor(ColorUtils.getColor(R.color.color_212223));
            binding.tvSexBoy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvSexGirl.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            binding.viewPage.setCurrentItem(1);
        }
    }
}
