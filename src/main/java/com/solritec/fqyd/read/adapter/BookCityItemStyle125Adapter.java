/*
 * Shows books as a cover, a title and a styled bottom hint; tapping one opens its detail screen
 * with a source string built from the fixed categoryName and sectionName. The adapter owns its
 * list: setBooks clears it, copies in the caller's entries and redraws every row, and binding and
 * clicks read from that list.
 */
package com.solritec.fqyd.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ItemLayoutBookCityItemStyle125Binding;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemViewBindingHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

@SuppressLint("NotifyDataSetChanged")
public class BookCityItemStyle125Adapter extends
        RecyclerView.Adapter<RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle125Binding>> {
    public final Context context;
    public final String categoryName;
    public final String sectionName;
    /**
     * Its size is the item count, so an empty list shows no rows.
     */
    public final List<BookListBean> books = new ArrayList<>();

    public BookCityItemStyle125Adapter(Context context, String categoryName, String sectionName) {
        this.context = context;
        this.categoryName = categoryName;
        this.sectionName = sectionName;
    }

    @Override
    @NonNull
    public RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle125Binding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLayoutBookCityItemStyle125Binding binding = ItemLayoutBookCityItemStyle125Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerItemViewBindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle125Binding> holder,
                                 int position) {
        ItemLayoutBookCityItemStyle125Binding binding = holder.getBinding();
        // Fetched once per bind and captured by the click lambda, so a tap opens the book that was
        // bound to the row rather than re-reading by position.
        BookListBean bookListBean = books.get(position);
        // book_shelf_bg is passed as the placeholder for the cover load.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, bookListBean.getVer_pic(), R.drawable.book_shelf_bg, binding.ivCover);
        if (!TextUtils.isEmpty(bookListBean.getTitle())) {
            binding.tvTitle.setText(bookListBean.getTitle());
        } else {
            // Clearing stops a recycled row from showing the previous book's title.
            binding.tvTitle.setText("");
        }
        //底部提示，使用特殊颜色
        ClickUtils.bindStyledText(binding.tvContent, bookListBean.getBottom_text(),
                bookListBean.getSpecial_label());
        binding.getRoot().setOnClickListener(v -> onItemClick(bookListBean, v));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }


    public void setBooks(List<BookListBean> bookListBeans) {
        books.clear();
        // Copies the caller's entries, so later edits to the passed list don't change the display
        // until setBooks is called again.
        books.addAll(bookListBeans);
        notifyDataSetChanged();
    }

    private void onItemClick(BookListBean bookListBean, View v) {
        // With categoryName "A" and sectionName "B" this yields "首页-书城-A-B"; a null name is
        // concatenated as "null".
        String fromSource = "首页-书城-" + categoryName + "-" + sectionName;
        BookDetailActivity.start(context, bookListBean.getBook_id(), fromSource);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }
}
