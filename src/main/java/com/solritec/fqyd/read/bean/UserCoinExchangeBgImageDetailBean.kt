package com.solritec.fqyd.read.bean

//背景 兑换的图片
data class UserCoinExchangeBgImageDetailBean(
    val ad_background_url: String,
    val background_url: String,
    val exchange_url: String,
    val thumbnail_har_url: String,
    val thumbnail_round_url: String,
    val toast_background_url: String
)
