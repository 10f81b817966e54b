/*
 * Lists preference collections as cards. Each card has a colour theme picked from the collection's
 * background type, the collection's name, and a four-column grid of its books shown by a nested
 * BookCityPreferenceDetailItemFraAdapter. Collections arrive through addCollections, which
 * appends, or replaceCollections, which swaps the list, and both redraw every card. On each bind,
 * a fresh nested adapter and grid layout manager are attached to the card's inner RecyclerView and
 * loaded with that collection's books. The collection id goes both to the nested adapter and to
 * the card's click handler, so tapping the card or a book inside it opens the same preference
 * detail page.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.PreferenceDetailActivity;
import com.solritec.fqyd.read.bean.PreferredCollectionBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;

public class BookCityPreferenceDetailFraAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<PreferredCollectionBean> collections = new ArrayList<>();

    public BookCityPreferenceDetailFraAdapter(Context context){
        this.context = context;
    }

    /**
     * Appends without checking for collections already held, so the same collection passed twice
     * appears as two cards.
     */
    public void addCollections(List<PreferredCollectionBean> collectionList){
        collections.addAll(collectionList);
        notifyDataSetChanged();
    }

    /**
     * Clears before copying, so only collectionList's elements remain. An empty list leaves no
     * cards.
     */
    public void replaceCollections(List<PreferredCollectionBean> collectionList){
        collections.clear();
        collections.addAll(collectionList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PreferenceTabHolder instances.
        PreferenceTabHolder tabHolder = (PreferenceTabHolder) holder;
        PreferredCollectionBean collectionBean = collections.get(position);
        String title = collectionBean.getCollection_name();
        PreferenceTabHolder.getTitleView(tabHolder).setText(title);
        int bgColorType = collectionBean.getBg_color_type();
        int collection_id = collectionBean.getCollection_id();
        // Type 0 maps to the tab1 images, 1 to tab4, 2 to tab2 and 3 to tab3. Any other value
        // matches no case. The card and icon then keep whatever backgrounds they already had,
        // which on a reused holder are those of an earlier collection.
        switch (bgColorType) {
            case 0:
                PreferenceTabHolder.getCardLayout(tabHolder).setBackgroundResource(R.mipmap.bg_preference_tab1);
                PreferenceTabHolder.getTabImage(tabHolder).setBackgroundResource(R.mipmap.icon_preference_tab1);
                break;
            case 1:
                PreferenceTabHolder.getCardLayout(tabHolder).setBackgroundResource(R.mipmap.bg_preference_tab4);
                PreferenceTabHolder.getTabImage(tabHolder).setBackgroundResource(R.mipmap.icon_preference_tab4);
                break;
            case 2:
                PreferenceTabHolder.getCardLayout(tabHolder).setBackgroundResource(R.mipmap.bg_preference_tab2);
                PreferenceTabHolder.getTabImage(tabHolder).setBackgroundResource(R.mipmap.icon_preference_tab2);
                break;
            case 3:
                PreferenceTabHolder.getCardLayout(tabHolder).setBackgroundResource(R.mipmap.bg_preference_tab3);
                PreferenceTabHolder.getTabImage(tabHolder).setBackgroundResource(R.mipmap.icon_preference_tab3);
                break;
        }
        // A new adapter and layout manager are built on every bind and replace those a reused
        // holder carried, so the grid never shows books from the collection previously bound to
        // this card.
        BookCityPreferenceDetailItemFraAdapter adapter = new BookCityPreferenceDetailItemFraAdapter(context, collection_id);
        // With four columns, a collection of 6 books fills one row of 4 and a second row of 2.
        PreferenceTabHolder.getBookRecycler(tabHolder).setLayoutManager(new GridLayoutManager(context, 4));
        PreferenceTabHolder.getBookRecycler(tabHolder).setAdapter(adapter);
        adapter.replaceBooks(collectionBean.getBook_list());

        // collection_id is captured per bind, so the listener set here replaces the one from the
        // holder's previous collection.
        ClickUtils.setThrottledClick(tabHolder.itemView, v -> openPreferenceDetail(collection_id,v));
    }

    private void openPreferenceDetail(int preferredId,View view) {
        PreferenceDetailActivity.start(context, preferredId);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView adds
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_book_city_preference_detail_fra, parent, false);
        return new PreferenceTabHolder(itemView);

    }
    /**
     * Finds the card's views once, when the holder is created, so binding does not search the view
     * tree again. The static getters only return these fields.
     */
    public static class PreferenceTabHolder extends RecyclerItemBaseHolder {
        public final ConstraintLayout cardLayout;
        public final ImageView tabImage;
        public final TextView titleView;
        public final RecyclerView bookRecycler;

        public PreferenceTabHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.cl_tab);
            tabImage = itemView.findViewById(R.id.img_tab);
            titleView = itemView.findViewById(R.id.tv_tab);
            bookRecycler = itemView.findViewById(R.id.recy_tab);
        }

        public static TextView getTitleView(PreferenceTabHolder holder) {
            return holder.titleView;
        }

        public static ConstraintLayout getCardLayout(PreferenceTabHolder holder) {
            return holder.cardLayout;
        }

        public static ImageView getTabImage(PreferenceTabHolder holder) {
            return holder.tabImage;
        }

        public static RecyclerView getBookRecycler(PreferenceTabHolder holder) {
            return holder.bookRecycler;
        }
    }
}
