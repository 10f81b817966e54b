/*
 * Extends BaseChapter with an index, title, source paragraph totals and comment count, all mutable
 * and set after construction.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep
import book.BaseChapter
import paragraph.Paragraph

@Keep
class ChapterBook(bookId: String?, paragraphs: List<Paragraph>?) : BaseChapter(
    bookId, paragraphs
) {
    //当前章节index
    var chapterNo: Int = 0

    //当前章节名
    var chapterTitle: String? = null

    //当前章节源数据
    var paragraphTotalList: ArrayList<ItemParagraphTotal>?= null
    /**
     * 评论数量
     */
    var chapterCommentNum: String? = null
}
