/*
 * Shows a "readers also like" strip of book covers with titles and scores, holding at most eight
 * rows. The list is passed in the constructor and kept by reference, with no update methods, so
 * the caller must notify the adapter after changing that list. Tapping a row opens
 * BookDetailActivity for that book with a fixed source label and logs the click.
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
import com.solritec.fqyd.read.bean.CategoryBooksBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.List;

import app.support.GlideImageLoader;

public class BookDetailLikeItemAdapter extends RecyclerView.Adapter {
  private final Context context;

  /**
   * The caller's own list, not a copy, so getItemCount and clicks follow whatever that list holds.
   */
  private final List<CategoryBooksBean.DataBean> books;
  public BookDetailLikeItemAdapter(Context ctx, List<CategoryBooksBean.DataBean> list){
    context = ctx;
    books=list;
  }
  private void onItemClick(int position, View v){
    BookDetailActivity.start(context, books.get(position).getBook_id(), "书籍详情页面-本书读者还喜欢");
    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public int getItemCount() {
    // Caps the row count at eight: 12 books give 8 rows and 5 books give 5.
    if(books.size()>8){
      return 8;
    }else {
      return books.size();
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    LikeItemHolder hiringHolder=(LikeItemHolder)holder;
     if (!TextUtils.isEmpty(books.get(position).getTitle())){
       hiringHolder.getTitleView().setText(books.get(position).getTitle());

     }
     // The score string goes through Float.parseFloat, so "8" displays as "8.0"; a non-numeric
     // score throws NumberFormatException during the bind.
     if (!TextUtils.isEmpty(books.get(position).getScore())){
       float sroce = Float.parseFloat(books.get(position).getScore());
       hiringHolder.getContentView().setText(sroce + "");
     }
     // Shows book_shelf_bg while loading or in place of a missing cover.
     GlideImageLoader.getInstance().loadImageWithPlaceholder(context, books.get(position).getVer_pic(), R.drawable.book_shelf_bg,hiringHolder.getCoverView());
    // The click looks up books.get(position) when tapped, so it opens whatever book is at that
    // index then.
    holder.itemView.setOnClickListener(v -> onItemClick(position, v));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View layout = LayoutInflater.from(context).inflate(R.layout.book_detail_like_holder_three_layout, parent, false);
    return new LikeItemHolder(layout);
  }
  /**
   * Finds the title, score, hint and cover views once per inflated row.
   */
  public static class LikeItemHolder extends RecyclerItemBaseHolder {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView hintView;
    private final ImageView coverView;

    public LikeItemHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_title);
      contentView = itemView.findViewById(R.id.tv_content);
      hintView = itemView.findViewById(R.id.tv_hint);
      coverView = itemView.findViewById(R.id.image);
    }

    public TextView getTitleView() {
      return titleView;
    }

    public TextView getContentView() {
      return contentView;
    }

    public ImageView getCoverView() {
      return coverView;
    }
  }
}
