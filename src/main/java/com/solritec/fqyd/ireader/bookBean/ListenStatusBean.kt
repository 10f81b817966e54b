/*
 * Holds listening-status values as plain fields; only expire can be reassigned after construction.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class ListenStatusBean(
    var expire: Int,
    val is_can_continue: Int,
    val is_first: Int,
    val is_vip: Int,
    val tip_pic: String,
    val btn_text: String,
    val time_txt: String
)
