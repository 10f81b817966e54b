/*
 * Wraps a code and message around nullable chapter content, made Parcelable through @Parcelize.
 */
package com.solritec.fqyd.ireader.bookBean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChapterCommonBean(
    val code: Int?,
    val message: String?,
    val data: ChapterContentBean?
):Parcelable
