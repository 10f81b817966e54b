/*
 * Groups the background and VIP sections of a coin exchange response.
 */
package com.solritec.fqyd.read.bean

data class UserCoinExchangeBean(
    val bg: UserCoinExchangeBg,
    val vip: UserCoinExchangeVip
)
