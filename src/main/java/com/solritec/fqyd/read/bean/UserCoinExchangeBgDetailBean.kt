package com.solritec.fqyd.read.bean

//背景 金币兑换
data class UserCoinExchangeBgDetailBean(
    val exchange_coin: Int,
    val exchange_tips: String,
    val id: Int,
    val imgs: UserCoinExchangeBgImageDetailBean,
    val title: String,
    val exchange_toast: String,//金币兑换弹框中的一部分文案
    val main_color: String//主色调
)
