/*
 * Hosts the book-city page: a horizontal tab strip, a ViewPager with one page per column, and a
 * search bar whose hint cycles through hot keywords. loadData sends both the column request and
 * the keyword request. The column reply builds columns, then setupTabs fills the tab adapter and
 * the pager from that same list. Pager swipes and tab taps keep each other in step. EventBus event
 * 4105 runs loadData again. The listener is added in initView and removed in onDestroy.
 */
package com.solritec.fqyd.read.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.FragmentBookCityBinding;
import com.solritec.fqyd.read.activity.SearchActivity;
import com.solritec.fqyd.read.adapter.BookCityTabAdapter;
import com.solritec.fqyd.read.adapter.TabAdapter;
import com.solritec.fqyd.read.bean.ColumnsBean;
import com.solritec.fqyd.read.bean.HorseRaceLampBean;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.log.Logger;

import api.BookListApi;

import app.http.JsonResponseCallback;

import event.EventBus;
import app.support.ToastUtils2;

import event.ReadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 书城
 */
public class BookCityFragment extends BaseFragment {

    public FragmentBookCityBinding binding;

    /**
     * Replaced by each successful column reply. It holds the server's columns followed by any
     * visible collection entries.
     */
    public List<ColumnsBean.ListBean> columns = new ArrayList<>();

    public BookCityTabAdapter tabAdapter;

    /**
     * Kept so that setupTabs can remove the previous listener before adding a new one. Without
     * this, each reload would add one more listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Filled in the same order as the views added to searchHint, so child index i of the flipper
     * matches hotKeywords.get(i). Entries are cleared together with those views on each load.
     */
    public final ArrayList<String> hotKeywords = new ArrayList<>();

    @Override
    public View createContentView() {
        binding = FragmentBookCityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadColumns();
        loadHotKeywords();
    }

    /**
     * Stored in a final field so the same instance is passed to both addListener and
     * removeListener.
     */
    public final ReadListener eventListener = (eventCode, arg1, arg2, data) -> onEvent(eventCode, arg1, arg2, data);

    @Override
    public void initView() {
        EventBus.INSTANCE.addListener(eventListener);
        initStatusLayout(binding.viewPage, v -> {
            loadColumns();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        statusLayoutHelper.setTopLayoutMargin(200);
        binding.llSearch.setOnClickListener(v -> {
            // getDisplayedChild is the flipper's current index, and it matches hotKeywords because
            // both are filled together. With no keywords loaded, the size check fails (0 > 0) and
            // a plain search opens.
            int i = binding.searchHint.getDisplayedChild();
            if (hotKeywords.size() > i) {
                String word = hotKeywords.get(i);
                SearchActivity.startSearchActivity(getActivity(),word);
            } else {
                SearchActivity.startSearchActivity(getActivity());
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvCommunitySex.setLayoutManager(manager);
        tabAdapter = new BookCityTabAdapter(getActivity());
        binding.rvCommunitySex.setAdapter(tabAdapter);
        // Tapping a tab moves the pager. onPageSelected in setupTabs moves the tab highlight back
        // to match.
        tabAdapter.setTabSelectListener(position -> binding.viewPage.setCurrentItem(position));
    }

    private void onEvent(int eventCode, int arg1, int arg2, Object data) {
        Logger.log(BaseFragment.TAG, "EventListener--" + eventCode);
        // event 4105 reloads the page data
        if (eventCode == 4105) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.INSTANCE.removeListener(eventListener);
    }

    public final void loadColumns() {
        BookListApi.getInstance().getIndexColumns(new JsonResponseCallback() {
            @Override
            public boolean onResult(String json, int status, String msg, int flag, boolean isCache) {
                // Returns early if the fragment has lost its activity before the reply arrives.
                if (getActivity() == null) {
                    return false;
                }

                if (!TextUtils.isEmpty(json) && status == 200) {
                    ColumnsBean bean = new Gson().fromJson(json, ColumnsBean.class);
                    if (bean.getList().size() > 0) {
                        statusLayoutHelper.showContent();
                        // columns now points at the bean's own list, so the collection entries
                        // below are appended to it.
                        columns = bean.getList();

                        List<ColumnsBean.CollectionBean> collection = bean.getCollection();
                        if(collection != null){
                            for (int i = 0; i < collection.size(); i++) {
                                int is_show = collection.get(i).getIs_show();
                                String name = collection.get(i).getName();
                                int type = collection.get(i).getType();

                                // Only entries with is_show == 1 become extra tabs, added after
                                // the regular columns. They carry just a name and a type.
                                if(is_show == 1){
                                    ColumnsBean.ListBean listBean = new ColumnsBean.ListBean();
                                    listBean.setName(name);
                                    listBean.setType(type);
                                    columns.add(listBean);
                                }
                            }
                        }

                        // Runs only after columns is complete, because the tabs and pages are
                        // built from it.
                        setupTabs();
                    } else {
                        statusLayoutHelper.showEmpty();
                    }
                } else {
                    statusLayoutHelper.showEmpty();
                    ToastUtils2.showToast(msg);
                }
                return false;
            }
        });
    }

    /**
     * 加载热搜词
     */
    public final void loadHotKeywords() {
        BookListApi.getInstance().getHorseRaceLamp(new JsonResponseCallback() {
            @Override
            public boolean onResult(String json, int status, String msg, int flag, boolean isCache) {
                if (getActivity() == null) {
                    return false;
                }
                // On a failed reply the previous keywords and views stay, and flipping continues.
                if (!TextUtils.isEmpty(json) && status == 200) {
                    HorseRaceLampBean bean = new Gson().fromJson(json, HorseRaceLampBean.class);
                    List<String> hotSearchs = bean.getHotKeyWordsData();
                    int animTime = bean.getIntervalTime();
                    // The keywords and the flipper views are cleared together, so a reload neither
                    // duplicates entries nor breaks the index match.
                    hotKeywords.clear();
                    binding.searchHint.removeAllViews();
                    for (int i = 0; i < hotSearchs.size(); i++) {
                        TextView tv = new TextView(getActivity());
                        // Each hint row fills the width and is 50 pixels tall.
                        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                        hotKeywords.add(hotSearchs.get(i));
                        tv.setText(hotSearchs.get(i));
                        tv.setTextColor(ColorUtils.getColor(R.color.color_A3A7B1));
                        tv.setTextSize(14);
                        binding.searchHint.addView(tv);
                    }

                    Animation inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.note_flipper_in);
                    binding.searchHint.setInAnimation(inAnim);
                    Animation outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.note_flipper_out);
                    binding.searchHint.setOutAnimation(outAnim);
                    // The interval is multiplied by 1000 for setFlipInterval's milliseconds: an
                    // interval of 3 gives 3000.
                    binding.searchHint.setFlipInterval(animTime * 1000);
                    binding.searchHint.startFlipping();
                }
                return false;
            }
        });
    }

    public final void setupTabs() {
        // The tab adapter and the pager get the same list in the same order, so tab i always maps
        // to page i.
        tabAdapter.replaceTabs(columns);
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        for (ColumnsBean.ListBean column : columns) {
            // Type 1 gets the featured fragment. Every other column gets a detail fragment built
            // from its id, name and sex.
            if(column.getType() == 1){
                adapter.addFragment(BookCityPreferenceDetailFragment.newInstance());
            } else {
                adapter.addFragment(BookCityDetailFragment.newInstance(column.getColumn_id(), column.getName(), column.getSex()));
            }
        }
        binding.viewPage.setAdapter(adapter);
        // Keeps every page alive off-screen: five columns give a limit of 5, so switching tabs
        // does not rebuild pages.
        binding.viewPage.setOffscreenPageLimit(columns.size());

        // Removes the listener from an earlier setupTabs before adding the new one.
        if (pageChangeListener != null) {
            binding.viewPage.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabAdapter != null) {
                    tabAdapter.selectTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        binding.viewPage.addOnPageChangeListener(pageChangeListener);
    }
}
