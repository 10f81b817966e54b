/*
 * Pairs an is_show integer flag with one BookListBean.
 */
package com.solritec.fqyd.read.bean

data class HomeRecommendedBookBean(
    val is_show:Int,
    val book_info:BookListBean
)
