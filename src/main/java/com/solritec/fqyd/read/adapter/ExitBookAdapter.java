/*
 * Shows a list of books as cards and reports taps by position to a listener. onCreateViewHolder
 * inflates exit_book_item_layout into a BookViewHolder. onBindViewHolder then fills the title, the
 * read count and the cover from the book at that position, and attaches a click handler to the
 * card's container. A tap goes through onItemClick, which first forwards the position to
 * itemClickListener and then records the click with ThinkingData. setItemClickListener must be
 * called before items can be tapped, because onItemClick calls the listener directly.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.GlideImageLoader;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.ExitReTurnBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class ExitBookAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed in, and getItemCount reads its size directly.
     */
    public final List<ExitReTurnBean> books;
    public final Context context;
    /**
     * Overwritten on every onCreateViewHolder call, so it holds only the most recently inflated
     * item view.
     */
    public View rootView;
    public OnItemClickListener itemClickListener;

    public ExitBookAdapter(Context context, List<ExitReTurnBean> books) {
        this.context = context;
        this.books = books;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(context).inflate(R.layout.exit_book_item_layout, parent, false);
        return new BookViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookViewHolder bookViewHolder = (BookViewHolder) holder;
        BookViewHolder.getTitleView(bookViewHolder).setText(books.get(position).getTitle());
        // The count string is joined with a fixed suffix: if getRead_num_zh returns "120", the
        // text becomes "120人读过".
        BookViewHolder.getNumView(bookViewHolder).setText(books.get(position).getRead_num_zh() + "人读过");
        // book_shelf_bg is passed as the placeholder for the cover image.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, books.get(position).getVer_pic(), R.drawable.book_shelf_bg, BookViewHolder.getPicView(bookViewHolder));

        // The lambda keeps the position this holder was bound with.
        BookViewHolder.getContainer(bookViewHolder).setOnClickListener(view -> {
            onItemClick(position, view);
        });
    }

    /**
     * The listener gets the position before ThinkingData records the click on the tapped view.
     */
    private void onItemClick(int position, View view) {
        itemClickListener.onItemClick(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Looks up the four child views by id once per inflated item, so binding needs no further
     * findViewById calls.
     */
    public class BookViewHolder extends RecyclerItemBaseHolder {
        public final TextView numView;
        public final TextView titleView;
        public final ImageView picView;
        public final LinearLayout container;

        public BookViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_num);
            titleView = itemView.findViewById(R.id.tv_title);
            picView = itemView.findViewById(R.id.img_pic);
            container = itemView.findViewById(R.id.ll);
        }

        /**
         * Each static getter takes the holder as an argument and returns that holder's field.
         */
        public static TextView getTitleView(BookViewHolder bookViewHolder) {
            return bookViewHolder.titleView;
        }

        public static TextView getNumView(BookViewHolder bookViewHolder) {
            return bookViewHolder.numView;
        }

        public static ImageView getPicView(BookViewHolder bookViewHolder) {
            return bookViewHolder.picView;
        }

        public static LinearLayout getContainer(BookViewHolder bookViewHolder) {
            return bookViewHolder.container;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
