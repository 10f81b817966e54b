/*
 * Reading configuration whose five integer fields each default when omitted, for example read_max
 * 30.
 */
package com.solritec.fqyd.read.bean

data class IReaderConfig(
    val chapter_is_valid_time: Int = 2,
    val read_min: Int = 2,
    val read_max: Int = 30,
    val coin_min: Int = 2,
    val coin_max: Int = 8,
)
