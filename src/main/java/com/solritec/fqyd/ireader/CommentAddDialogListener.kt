/*
 * Responds to the comment action in the reader's text-selection popup by opening the add-comment
 * dialog for the selected paragraph of the current chapter. When the dialog returns a count, that
 * paragraph's end view, taken from the activity's map, shows the count with a cap of 99+. The
 * cached paragraph and chapter counts on the selected content are then updated, and the activity
 * callback is stopped. The selection is reset right after the dialog is shown.
 */
package com.solritec.fqyd.ireader

import android.widget.TextView
import com.solritec.fqyd.R
import com.solritec.fqyd.ireader.bookBean.ChapterBook
import com.solritec.fqyd.ireader.bookBean.ItemParagraphTotal
import com.solritec.fqyd.read.ui.dialog.IReadContentCommentAddDialog
import com.zalratec.core.ui.page.TextWordPosition
import app.reader.page.TextPageView
import app.reader.setting.ReadSelectionPopup
import app.statusbar.StringUtils

class CommentAddDialogListener(
    private val paragraphText: String,
    private val paragraphIndex: Int?,
    private val activity: ReadActivity,
    private val position: TextWordPosition
) : ReadSelectionPopup.SelectionListener {
    override fun onSelectionComment() {
        // Empty text or a null index does nothing at all, so the selection is also left as it is.
        if (StringUtils.isNotEmpty(paragraphText) && paragraphIndex != null) {
            IReadContentCommentAddDialog(
                activity.bookId,
                activity.mChapterList?.get(activity.mCurChapterNo)?.hash,
                paragraphText,
                paragraphIndex
            ) { commentNum ->
                activity.paragraphEndViewMap[paragraphIndex]
                    ?.findViewById<TextView>(R.id.tvParagraphCommentNum)
                    ?.setText(if (commentNum > 99) "99+" else commentNum.toString())

                // Update the cached count of this paragraph, adding an entry if it has none yet
                (position.content as? ChapterBook)?.also { chapterBook ->
                    val paragraphTotalList = chapterBook.paragraphTotalList
                    // Paragraph ids are kept as strings, so an id that does not parse to an
                    // integer never matches. If the list is null, neither branch changes anything.
                    val total = paragraphTotalList
                        ?.find { item -> item.paragraph_id?.toIntOrNull() == paragraphIndex }
                    if (total == null) {
                        paragraphTotalList?.add(ItemParagraphTotal(paragraphIndex.toString(), commentNum))
                    } else {
                        total.comment_num = commentNum
                    }
                    // The chapter's count takes in its paragraphs' comments too.
                    chapterBook.chapterCommentNum = ((chapterBook.chapterCommentNum?.toIntOrNull() ?: 0) + 1).toString()
                }
                // The pages are laid out again, so the paragraph's count entry and the chapter end
                // show the new counts.
                activity.callback.onStop()
            }.show(activity.supportFragmentManager, "IReadContentCommentAddDialog")
            // This runs as soon as the dialog is shown, not when it closes. The selection is
            // cleared only when the current page is a TextPageView with dragging enabled.
            val currentPage = activity.mViewBinding.readerView.currentPage
            if (currentPage is TextPageView && currentPage.isDragEnabled) {
                currentPage.resetSelection()
            }
        }
    }

    /**
     * Dismissing the popup needs no action here.
     */
    override fun onDismiss() {
    }
}
