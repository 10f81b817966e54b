/*
 * Shows reading-history entries in a RecyclerView and lets the user switch it into a multi-select
 * mode for deletion. setData, setEditMode and selectAll change the adapter's state and then rebind
 * every row. onBindViewHolder turns each ReadHistoryDBBean into a row, and the operation button's
 * label is chosen from whether the bookshelf already holds the book. A tap on the button either
 * saves the book with ReadDbManager and rebinds that row, or opens the reader. A tap on the row
 * toggles the bean's check flag and posts the selection state on the EventBus in edit mode, and
 * opens the book detail page otherwise.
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

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.widget.RoundView.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import app.bookshelf.history.BookshelfAddUtils;
import app.bookshelf.history.ReadDbManager;

import app.support.GlideImageLoader;

import event.EventBus;

public class BrowsingHistoryAdapter extends RecyclerView.Adapter<BrowsingHistoryAdapter.HistoryViewHolder> {

    public final Context context;
    /**
     * The adapter owns this list. setData replaces its contents, and getItems hands out this same
     * list, so a caller that changes it must notify the adapter itself.
     */
    public final List<ReadHistoryDBBean> items = new ArrayList<>();
    public boolean editMode = false;

    public BrowsingHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the beans into the adapter's own list, so a later change to the caller's list has no
     * effect here until setData is called again.
     */
    public void setData(List<ReadHistoryDBBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Sets the check flag on every bean and rebinds the rows. Unlike a single tap, it does not
     * send event 4387.
     */
    public void selectAll(boolean isSelectAll) {
        for (ReadHistoryDBBean item : items) {
            item.setCheck(isSelectAll);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_browsing_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        ReadHistoryDBBean book = items.get(position);

        // The label set here is what onActionClick tests later, so the two texts and that branch
        // must be changed together.
        if (BookshelfAddUtils.getInstance().existsInBookshelf(book.getBook_id())) {
            holder.getOperationButton().setText("去阅读");
            holder.getOperationButton().setTextColor(ColorUtils.getColor(R.color.color_98999A));
            holder.getOperationButton().getDelegate().setStrokeColor(ColorUtils.getColor(R.color.color_98999A));
        }else{
            holder.getOperationButton().setText("加入书架");
            holder.getOperationButton().setTextColor(ColorUtils.getColor(R.color.color_main));
            holder.getOperationButton().getDelegate().setStrokeColor(ColorUtils.getColor(R.color.color_main));
        }

        // The position is captured at bind time, and onActionClick passes it to notifyItemChanged.
        holder.getOperationButton().setOnClickListener(v -> {
            onActionClick(holder, book, position, v);
        });

        // In edit mode the check icon takes the place of the operation button. The two icon
        // resources must match the ones onItemClick swaps between.
        if (editMode) {
            holder.getDeleteIcon().setVisibility(View.VISIBLE);
            holder.getOperationButton().setVisibility(View.GONE);
            if(book.isCheck()){
                holder.getDeleteIcon().setImageResource(R.mipmap.yuan_red);
            }else{
                holder.getDeleteIcon().setImageResource(R.mipmap.check_hui);
            }

        } else {
            holder.getDeleteIcon().setVisibility(View.GONE);
            holder.getOperationButton().setVisibility(View.VISIBLE);
        }

        // An empty title clears the text. An empty chapter leaves whatever text the reused view
        // already holds.
        if (!TextUtils.isEmpty(book.getTitle())) {
            holder.getTitleView().setText(book.getTitle());
        } else {
            holder.getTitleView().setText("");
        }
        if (!TextUtils.isEmpty(book.getChapterName())) {
            holder.getContentView().setText(book.getChapterName());
        }
        // The timestamp is stored in epoch seconds and shown to the minute, as "yyyy-MM-dd
        // HH:mm".
        String publishTime = TimeUtils.millis2String(book.getTimestamp() * 1000, "yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(publishTime)) {
            holder.getTimeView().setText(publishTime);
        }
        // The cover loads into the reused ImageView with book_shelf_bg as the placeholder, so an
        // earlier cover is replaced even before the new one arrives.
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, book.getVer_pic(), R.drawable.book_shelf_bg, holder.getBgImage());

        holder.itemView.setOnClickListener(v -> onItemClick(book,holder, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The branch is chosen from the button's current text. After saveReadHistory(book, true), the
     * row is rebound, and existsInBookshelf then decides the label again.
     */
    private void onActionClick(HistoryViewHolder holder,ReadHistoryDBBean book, int position, View v) {
        if(TextUtils.equals(holder.getOperationButton().getText(), "加入书架")){
            ReadDbManager.getInstance().saveReadHistory(book,true);
            notifyItemChanged(position);
        }else{
            ReadActivity.startActivity(context, book.getBook_id(), "阅读记录-浏览历史");
        }
        // The click is tracked after either branch has run.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The icon is swapped directly on the holder rather than through notifyItemChanged, so only
     * this row's image changes.
     */
    private void onItemClick(ReadHistoryDBBean book,HistoryViewHolder holder, View v) {
        if (editMode) {
            boolean isChecked = book.isCheck();
            if(isChecked){
                holder.getDeleteIcon().setImageResource(R.mipmap.check_hui);
                book.setCheck(false);
            }else{
                holder.getDeleteIcon().setImageResource(R.mipmap.yuan_red);
                book.setCheck(true);
            }
            // Event 4387 carries true unless every item is checked
            int checkedCount = getCheckedCount();
            if(checkedCount == 0){
                EventBus.getInstance().send(4387,true);
            }else{
                EventBus.getInstance().send(4387,checkedCount == items.size() ? false:true);
            }
        } else {
            BookDetailActivity.start(context, book.getBook_id(),"阅读记录-浏览历史");

        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Counts the beans whose check flag is set, walking the whole list on each call.
     */
    public int getCheckedCount(){
        int count = 0;
        for(ReadHistoryDBBean item : items){
            if(item.isCheck()){
                count++;
            }
        }
        return count;
    }
    public List<ReadHistoryDBBean> getItems() {
        return items;
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    public static class HistoryViewHolder extends RecyclerItemBaseHolder {
        public final RoundTextView operationButton;
        public final TextView timeView;
        public final TextView titleView;
        public final TextView contentView;
        public final ImageView deleteIcon;
        public final ImageView bgImage;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            operationButton = itemView.findViewById(R.id.tvOperation);
            timeView = itemView.findViewById(R.id.tv_time);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            bgImage = itemView.findViewById(R.id.img_bg);
        }

        public RoundTextView getOperationButton() {
            return operationButton;
        }

        public ImageView getDeleteIcon() {
            return deleteIcon;
        }

        public TextView getTitleView() {
            return titleView;
        }
        public TextView getContentView() {
            return contentView;
        }
        public TextView getTimeView() {
            return timeView;
        }
        public ImageView getBgImage() {
            return bgImage;
        }
    }
}
