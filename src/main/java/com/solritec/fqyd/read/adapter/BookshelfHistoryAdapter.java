/*
 * Lists bookshelf history entries in two modes. In normal mode each row shows a button whose text
 * depends on whether BookshelfAddUtils reports the book as already on the bookshelf; the button
 * either adds the book or starts reading, and tapping the row opens book detail. In edit mode the
 * button is hidden and a check icon is shown. Tapping a row then toggles the check flag stored on
 * the bean itself and posts the new state on EventBus event 4387. setHistories, setEditMode and
 * setAllChecked each rebind every row. Callers read the selection back through getHistories and
 * getCheckedCount.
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
import com.solritec.fqyd.db.bean.BookshelfHistoryDBBean;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.widget.RoundView.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import app.bookshelf.history.BookshelfAddUtils;

import app.support.GlideImageLoader;

import event.EventBus;

public class BookshelfHistoryAdapter extends RecyclerView.Adapter<BookshelfHistoryAdapter.HistoryHolder> {
    public final Context context;
    public final List<BookshelfHistoryDBBean> histories = new ArrayList<>();
    /**
     * Decides per bind whether rows show the check icon or the operation button, and what tapping
     * a row does.
     */
    public boolean editMode = false;

    public BookshelfHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * The action is chosen from the button's current text, so it depends on onBindViewHolder
     * having set that text from existsInBookshelf. After an add, notifyItemChanged rebinds the
     * row, and the text is recomputed from the bookshelf state.
     */
    private void onOperationClick(HistoryHolder holder, BookshelfHistoryDBBean bean, int position, View v) {
        // This string must match the one set in onBindViewHolder exactly; changing one without the
        // other sends every tap to the reading branch.
        if (TextUtils.equals(HistoryHolder.getOperationView(holder).getText(), "加入书架")) {
            BookshelfAddUtils.getInstance().addFromBookshelfHistory(bean, true);
            // Uses the position captured at bind time, which holds as long as the list has not
            // been reordered since that bind.
            notifyItemChanged(position);
        } else {
            //进入阅读
            ReadActivity.startActivity(context, bean.getBook_id(), "阅读记录-书架历史");
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onItemClick(BookshelfHistoryDBBean bean, HistoryHolder holder, View v) {
        // In edit mode the icon is swapped directly on the holder instead of rebinding, and the
        // flag is flipped on the bean, so a later rebind shows the same state.
        if (editMode) {
            //更新状态
            if (bean.isCheck()) {
                HistoryHolder.getDeleteView(holder).setImageResource(R.mipmap.check_hui);
                bean.setCheck(false);
            } else {
                HistoryHolder.getDeleteView(holder).setImageResource(R.mipmap.yuan_red);
                bean.setCheck(true);
            }
            // The posted value is true unless every entry is checked. Example with 3 entries: 0
            // checked posts true, 1 checked posts true, and 3 checked posts false.
            int count = getCheckedCount();
            if (count == 0) {
                EventBus.getInstance().post(4387, true);
            } else {
                EventBus.getInstance().post(4387, count != histories.size());
            }
        } else {
            //进入书籍详情
            BookDetailActivity.start(context, bean.getBook_id(), "阅读记录-书架历史");
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Counts by scanning the check flags of all beans, so the result always reflects toggles and
     * setAllChecked without any separate counter.
     */
    public int getCheckedCount() {
        int count = 0;
        for (BookshelfHistoryDBBean bean : histories) {
            if (bean.isCheck()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        BookshelfHistoryDBBean bean = histories.get(position);

        //按钮状态
        boolean exists = BookshelfAddUtils.getInstance().existsInBookshelf(bean.getBook_id());
        // Both branches apply the same colour and stroke; only the label text, which
        // onOperationClick reads back, differs.
        if (exists) {
            HistoryHolder.getOperationView(holder).setText("去阅读");
            HistoryHolder.getOperationView(holder).setTextColor(ColorUtils.getColor(R.color.color_main));
            HistoryHolder.getOperationView(holder).getDelegate().setStrokeColor(ColorUtils.getColor(R.color.color_main));
        } else {
            HistoryHolder.getOperationView(holder).setText("加入书架");
            HistoryHolder.getOperationView(holder).setTextColor(ColorUtils.getColor(R.color.color_main));
            HistoryHolder.getOperationView(holder).getDelegate().setStrokeColor(ColorUtils.getColor(R.color.color_main));
        }
        // The listener captures this holder, bean and position, replacing the one from any earlier
        // bind of the holder.
        HistoryHolder.getOperationView(holder).setOnClickListener(v -> onOperationClick(holder, bean, position, v));
        //状态更新
        if (editMode) {
            HistoryHolder.getDeleteView(holder).setVisibility(View.VISIBLE);
            HistoryHolder.getOperationView(holder).setVisibility(View.GONE);
            // The icon is set from the bean's flag on every bind, so setAllChecked and recycling
            // show the stored state.
            if (bean.isCheck()) {
                HistoryHolder.getDeleteView(holder).setImageResource(R.mipmap.yuan_red);
            } else {
                HistoryHolder.getDeleteView(holder).setImageResource(R.mipmap.check_hui);
            }
        } else {
            // Leaving edit mode hides the icons but does not clear the beans' check flags.
            HistoryHolder.getDeleteView(holder).setVisibility(View.GONE);
            HistoryHolder.getOperationView(holder).setVisibility(View.VISIBLE);
        }
        //书籍标题
        if (!TextUtils.isEmpty(bean.getTitle())) {
            HistoryHolder.getTitleView(holder).setText(bean.getTitle());
        } else {
            // Cleared explicitly so that a recycled row does not keep the previous book's title.
            HistoryHolder.getTitleView(holder).setText("");
        }
        //书籍图片
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, bean.getVer_pic(), R.drawable.book_shelf_bg, HistoryHolder.getBackgroundView(holder));
        // In edit mode the tap toggles the row's check; otherwise it opens book detail with the
        // same source label used by the reading button.
        holder.itemView.setOnClickListener(v -> onItemClick(bean, holder, v));
        //根据阅读状态区分
        if (bean.getRead_status() == 0) {//显示作者和加入书架时间
            // read_status 0 shows the author and a date only. Any other value shows the chapter
            // name and the time to the minute. timestamp is in seconds.
            String formatDate = TimeUtils.millis2String(bean.getTimestamp() * 1000, "yyyy-MM-dd");
            // The author text is written only when it is non-empty; otherwise the content view
            // keeps whatever it held before.
            if (!TextUtils.isEmpty(bean.getAuthor())) {
                HistoryHolder.getContentView(holder).setText(bean.getAuthor());
            }
            if (!TextUtils.isEmpty(formatDate)) {
                HistoryHolder.getTimeView(holder).setText("加入书架时间：" + formatDate);
            }
        } else {//显示章节名和时间
            // Same seconds-to-milliseconds conversion as above, but formatted to the minute and
            // shown without a prefix.
            String formatDate = TimeUtils.millis2String(bean.getTimestamp() * 1000, "yyyy-MM-dd HH:mm");
            if (!TextUtils.isEmpty(bean.getChapterName())) {
                HistoryHolder.getContentView(holder).setText(bean.getChapterName());
            }
            if (!TextUtils.isEmpty(formatDate)) {
                HistoryHolder.getTimeView(holder).setText(formatDate);
            }
        }
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bookshelf_history, parent, false);
        return new HistoryHolder(view);
    }

    /**
     * Copies the entries into the adapter's own list; list must not be null, because
     * ArrayList.addAll throws on null.
     */
    public void setHistories(List<BookshelfHistoryDBBean> list) {
        histories.clear();
        histories.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so that the icons and buttons switch together. Check flags already set on
     * the beans are kept.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every bean and redraws all rows, but it does not post event 4387 the way a
     * single tap does.
     */
    public void setAllChecked(boolean b) {
        for (BookshelfHistoryDBBean bean : histories) {
            bean.setCheck(b);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    /**
     * Returns the adapter's live list, not a copy; changes made through it show up only after a
     * notify call.
     */
    public List<BookshelfHistoryDBBean> getHistories() {
        return histories;
    }

    /**
     * Looks up every view of a history row once, at inflation, so binds avoid repeated
     * findViewById calls.
     */
    public static class HistoryHolder extends RecyclerItemBaseHolder {
        public final RoundTextView operationView;
        public final TextView timeView;
        public final TextView titleView;
        public final TextView contentView;
        public final ImageView deleteView;
        public final ImageView backgroundView;

        public HistoryHolder(View itemView) {
            super(itemView);
            operationView = itemView.findViewById(R.id.tvOperation);
            timeView = itemView.findViewById(R.id.tv_time);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            deleteView = itemView.findViewById(R.id.img_delete);
            backgroundView = itemView.findViewById(R.id.img_bg);
        }

        public static RoundTextView getOperationView(HistoryHolder holder) {
            return holder.operationView;
        }

        public static ImageView getDeleteView(HistoryHolder holder) {
            return holder.deleteView;
        }

        public static TextView getTitleView(HistoryHolder holder) {
            return holder.titleView;
        }

        public static ImageView getBackgroundView(HistoryHolder holder) {
            return holder.backgroundView;
        }

        public static TextView getContentView(HistoryHolder holder) {
            return holder.contentView;
        }

        public static TextView getTimeView(HistoryHolder holder) {
            return holder.timeView;
        }
    }
}
