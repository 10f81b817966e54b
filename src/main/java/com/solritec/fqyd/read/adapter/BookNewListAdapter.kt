/*
 * Adapter for BookListBean rows that uses the item_book_new_list layout. Each holder is built once
 * with its ItemBookNewListBinding attached by bindHolder. convert reads that binding back through
 * requireBinding to show the cover, title, description, score and hint. A tap on the row opens
 * BookDetailActivity with the book id and a label derived from columnName.
 */
package com.solritec.fqyd.read.adapter

import android.view.View
import android.view.ViewGroup
import app.support.GlideImageLoader
import app.support.setOnSingleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.ItemBookNewListBinding
import com.solritec.fqyd.ireader.utils.bindHolder
import com.solritec.fqyd.ireader.utils.requireBinding
import com.solritec.fqyd.read.activity.BookDetailActivity
import com.solritec.fqyd.read.bean.BookListBean

class  BookNewListAdapter(private val columnName: String) : BaseQuickAdapter<BookListBean, BaseViewHolder>(R.layout.item_book_new_list) {
    override fun convert(holder: BaseViewHolder, item: BookListBean) {
        // Recycled holders pass through here again, so each field and the click listener are
        // overwritten, and the listener holds the current item.
        holder.requireBinding<ItemBookNewListBinding>().apply {
            GlideImageLoader.getInstance().loadImageWithPlaceholder(
                this@BookNewListAdapter.context,
                item.ver_pic,
                R.drawable.book_shelf_bg,
                ivCover
            )
            tvTitle.text = item.title
            tvContent.text = item.desc
            tvScoreNum.text = item.score
            tvHint.text = item.bottom_text
            root.setOnSingleClickListener {
                // With a columnName of "X", the label is "新书书籍-X".
                BookDetailActivity.start(this@BookNewListAdapter.context,item.book_id,"新书书籍-${columnName}")
            }
        }

    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // This wrapping is what lets requireBinding succeed in convert; without it, convert throws
        // IllegalStateException.
        val holder = super.onCreateDefViewHolder(parent, viewType).bindHolder(NewItemBinder)
        return holder
    }
    /**
     * A single stateless binder serves every created holder.
     */
    private object NewItemBinder: (View) -> ItemBookNewListBinding {
        override fun invoke(view: View) = ItemBookNewListBinding.bind(view)
    }
}
