/*
 * Text, comment count held as a string, and paragraph totals; all nullable, Parcelable via
 * @Parcelize.
 */
package com.solritec.fqyd.ireader.bookBean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChapterContentBean(
    val content: String?,
    val comment_num: String?,
    val paragraph_total_list: ArrayList<ItemParagraphTotal>?): Parcelable
