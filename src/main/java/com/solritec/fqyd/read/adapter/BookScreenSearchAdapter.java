/*
 * Shows search results as book rows, one shared layout per row, with a holder that finds its views
 * once. Each bind copies score, title, bottom text, description and cover from the entry at that
 * position in the list. When useHtml is set, the title and bottom text are parsed as HTML before
 * display; otherwise they are set as plain strings. The list is stored by reference and never
 * copied, so the item count and each bind follow whatever the caller puts in it. The caller must
 * notify the adapter after changing the list.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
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

import app.support.GlideImageLoader;

/**
 * 书城搜索 适配器
 */
public class BookScreenSearchAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Fixed for the adapter's lifetime; it picks Html.fromHtml or a plain setText for both the
     * title and the bottom text.
     */
    public final boolean useHtml;
    /**
     * Not used in binding at all; it is only joined into the source string passed to
     * BookDetailActivity.start when a row is tapped.
     */
    public final String keyword;
    public final List<BookListBean> books;

    public BookScreenSearchAdapter(Context context, List<BookListBean> books, boolean useHtml, String keyword) {
        this.context = context;
        this.books = books;
        this.useHtml = useHtml;
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The second parameter is the view type RecyclerView passes, always 0 here because
        // getItemViewType is not overridden; it is ignored since every row uses one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.boo_screen_layout2, viewGroup, false);
        return new BookScreenSearchHolder(view);
    }

    /**
     * Title and cover are always written. Other fields are written only when non-empty; an empty
     * value leaves whatever a recycled holder already shows in that view.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BookScreenSearchHolder bookScreenSearchHolder = (BookScreenSearchHolder) holder;
        // getItemCount is books.size(), so this check fails only for an empty list, and then
        // nothing below runs.
        if (getItemCount() > 0) {

            if (!TextUtils.isEmpty(books.get(position).getScore())) {
                BookScreenSearchHolder.getNumberText(bookScreenSearchHolder).setText(books.get(position).getScore());
            }
            // With HTML on, a title such as <b>key</b>word shows the tagged part bold; with it
            // off, the same string shows its tags as literal characters.
            if (useHtml) {
                if (!TextUtils.isEmpty(books.get(position).getTitle())) {
                    //标题
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The flags overload exists from API 24; FROM_HTML_MODE_LEGACY gives the
                        // same layout as the one-argument form used on older devices.
                        BookScreenSearchHolder.getTitleText(bookScreenSearchHolder).setText(Html.fromHtml(books.get(position).getTitle(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        BookScreenSearchHolder.getTitleText(bookScreenSearchHolder).setText(Html.fromHtml(books.get(position).getTitle()));
                    }
                } else {
                    // An empty title is cleared rather than skipped, so a reused row never keeps
                    // another book's title.
                    BookScreenSearchHolder.getTitleText(bookScreenSearchHolder).setText("");
                }
            } else {
                if (!TextUtils.isEmpty(books.get(position).getTitle())) {
                    BookScreenSearchHolder.getTitleText(bookScreenSearchHolder).setText(books.get(position).getTitle());
                } else {
                    BookScreenSearchHolder.getTitleText(bookScreenSearchHolder).setText("");
                }
            }
            if (useHtml) {
                if (!TextUtils.isEmpty(books.get(position).getBottom_text())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Same API 24 split as the title.
                        BookScreenSearchHolder.getContentText(bookScreenSearchHolder).setText(Html.fromHtml(books.get(position).getBottom_text(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        BookScreenSearchHolder.getContentText(bookScreenSearchHolder).setText(Html.fromHtml(books.get(position).getBottom_text()));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(books.get(position).getBottom_text())) {
                    BookScreenSearchHolder.getContentText(bookScreenSearchHolder).setText(books.get(position).getBottom_text());
                }
            }

            //类型
            if (!TextUtils.isEmpty(books.get(position).getDesc())) {
                // The description goes into the category view (tv_cat), not the content view.
                BookScreenSearchHolder.getCatText(bookScreenSearchHolder).setText(books.get(position).getDesc());
            }
            // An empty cover clears the row's earlier load and shows the placeholder.
            GlideImageLoader.getInstance().loadImageWithPlaceholder(context, books.get(position).getVer_pic(), R.drawable.book_shelf_bg, BookScreenSearchHolder.getCoverImage(bookScreenSearchHolder));

            // A new listener replaces the old one on every bind, so a reused row opens the book it
            // now shows.
            bookScreenSearchHolder.itemView.setOnClickListener(v -> {
                openBookDetail(position, v);
            });
        }
    }

    /**
     * Opens the detail screen for the row's book_id with a source string that ends in the keyword,
     * plus a trailing 0, then hands the tapped view to
     * ThinkingDataAutoTrackHelper.trackViewOnClick. The keyword is joined with plain string
     * concatenation, so a null keyword becomes the text null.
     */
    private void openBookDetail(int position, View v) {
        BookDetailActivity.start(context, books.get(position).getBook_id(), "\u641c\u7d22\u9875\u9762-\u641c\u7d22\u5185\u5bb9\uff1a" + keyword, 0);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Finds the row's five views once at creation. The static getters return those fields, which
     * lets the adapter read them through the class.
     */
    public static class BookScreenSearchHolder extends RecyclerItemBaseHolder {

        public final TextView numberText;
        public final TextView titleText;
        public final TextView catText;

        public final TextView contentText;
        public final ImageView coverImage;

        public BookScreenSearchHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.tv_number);
            titleText = itemView.findViewById(R.id.tv_title);
            catText = itemView.findViewById(R.id.tv_cat);
            contentText = itemView.findViewById(R.id.tv_content);
            coverImage = itemView.findViewById(R.id.img_bg);
        }

        public static TextView getNumberText(BookScreenSearchHolder holder) {
            return holder.numberText;
        }

        public static TextView getTitleText(BookScreenSearchHolder holder) {
            return holder.titleText;
        }

        public static TextView getContentText(BookScreenSearchHolder holder) {
            return holder.contentText;
        }

        public static TextView getCatText(BookScreenSearchHolder holder) {
            return holder.catText;
        }

        public static ImageView getCoverImage(BookScreenSearchHolder holder) {
            return holder.coverImage;
        }
    }

}
