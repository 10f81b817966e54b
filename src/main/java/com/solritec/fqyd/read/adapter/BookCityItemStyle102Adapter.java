/*
 * Supplies the pages of a banner carousel: each page shows the banner image with a banner
 * placeholder, and a tap acts on the banner's type. Type 1 opens a book detail page, using
 * target_source as the book id and a source string that ends with the page position; type 2 opens
 * target_source in the web screen; type 3 opens a preference detail page by jump_id. Every tap is
 * reported to the analytics tracker. The list is handed to the library's BannerAdapter at
 * construction, so this class keeps no list of its own.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ItemLayoutBookCityItemStyle102Binding;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.activity.PreferenceDetailActivity;
import com.solritec.fqyd.read.activity.ShowWebActivity;
import com.solritec.fqyd.read.bean.BannerList;
import com.solritec.fqyd.read.holder.RecyclerItemViewBindingHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.support.GlideImageLoader;

public class BookCityItemStyle102Adapter extends
        BannerAdapter<BannerList.BannersList,
                RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle102Binding>> {
    public final Context context;
    public final String categoryName;
    public final String sectionName;

    public BookCityItemStyle102Adapter(Context context, List<BannerList.BannersList> banners, String categoryName, String sectionName) {
        // The superclass stores the list and passes each item to onBindView, so nothing here
        // indexes it.
        super(banners);
        this.context = context;
        this.categoryName = categoryName;
        this.sectionName = sectionName;
    }

    @Override
    public RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle102Binding> onCreateHolder(ViewGroup parent, int viewType) {
        ItemLayoutBookCityItemStyle102Binding binding = ItemLayoutBookCityItemStyle102Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerItemViewBindingHolder<>(binding);
    }


    @Override
    public void onBindView(RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle102Binding> holder,
                           BannerList.BannersList list, int position, int size) {
        ItemLayoutBookCityItemStyle102Binding binding = holder.getBinding();
        // bg_banner_placeholder is passed as the placeholder for the banner image load.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, list.getImage(), R.drawable.bg_banner_placeholder, binding.ivCover);
        // Captures both the item and the position given by the banner library; the position is
        // used only in the type-1 source string.
        binding.getRoot().setOnClickListener(v -> onBannerClick(list, position, v));
    }

    private void onBannerClick(BannerList.BannersList bannerList, int position, View v) {
        // Any type other than 1, 2 or 3 opens nothing, but the click is still tracked below.
        int type = bannerList.getType();
        if (type == 1) {
            //跳转到对应书籍页
            String fromSource = "首页-书城-" + categoryName + "-" + sectionName + "-" + position;
            BookDetailActivity.start(context, bannerList.getTarget_source(), fromSource);
        } else if (type == 2) {
            //h5 页面
            ShowWebActivity.start(context, bannerList.getTarget_source());
        } else if (type == 3) {
            //跳转到推荐单详情
            PreferenceDetailActivity.start(context, bannerList.getJump_id());
        }
        // Runs after the navigation step for every type, including unmatched ones.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

}
