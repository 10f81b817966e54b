package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

/**
 * package: com.solritec.fqyd.ireader.bookBean
 * description: 阅读界面悬浮的内容
 */

@Keep
data class ReadSuspendedBean (
	val task_images: String? = null,
	val task_type: Int? = null,
	val task_link: String? = null
)
