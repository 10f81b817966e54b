/*
 * Renders chapter rows for the catalog, styling each title by state: the selected row is bold in
 * the theme's select font color, read rows use the normal font color, and unread rows use it at
 * half alpha. setChapters and setSelectedPosition both call notifyDataSetChanged, so every visible
 * row rebinds and picks up the new selection and current theme colors. A row tap moves the
 * selection first and then reports the position through clickListener, which must be set before
 * any tap.
 */
package com.solritec.fqyd.ireader.catalog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;

import app.reader.setting.ReaderSettings;

/**
 * 章节列表适配器
 */
public class ChapterAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own copy, refilled by setChapters, so changes to the caller's list show only
     * after another setChapters call.
     */
    public final ArrayList<ItemChapterBean> chapters = new ArrayList<>();
    public OnItemClickListener clickListener;
    /**
     * Starts at 0, so the first row is highlighted until a position is set.
     */
    public int selectedPosition = 0;
    public final Context context;

    public ChapterAdapter(Context context) {
        this.context = context;
    }

    /**
     * 章节点击时的回调
     *
     * @param position 点击项位置
     */
    private void onItemClick(int position, View v) {
        // The highlight moves before the callback, so it follows the tap even if the host does
        // nothing.
        setSelectedPosition(position);
        clickListener.onItemClick(position);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置并刷新章节列表数据
     */
    public void setChapters(ArrayList<ItemChapterBean> chapterList) {
        chapters.clear();
        chapters.addAll(chapterList);
        notifyDataSetChanged();
    }


    /**
     * 设置当前选中项
     */
    public void setSelectedPosition(int position) {
        // A full notifyDataSetChanged is used instead of notifying only the old and new rows, so
        // every visible row rebinds.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChapterAdapter.ChapterViewHolder viewHolder = (ChapterAdapter.ChapterViewHolder) holder;
        // Views are recycled, so the spacer is set both ways: shown only on row 0 and hidden on
        // every other row.
        viewHolder.spaceView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        ItemChapterBean item = chapters.get(position);
        viewHolder.titleView.setText(item.getTitle());

        // Colors are read from the theme on every bind, so a theme change appears on the next
        // rebind.
        int colorNormal = ColorUtils.getColor(ReaderSettings.getInstance().getReadTheme().getFontColor());
        int colorSelected = ColorUtils.getColor(ReaderSettings.getInstance().getReadTheme().getSelectFontColor());

        // Selection is checked before read state, so a selected chapter is bold even if it is
        // unread.
        if (selectedPosition == position) {
            // ✅ 当前章节：高亮显示并加粗
            viewHolder.titleView.setTextColor(colorSelected);
            viewHolder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // ✅ 普通章节
            if (item.isRead()) {
                // 已读章节颜色 = 主字体色（正常不透明）
                viewHolder.titleView.setTextColor(colorNormal);
                viewHolder.titleView.setTypeface(Typeface.DEFAULT);
            } else {
                // ✅ 未读章节：颜色变淡（0.5 透明度）
                viewHolder.titleView.setTextColor(ColorUtils.setAlphaComponent(colorNormal, 0.5f));
                viewHolder.titleView.setTypeface(Typeface.DEFAULT);
            }
        }

        // isDownload returns an int: 0 shows "免费" and any other value shows "已下载".
        if (item.isDownload() == 0) {
            viewHolder.downloadStatusView.setText("免费");
        } else {
            viewHolder.downloadStatusView.setText("已下载");
        }
        // The status label is always half alpha of the normal font color, whatever the selection
        // or read state.
        viewHolder.downloadStatusView.setTextColor(ColorUtils.setAlphaComponent(colorNormal, 0.5f));

        // A new listener is set on every bind, so a recycled holder reports the position of its
        // latest bind.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));

    }


    @Override
    public int getItemCount() {
        return chapters.size();
    }

    /**
     * 获取当前选中章节位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_ireader_chapter, parent, false);
        return new ChapterAdapter.ChapterViewHolder(view);
    }

    public class ChapterViewHolder extends RecyclerItemBaseHolder {
        public final TextView titleView;
        public final TextView downloadStatusView;
        public final Space spaceView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            // R.id.space is the spacer toggled per row in onBindViewHolder.
            titleView = itemView.findViewById(R.id.category_tv_chapter);
            downloadStatusView = itemView.findViewById(R.id.tvDownloadStatus);
            spaceView = itemView.findViewById(R.id.space);
        }
    }
}
