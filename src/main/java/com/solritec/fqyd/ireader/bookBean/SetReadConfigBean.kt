/*
 * Immutable holder of a nullable behavior_type code with its title and desc texts.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class SetReadConfigBean(
    val behavior_type:Int?,
    val title:String?,
    val desc:String?
)
