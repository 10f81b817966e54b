/*
 * Draws a row of channel tabs and keeps one of them marked as selected by index. replaceTabs loads
 * the tab list. selectTab moves the mark and redraws every tab, and binding bolds, enlarges and
 * darkens the selected title and shows its icon. A tap on a title marks that tab and then tells
 * the registered TabSelectListener, so setTabSelectListener has to be called before any tab can be
 * tapped.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.ColumnsBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class BookCityTabAdapter extends RecyclerView.Adapter {

    /**
     * Tag under which selection changes are logged.
     */
    public static final String TAG = "BookCityTabAdapter";
    public final List<ColumnsBean.ListBean> tabs = new ArrayList<>();
    public TabSelectListener listener;
    /**
     * Starts at 0, so the first tab is marked until another is chosen. It is not reset when
     * replaceTabs loads a new list, and an index past the end marks no tab.
     */
    public int selectedIndex = 0;

    public final Context context;

    public BookCityTabAdapter(Context context) {
        this.context = context;
    }

    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    /**
     * Copies the tabs into the adapter's own list and redraws. The current selectedIndex is kept
     * as it was.
     */
    public void replaceTabs(List<ColumnsBean.ListBean> bookList) {
        tabs.clear();
        tabs.addAll(bookList);
        notifyDataSetChanged();
    }

    /**
     * Only moves the mark, logs it and redraws. Unlike a tap, it does not call the listener.
     */
    public void selectTab(int position) {
        selectedIndex = position;
        Logger.print(TAG, "当前选择的下标: " + position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabHolder tabHolder = (TabHolder) holder;
        ColumnsBean.ListBean tab = tabs.get(position);
        // An empty or null name still writes empty text, so a reused holder drops the previous
        // tab's name.
        if (!TextUtils.isEmpty(tab.getName())){
            TabHolder.getTitleView(tabHolder).setText(tabs.get(position).getName());
        } else {
            TabHolder.getTitleView(tabHolder).setText("");
        }
        // Both branches set every style attribute, so a reused holder never keeps the bold 22sp
        // look of a previously selected tab. Unselected tabs use 18sp and hide the icon.
        if (selectedIndex == position) {
            TabHolder.getTitleView(tabHolder).setTypeface(Typeface.DEFAULT_BOLD);
            TabHolder.getTitleView(tabHolder).setTextColor(context.getColor(R.color.color_212223));
            TabHolder.getTitleView(tabHolder).setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
            TabHolder.getTabIcon(tabHolder).setVisibility(View.VISIBLE);
        } else {
            TabHolder.getTitleView(tabHolder).setTypeface(Typeface.DEFAULT);
            TabHolder.getTitleView(tabHolder).setTextColor(context.getColor(R.color.color_98999A));
            TabHolder.getTitleView(tabHolder).setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            TabHolder.getTabIcon(tabHolder).setVisibility(View.GONE);
        }
        // The listener captures this bind's position. Every list or selection change redraws all
        // tabs, which sets a new listener with the current position.
        TabHolder.getTitleView(tabHolder).setOnClickListener(v -> onTabClicked(position, v));
    }

    /**
     * Marks the tab before calling the listener, so a listener that reads getSelectedIndex already
     * sees the new position.
     */
    private void onTabClicked(int position,View view) {
        selectTab(position);
        listener.onTabSelected(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_book_city_tab, parent, false);
        return new TabHolder(itemView);
    }

    /**
     * Looks up the title and icon once per holder. The static getters return them to
     * onBindViewHolder.
     */
    public static class TabHolder extends RecyclerItemBaseHolder {
        public final TextView titleView;
        public final ImageView tabIcon;
        public TabHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            tabIcon = itemView.findViewById(R.id.img_tab);
        }

        public static TextView getTitleView(TabHolder holder) {
            return holder.titleView;
        }

        public static ImageView getTabIcon(TabHolder holder) {
            return holder.tabIcon;
        }
    }
}
