/*
 * Handles a tap on the chapter-end comment entry. With the menu open, the tap only closes the
 * menu. Otherwise it opens the comment list for the current chapter, keyed by book id and chapter
 * hash, and applies the count the dialog reports.
 */
package com.solritec.fqyd.ireader

import android.view.View
import android.widget.TextView
import book.Book
import com.solritec.fqyd.R
import com.solritec.fqyd.ireader.bookBean.ChapterBook
import com.solritec.fqyd.read.ui.dialog.IReadCommentListDialog

class ChapterCommentClickHandler(
    private val activity: ReadActivity,
    private val mdBook: Book
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (activity.isShowMenu) activity.closeMenu()
        else
            IReadCommentListDialog(
                activity.bookId,
                activity.mChapterList?.get(activity.mCurChapterNo)?.hash
            ) { commentNum ->
                activity.chapterEndView
                    ?.findViewById<TextView>(R.id.tvChapterCommentCount)
                    ?.setText(commentNum.toString() + "条评论")

                (mdBook as ChapterBook).chapterCommentNum = commentNum.toString()
                // The count is stored as text on the book, and the unchecked cast above requires
                // that book to be a ChapterBook. The book is then put back under the current
                // chapter number.
                activity.books.put(activity.mCurChapterNo, mdBook)

            }.show(activity.supportFragmentManager, "IReadChapterCommentListDialog")
    }
}
