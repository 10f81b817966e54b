/*
 * One exchange section: its title, a type code and its background entries.
 */
package com.solritec.fqyd.read.bean

data class UserCoinExchangeBg(
    val list: List<UserCoinExchangeBgDetailBean>,
    val title: String,
    val type: Int
)
