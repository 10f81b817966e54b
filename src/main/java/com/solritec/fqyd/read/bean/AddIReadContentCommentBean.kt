/*
 * Holds a single comment count, comment_num, returned in a response.
 */
package com.solritec.fqyd.read.bean

data class AddIReadContentCommentBean(
    val comment_num: Int
)
