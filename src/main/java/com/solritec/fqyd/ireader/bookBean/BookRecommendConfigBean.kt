/*
 * Two optional settings, both defaulting to null when not supplied.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class BookRecommendConfigBean(
    val readlink_num: Int? = null,
    val start_page: ArrayList<Int>? = null
)
