package com.solritec.fqyd.read.bean

//vip 兑换
data class UserCoinExchangeVipDetailBean(
    val exchange_coin: Int,
    val discount: String,//钻石类型 vip有
    val id: Int,
    val real_price: String,
    val exchange_tips: String,
    val title: String,
    val exchange_toast: String//金币兑换弹框中的一部分文案
)
