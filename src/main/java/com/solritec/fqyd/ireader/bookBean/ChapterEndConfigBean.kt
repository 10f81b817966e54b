/*
 * Three nullable values: two Int fields and a title string.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class ChapterEndConfigBean(
    val is_can_draw: Int?,
    val award: Int?,
    val title: String?
)
