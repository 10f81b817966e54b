/*
 * Holds one list entry; isLocal defaults to false, and every other field is nullable, defaulting
 * to null except main_color and title, which must be passed.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class SelectBackgroundListBean(
    val main_color: String?,
    val title: String?,
    val isLocal:Boolean = false,
    val type: Int? = null,
    val expire_text: String? = null,
    val id: Int? = null,
    val imgs: Imgs? = null,
    val is_vip: Int? = null,
    val size: String? = null,
    val tips: String? = null
)
