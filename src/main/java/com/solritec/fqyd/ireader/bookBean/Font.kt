/*
 * Describes a reader font: its size plus minimum, default and maximum bounds for line and
 * paragraph spacing, all nullable.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class Font(
    val expire: Int?,
    val title: String?,
    val id: Int?,
    val font_size: Float?,
    val line_space_min: Float?,
    val line_space_default: Float?,
    val line_space_max: Float?,
    val paragraph_space_min: Float?,
    val paragraph_space_default: Float?,
    val paragraph_space_max: Float?,
)
