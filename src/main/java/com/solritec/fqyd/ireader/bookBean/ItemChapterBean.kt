/*
 * Describes one chapter, parcelable between Android components; Gson reads chapterNo from either
 * the chapterNo or readlink_num key, and isDownload and isRead stay mutable.
 */
package com.solritec.fqyd.ireader.bookBean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ItemChapterBean(
    val title: String?,
    val hash: String?,
    val book_id: String?,
    @SerializedName(value = "chapterNo", alternate = ["readlink_num"])
    val chapterNo: Int = 0,
    var isDownload: Int = 0,
    var isRead: Boolean = false
) : Parcelable
