/*
 * Lists recommended books, each with cover, title, score, intro, status text and a button that
 * adds the book to the bookshelf. convert fills a row and wires the button, then calls
 * applyTextColors. That method tints the texts and the button from the reader config's color
 * scheme.
 */
package com.solritec.fqyd.ireader.adapter

import android.widget.ImageView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solritec.fqyd.R
import com.solritec.fqyd.read.bean.BookListBean
import com.aldano.library.widget.RoundView.RoundTextView

import app.bookshelf.history.BookshelfAddUtils
import app.bookshelf.history.ReadDbManager
import app.support.GlideImageLoader
import config.ReaderConfigHolder

class InsertRecommendBookAdapter: BaseQuickAdapter<BookListBean, BaseViewHolder>(R.layout.item_insert_recommend_book){

    override fun convert(helper: BaseViewHolder, item: BookListBean) {
        GlideImageLoader.getInstance()
            .loadImageWithPlaceholder(
                context,
                item.ver_pic,
                R.drawable.book_shelf_bg,
                helper.getView<ImageView>(R.id.ivBookCover)
            )
        helper.setText(R.id.tvBookName, item.title)
        helper.setText(R.id.tvScoreNum, item.score)
        helper.setText(R.id.tvBookIntro, item.desc)
        helper.setText(R.id.tvBookStatus, item.bottom_text)
        // The label shows the shelf state at bind time; the click handler below checks the state
        // again.
        helper.setText(R.id.tvAddBookshelf, if(!BookshelfAddUtils.getInstance().existsInBookshelf(item.book_id)) "加入书架" else "已加书架")
        helper.getView<RoundTextView>(R.id.tvAddBookshelf).setOnClickListener {
            // Re-checking on click means a book already on the shelf is not saved twice. The label
            // changes only after a second check confirms that the save landed.
            if(!BookshelfAddUtils.getInstance().existsInBookshelf(item.book_id)){
                ReadDbManager.getInstance().saveBookToShelf(item,true)
                if(BookshelfAddUtils.getInstance().existsInBookshelf(item.book_id)){
                    helper.setText(R.id.tvAddBookshelf, "已加书架")
                }
            }
        }
        applyTextColors(helper)
    }
    fun applyTextColors(helper: BaseViewHolder) {
        // The color is read from the reader config on every call. The button's background reuses
        // it at alpha 12 out of 255, a faint fill behind its text.
        val font = ReaderConfigHolder.getInstance().getConfig().getColorScheme().getTextColor()
        helper.setTextColor(R.id.tvBookName, font)
        helper.setTextColor(R.id.tvScoreNum, font)
        helper.setTextColor(R.id.tvBookIntro, font)
        helper.setTextColor(R.id.tvBookStatus, font)
        helper.setTextColor(R.id.tvScoreUnit, font)
        helper.setTextColor(R.id.tvAddBookshelf, font)
        (helper.getView(R.id.tvAddBookshelf) as RoundTextView).delegate.setBackgroundColor(ColorUtils.setAlphaComponent(font, 12))
    }
}
