/*
 * Carries coin draw status and coin counts; all three fields are nullable.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class FetchGoldBean(
    val draw_status: Int?,
    val sum_coin: Int?,
    val draw_coin_number: Int?
)
