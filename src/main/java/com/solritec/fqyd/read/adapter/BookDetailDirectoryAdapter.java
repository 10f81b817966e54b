/*
 * Lists a book's chapter titles and passes a tapped chapter to a host-supplied listener.
 * setChapters replaces the list, appendChapters adds to its end, and both redraw everything. Each
 * bind sets the title and a click handler on the row's container, which calls
 * ChapterSelectListener and then logs the click with ThinkingData.
 */
package com.solritec.fqyd.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.BooklistChapterBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class BookDetailDirectoryAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-owned list; callers' lists are copied in, so later changes to them do not show until
     * another set or append call.
     */
    private final List<BooklistChapterBean.DataBean> chapters = new ArrayList<>();
    private final Context context;
    /**
     * Stays null until setListener is called, and onChapterClick dereferences it, so it must be
     * set before any row can be tapped.
     */
    private ChapterSelectListener listener;

    public BookDetailDirectoryAdapter(Context ctx) {
        context = ctx;
    }

    /**
     * Adds to the end without clearing, so passing the same page twice shows its chapters twice.
     */
    public void appendChapters(List<BooklistChapterBean.DataBean> data) {
        chapters.addAll(data);
        notifyDataSetChanged();
    }

    public void setChapters(List<BooklistChapterBean.DataBean> data) {
        chapters.clear();
        chapters.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(ChapterSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_layout_book_detail_diretory, parent, false);
        return new ChapterHolder(layout);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChapterHolder chapterHolder = (ChapterHolder) holder;
        BooklistChapterBean.DataBean chapterBean = chapters.get(position);
        chapterHolder.titleView.setText(chapterBean.getTitle());
        // The handler sits on the inner container (R.id.ll), not on itemView, and captures the
        // bean bound now, so a recycled row reports its current chapter.
        chapterHolder.container.setOnClickListener(v -> onChapterClick(chapterBean, v));
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    /**
     * Looks up the title text and the clickable container once per inflated row.
     */
    public static class ChapterHolder extends RecyclerItemBaseHolder {
        private final TextView titleView;
        private final LinearLayout container;

        public ChapterHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            container = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Forwards the chapter before tracking; if the listener throws, the click is not tracked.
     */
    private void onChapterClick(BooklistChapterBean.DataBean chapterBean, View v) {
        listener.onChapterSelected(chapterBean);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ChapterSelectListener {
        void onChapterSelected(BooklistChapterBean.DataBean chapterBean);
    }
}
