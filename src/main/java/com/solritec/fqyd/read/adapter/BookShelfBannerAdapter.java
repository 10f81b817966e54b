/*
 * Binds shelf banner entries for the Banner library's BannerAdapter, which calls onCreateHolder
 * and onBindView and supplies each entry with its position. Each entry is drawn either as a book
 * card (type 1) or as a full picture. A tap routes by the same type to the book detail screen, a
 * web page or a preference detail screen. The holder finds both view groups once, so either group
 * can be shown when the holder is reused.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.activity.PreferenceDetailActivity;
import com.solritec.fqyd.read.activity.ShowWebActivity;
import com.solritec.fqyd.read.bean.BookShelfBannerDataEntity;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.support.GlideImageLoader;

/**
 * 书架 轮播图UI
 */
public class BookShelfBannerAdapter extends BannerAdapter<BookShelfBannerDataEntity.BannerBean.BannerListBean, BookShelfBannerAdapter.BookCityHolder> {

    /**
     * Used for image loading and for starting the target screens; inflation uses the parent's
     * context instead.
     */
    public final Context context;

    public BookShelfBannerAdapter(Context context, List<BookShelfBannerDataEntity.BannerBean.BannerListBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public BookCityHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_book_shelf_banner, parent, false);
        return new BookCityHolder(view);
    }

    @Override
    public void onBindView(BookCityHolder holder, BookShelfBannerDataEntity.BannerBean.BannerListBean data, int position, int size) {

        // Type 1 shows the book card; type 2, type 3 and any other type show the full image.
        int type = data.getType();
        // 1 精选书籍 2 图片/H5 3推荐包
        if (type == 1) {
            // Both groups are set on every bind, since a reused holder may have shown the other
            // kind of banner.
            BookCityHolder.getPicImage(holder).setVisibility(View.GONE);
            BookCityHolder.getBookLayout(holder).setVisibility(View.VISIBLE);
            // Book cards use the shelf cover placeholder, and pictures use the banner placeholder.
            GlideImageLoader.getInstance().loadImageWithPlaceholder(context, data.getVer_pic(), R.drawable.book_shelf_bg, BookCityHolder.getBookCover(holder));
            BookCityHolder.getTitleText(holder).setText(data.getBookTitle());
            BookCityHolder.getAuthorText(holder).setText(data.getDesc());
        } else {
            BookCityHolder.getPicImage(holder).setVisibility(View.VISIBLE);
            BookCityHolder.getBookLayout(holder).setVisibility(View.GONE);
            GlideImageLoader.getInstance().loadImageWithPlaceholder(context, data.getImage(), R.drawable.bg_banner_placeholder, BookCityHolder.getPicImage(holder));
        }

        // The captured type is the one that chose the layout, so what the tap does always matches
        // what is drawn.
        holder.itemView.setOnClickListener(v -> {
            onBannerClick(type, data, position, v);
        });
    }

    // 1 精选书籍 2 图片/H5 3 推荐包
    private void onBannerClick(int type, BookShelfBannerDataEntity.BannerBean.BannerListBean data, int position, View v) {
        // Type 1 passes target_source as the book id, with a source string ending in the position,
        // so position 2 appends 2. Type 2 opens target_source as a web page, and type 3 passes
        // jump_id instead. Any other type is drawn as a picture, but a tap on it only reaches the
        // click tracker.
        if (type == 1) {
            // 精选书籍
            BookDetailActivity.start(context, data.getTarget_source(), "\u9996\u9875-\u4e66\u67b6-\u8f6e\u64ad\uff1a" + position);
        } else if (type == 2) {
            // 图片/H5
            ShowWebActivity.start(context, data.getTarget_source());
        } else if (type == 3) {
            // 推荐包
            PreferenceDetailActivity.start(context, data.getJump_id());
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Holds the picture view and the book card views together; onBindView decides which group is
     * visible.
     */
    public static class BookCityHolder extends RecyclerItemBaseHolder {

        public final ImageView picImage;
        public final RelativeLayout bookLayout;
        public final ImageView bookCover;
        public final TextView titleText;
        public final TextView authorText;

        public BookCityHolder(View itemView) {
            super(itemView);

            picImage = itemView.findViewById(R.id.img_pic);
            bookLayout = itemView.findViewById(R.id.rl_book);
            bookCover = itemView.findViewById(R.id.img_book);
            titleText = itemView.findViewById(R.id.tv_title);
            authorText = itemView.findViewById(R.id.tv_author);
        }

        public static ImageView getPicImage(BookCityHolder holder) {
            return holder.picImage;
        }

        public static RelativeLayout getBookLayout(BookCityHolder holder) {
            return holder.bookLayout;
        }

        public static ImageView getBookCover(BookCityHolder holder) {
            return holder.bookCover;
        }

        public static TextView getTitleText(BookCityHolder holder) {
            return holder.titleText;
        }

        public static TextView getAuthorText(BookCityHolder holder) {
            return holder.authorText;
        }
    }
}
