/*
 * Paged list of chapter items, made Parcelable by @Parcelize; every field may be null.
 */
package com.solritec.fqyd.ireader.bookBean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChapterBean(
    val page: Int?,
    val pageSize: Int?,
    val pageCount: Int?,
    val data: ArrayList<ItemChapterBean>?
) : Parcelable
