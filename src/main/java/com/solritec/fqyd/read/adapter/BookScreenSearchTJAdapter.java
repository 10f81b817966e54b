/*
 * Fills book rows from a list of BookListBean, reusing the search-result row layout. The score
 * view and its unit view are shown together only when a score exists and are hidden otherwise. The
 * bottom text and special label are handed to ClickUtils.bindStyledText, which decides how the
 * content line looks; the title, description and cover are set directly. Tapping a row opens the
 * book detail screen with a fixed source string that includes no keyword.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

/**
 * 书城搜索未找到 适配器
 */
public class BookScreenSearchTJAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Held by reference; the adapter only reads it, through get and size.
     */
    public final List<BookListBean> books;

    public BookScreenSearchTJAdapter(Context context, List<BookListBean> books) {
        this.context = context;
        this.books = books;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The view-type argument is unused, since every row is the same kind.
        View view = LayoutInflater.from(context).inflate(R.layout.boo_screen_layout2, viewGroup, false);
        return new BookScreenSearchTJHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BookScreenSearchTJHolder bookScreenSearchTJHolder = (BookScreenSearchTJHolder) holder;
        // The score starts hidden on every bind; the branch further down shows it again only when
        // this book has a score.
        BookScreenSearchTJHolder.getNumberText(bookScreenSearchTJHolder).setVisibility(View.GONE);
        if (getItemCount() > 0) {

            // The title is always plain text here, never parsed as HTML, and it is cleared when
            // empty so a reused row drops the previous title.
            if (!TextUtils.isEmpty(books.get(position).getTitle())) {
                BookScreenSearchTJHolder.getTitleText(bookScreenSearchTJHolder).setText(books.get(position).getTitle());
            } else {
                BookScreenSearchTJHolder.getTitleText(bookScreenSearchTJHolder).setText("");
            }
            //类型
            if (!TextUtils.isEmpty(books.get(position).getDesc())) {
                // There is no else branch, so an empty description leaves whatever text the reused
                // row had in the category view.
                BookScreenSearchTJHolder.getCatText(bookScreenSearchTJHolder).setText(books.get(position).getDesc());
            }
            // Unlike the other views, the content line gets no emptiness check here: the bottom
            // text and special label are passed on unchecked, and ClickUtils.bindStyledText
            // decides what shows.
            ClickUtils.bindStyledText(BookScreenSearchTJHolder.getContentText(bookScreenSearchTJHolder), books.get(position).getBottom_text(), books.get(position).getSpecial_label());

            // An empty cover clears the row's earlier load and shows the placeholder.
            GlideImageLoader.getInstance().loadImageWithPlaceholder(context, books.get(position).getVer_pic(), R.drawable.book_shelf_bg, BookScreenSearchTJHolder.getCoverImage(bookScreenSearchTJHolder));
            // The score and its unit switch together. A score of 9.1 shows both views, and an
            // empty score hides both, so the unit never appears beside a blank number.
            if (!TextUtils.isEmpty(books.get(position).getScore())) {
                BookScreenSearchTJHolder.getNumberText(bookScreenSearchTJHolder).setVisibility(View.VISIBLE);
                BookScreenSearchTJHolder.getNumberUnitText(bookScreenSearchTJHolder).setVisibility(View.VISIBLE);
                BookScreenSearchTJHolder.getNumberText(bookScreenSearchTJHolder).setText(books.get(position).getScore());
            } else {
                BookScreenSearchTJHolder.getNumberText(bookScreenSearchTJHolder).setVisibility(View.GONE);
                BookScreenSearchTJHolder.getNumberUnitText(bookScreenSearchTJHolder).setVisibility(View.GONE);
            }

            // Replaced on each bind, so a reused row opens its current book.
            bookScreenSearchTJHolder.itemView.setOnClickListener(v -> {
                openBookDetail(position, v);
            });
        }
    }

    /**
     * Uses the three-argument BookDetailActivity.start with a fixed source string, unlike the
     * search adapter, which joins in the keyword and passes a trailing 0.
     */
    private void openBookDetail(int position, View v) {
        BookDetailActivity.start(context, books.get(position).getBook_id(), "\u641c\u7d22\u9875\u9762-\u641c\u7d22\u5185\u5bb9\u672a\u641c\u5230\u63a8\u8350\u5185\u5bb9");
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Finds the same views as the search holder, plus tv_number_unit, which is shown and hidden
     * together with the score.
     */
    public static class BookScreenSearchTJHolder extends RecyclerItemBaseHolder {

        public final TextView numberText;
        public final TextView numberUnitText;
        public final TextView titleText;
        public final TextView catText;

        public final TextView contentText;
        public final ImageView coverImage;

        public BookScreenSearchTJHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.tv_number);
            numberUnitText = itemView.findViewById(R.id.tv_number_unit);
            titleText = itemView.findViewById(R.id.tv_title);
            catText = itemView.findViewById(R.id.tv_cat);
            contentText = itemView.findViewById(R.id.tv_content);
            coverImage = itemView.findViewById(R.id.img_bg);
        }

        public static TextView getNumberText(BookScreenSearchTJHolder holder) {
            return holder.numberText;
        }

        public static TextView getTitleText(BookScreenSearchTJHolder holder) {
            return holder.titleText;
        }

        public static TextView getCatText(BookScreenSearchTJHolder holder) {
            return holder.catText;
        }

        public static TextView getContentText(BookScreenSearchTJHolder holder) {
            return holder.contentText;
        }

        public static ImageView getCoverImage(BookScreenSearchTJHolder holder) {
            return holder.coverImage;
        }

        public static TextView getNumberUnitText(BookScreenSearchTJHolder holder) {
            return holder.numberUnitText;
        }
    }

}
