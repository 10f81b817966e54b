/*
 * Four nullable values; any field may be null, so callers must check.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class Background(
    val expire: Int?,
    val title: String?,
    val id: Int?,
    val main_color: String?
)
