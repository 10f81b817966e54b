/*
 * Shows a ranked list of books, one row per entry in books, with a rank badge, a title, a cover
 * image and a styled tag line; tapping a row opens the book detail screen. setBooks replaces the
 * list and sectionName together, then redraws every row. On a tap, onItemClick combines
 * categoryName with the latest sectionName into a source string, passes it along with the book id,
 * and reports the click to the analytics tracker.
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
import com.solritec.fqyd.databinding.ItemLayoutBookCityItemStyle100Binding;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.holder.RecyclerItemViewBindingHolder;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

@SuppressLint("NotifyDataSetChanged")
public class BookCityItemStyle100Adapter extends
        RecyclerView.Adapter<RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle100Binding>> {
    public final Context context;
    /**
     * Not final, unlike categoryName: setBooks overwrites it on each refresh, so a click reports
     * the section name from the most recent setBooks call.
     */
    public String sectionName;
    public final String categoryName;
    public final List<BookListBean> books = new ArrayList<>();

    public BookCityItemStyle100Adapter(Context context, String categoryName) {
        this.context = context;
        this.categoryName = categoryName;
    }

    @Override
    @NonNull
    public RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle100Binding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLayoutBookCityItemStyle100Binding binding = ItemLayoutBookCityItemStyle100Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerItemViewBindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewBindingHolder<ItemLayoutBookCityItemStyle100Binding> holder,
                                 int position) {
        ItemLayoutBookCityItemStyle100Binding binding = holder.getBinding();
        //排名
        if (position == 0) {
            // Text is cleared for the top three ranks because a recycled holder may still show a
            // number from a lower rank; the badge image alone marks first, second and third.
            binding.tvNumber.setText("");
            binding.tvNumber.setBackgroundResource(R.mipmap.icon_label_one);
        } else if (position == 1) {
            binding.tvNumber.setText("");
            binding.tvNumber.setBackgroundResource(R.mipmap.icon_label_two);
        } else if (position == 2) {
            binding.tvNumber.setText("");
            binding.tvNumber.setBackgroundResource(R.mipmap.icon_label_three);
        } else {
            // From index 3 on, the badge shows the one-based rank, so position 3 displays "4" and
            // position 9 displays "10".
            binding.tvNumber.setBackgroundResource(R.mipmap.icon_label_other);
            binding.tvNumber.setText(String.valueOf(position + 1));
        }
        //标题
        if (!TextUtils.isEmpty(books.get(position).getTitle())) {
            binding.tvTitle.setText(books.get(position).getTitle());
        } else {
            // An empty or null title explicitly clears the view, so a reused row never keeps the
            // previous book's title.
            binding.tvTitle.setText("");
        }
        // book_shelf_bg is passed as the placeholder for the cover load.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, books.get(position).getVer_pic(), R.drawable.book_shelf_bg, binding.ivCover);
        ClickUtils.bindStyledText(binding.tvTag, books.get(position).getBottom_label(),
                books.get(position).getSpecial_label());
        // The bind-time position is captured, and books is indexed only at tap time; because
        // setBooks calls notifyDataSetChanged, every row is rebound after a replacement, and each
        // captured index then refers to the new list.
        binding.getRoot().setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public void setBooks(List<BookListBean> bookListBeans, String name) {
        sectionName = name;
        // Copies the caller's entries into the adapter's own list instead of keeping the caller's
        // reference, so later edits to the passed list don't change what is shown.
        books.clear();
        books.addAll(bookListBeans);
        notifyDataSetChanged();
    }

    private void onItemClick(int position, View v) {
        // With categoryName "A" and sectionName "B" this yields "首页-书城-A-B"; a null name is
        // concatenated as the text "null".
        String fromSource = "首页-书城-" + categoryName + "-" + sectionName;
        BookDetailActivity.start(context, books.get(position).getBook_id(), fromSource);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }
}
