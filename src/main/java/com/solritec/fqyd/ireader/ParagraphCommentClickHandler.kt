/*
 * Handles a tap on a paragraph's comment count. With the menu open, the tap only closes the menu.
 * Otherwise it opens the comment list for that paragraph's text in the current chapter. The count
 * the dialog returns updates the tapped view, when it is a TextView, and the matching entry in the
 * shared paragraph totals list.
 */
package com.solritec.fqyd.ireader

import android.view.View
import android.widget.TextView
import book.Book
import com.solritec.fqyd.ireader.bookBean.ItemParagraphTotal
import com.solritec.fqyd.read.ui.dialog.IReadCommentListDialog

class ParagraphCommentClickHandler(
    private val activity: ReadActivity,
    private val mdBook: Book,
    private val paragraphIndex: Int,
    private val list: ArrayList<ItemParagraphTotal>
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (activity.isShowMenu) activity.closeMenu()
        else {
            // The index picks the paragraph from this book, and the activity turns that paragraph
            // into the text passed to the dialog.
            val paragraphContent = activity.getParagraphContent(mdBook.getParagraphAt(paragraphIndex))
            IReadCommentListDialog(
                activity.bookId,
                activity.mChapterList?.get(activity.mCurChapterNo)?.hash,
                paragraphContent,
                paragraphIndex
            ) { commentNum ->
                if (view is TextView) {
                    // A count of zero hides the label, but its text is still set. Counts above 99
                    // are capped, so 150 shows as 99+.
                    if (commentNum == 0) view.visibility = View.GONE
                    view.setText(if (commentNum > 99) "99+" else commentNum.toString())

                    // Only an existing entry is updated. No entry is added when no id matches, and
                    // a view that is not a TextView skips this too.
                    list.find { item -> item.paragraph_id?.toIntOrNull() == paragraphIndex }
                        ?.comment_num = commentNum
                }
            }.show(activity.supportFragmentManager, "IReadParagraphCommentListDialog")
        }
    }
}
