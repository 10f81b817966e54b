/*
 * Holds a coin exchange result whose success toast text may be null.
 */
package com.solritec.fqyd.read.bean

data class UserCoinExchangeResultBean(
    val success_toast: String?
)
