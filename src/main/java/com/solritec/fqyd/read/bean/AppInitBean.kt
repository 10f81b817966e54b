/*
 * Holds an optional jump book id, null by default, plus chapter and sex.
 */
package com.solritec.fqyd.read.bean

data class AppInitBean(
    val jump_book_id: String? = null,
    val jump_book_chapter:Int,
    val jump_book_sex:Int
)
