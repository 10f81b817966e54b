/*
 * Adapter for BookListBean rows that uses the item_book_finish_list layout. Each holder gets its
 * ItemBookFinishListBinding once, through bindHolder. convert reads that binding back with
 * requireBinding and fills in the cover, title, description, score and hint. Tapping a row opens
 * BookDetailActivity with the book id and a label built from columnName.
 */
package com.solritec.fqyd.read.adapter

import android.view.View
import android.view.ViewGroup
import app.support.GlideImageLoader
import app.support.setOnSingleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.ItemBookFinishListBinding
import com.solritec.fqyd.ireader.utils.bindHolder
import com.solritec.fqyd.ireader.utils.requireBinding
import com.solritec.fqyd.read.activity.BookDetailActivity
import com.solritec.fqyd.read.bean.BookListBean

class  BookFinishListAdapter(private val columnName: String) : BaseQuickAdapter<BookListBean, BaseViewHolder>(R.layout.item_book_finish_list) {
    override fun convert(holder: BaseViewHolder, item: BookListBean) {
        // convert also runs for recycled holders, so every field and the click listener are reset
        // here, and the listener captures the current item.
        holder.requireBinding<ItemBookFinishListBinding>().apply {
            GlideImageLoader.getInstance().loadImageWithPlaceholder(
                this@BookFinishListAdapter.context,
                item.ver_pic,
                R.drawable.book_shelf_bg,
                ivCover
            )
            tvTitle.text = item.title
            tvContent.text = item.desc
            tvScoreNum.text = item.score
            tvHint.text = item.bottom_text
            root.setOnSingleClickListener {
                // With a columnName of "X", the label is "完结书籍-X".
                BookDetailActivity.start(this@BookFinishListAdapter.context,item.book_id,"完结书籍-${columnName}")
            }
        }

    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Without this wrapping, requireBinding in convert would throw IllegalStateException.
        val holder = super.onCreateDefViewHolder(parent, viewType).bindHolder(FinishItemBinder)
        return holder
    }
    /**
     * One stateless binder is reused for every holder that gets created.
     */
    private object FinishItemBinder: (View) -> ItemBookFinishListBinding {
        override fun invoke(view: View) = ItemBookFinishListBinding.bind(view)
    }
}
