/*
 * Shows one recommended book with its cover, title, shortened author, a horizontal list of its
 * categories and a button that opens it in the reader. initView fills all of this from the
 * BookListBean given to the constructor. When that bean is null, only the close button is wired
 * and the views keep their layout defaults. The cover is loaded twice: once into the image view
 * with a placeholder, and once as a bitmap whose palette colors the card background.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogRecommendedBooksBinding;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.adapter.RecommendedBooksCateAdapter;
import com.solritec.fqyd.read.bean.BookListBean;

import app.support.GlideImageLoader;

public class RecommendedBookDialog extends Dialog {
    private final Context mContext;
    /**
     * May be null; initView checks it before reading any book field.
     */
    private final BookListBean mCommendedBooksBean;
    private DialogRecommendedBooksBinding binding;


    public RecommendedBookDialog(Context context, BookListBean commendedBooksBean) {
        super(context, R.style.NormalDialog);
        mContext = context;
        mCommendedBooksBean = commendedBooksBean;
    }

    public View getContentView() {
        binding = DialogRecommendedBooksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void initView() {
        binding.imgCloseRecommendedBooksDia.setOnClickListener(view -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        if (mCommendedBooksBean != null) {
            String cover = mCommendedBooksBean.getVer_pic();
            String title = mCommendedBooksBean.getTitle();
            String author = mCommendedBooksBean.getAuthor();
            String bookId = mCommendedBooksBean.getBook_id();

            binding.tvTilRecommendedBooksDia.setText(title);
            // Authors of more than 6 characters become their first 6 characters plus "...". A
            // 7-character name loses one character. A 6-character name keeps all six and gains
            // no "...".
            if (author != null && author.length() > 6) {
                author = author.substring(0, 6) + "...";
            }
            binding.tvAuthorRecommendedBooksDia.setText(author + " 著");
            GlideImageLoader.getInstance().loadImageWithPlaceholder(mContext, cover, R.drawable.book_shelf_bg, binding.imgBookRecommendedBooksDia);

            binding.tvOkRecommendedBooksDia.setOnClickListener(view -> {
                // An empty or null book id opens nothing and leaves the dialog showing, but the
                // click is still tracked; otherwise the reader starts with a fixed source string
                // and the dialog closes.
                if (!TextUtils.isEmpty(bookId)) {
                    ReadActivity.startActivity(mContext, bookId, "主页-推荐书籍弹窗");
                    dismiss();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            binding.recyRecommendedBooksDia.setLayoutManager(linearLayoutManager);
            // The bean's category list goes straight to the adapter, and the horizontal layout
            // manager makes the items scroll sideways.
            RecommendedBooksCateAdapter recommendedBooksCateAdapter = new RecommendedBooksCateAdapter(mContext, mCommendedBooksBean.getCategory());
            binding.recyRecommendedBooksDia.setAdapter(recommendedBooksCateAdapter);

            // Loads the same cover URL again, this time as a Bitmap into a CustomTarget that is
            // not tied to any view, so its pixels can be sampled for a color.
            Glide.with(mContext)
                    .asBitmap()
                    .load(mCommendedBooksBean.getVer_pic())
                    .into(new CustomTarget<Bitmap>() {
                        private void applyPalette(Palette palette) {
                            if (palette != null) {
                                int defaultValue = ColorUtils.getColor(R.color.color_396255);
                                // Takes the dark muted swatch, or the color_396255 resource when
                                // the palette has none, and paints it through the container's
                                // delegate background.
                                int darkVibrantColor = palette.getDarkMutedColor(defaultValue);
                                binding.clRecommendedBooksDia.getDelegate().setBackgroundColor(darkVibrantColor);
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Palette generation runs asynchronously and calls back with the
                            // result, so the background changes some time after the bitmap has
                            // arrived.
                            Palette.from(resource).generate(p -> {
                                applyPalette(p);
                            });
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // When Glide clears the target, the background goes back to the same
                            // default color used when no swatch is found.
                            binding.clRecommendedBooksDia.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.color_396255));
                        }
                    });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, since initView reads the binding that
        // getContentView creates.
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(getContentView());
        initView();
    }
}
