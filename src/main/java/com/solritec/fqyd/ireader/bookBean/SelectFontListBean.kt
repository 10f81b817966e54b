/*
 * Holds one list entry's nullable fields; only is_use and isDownLoadIng can change, and
 * isDownLoadIng defaults to false.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class SelectFontListBean (
    val id:Int?,
    var is_use:Int?,
    val is_vip:Int?,
    val size:String?,
    val tips:String?,
    val title:String?,
    val title_url:String?,
    val type:Int?,
    val url:String?,
    var isDownLoadIng:Boolean = false
)
