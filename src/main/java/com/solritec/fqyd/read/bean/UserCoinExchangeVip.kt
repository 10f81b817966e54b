package com.solritec.fqyd.read.bean

//vip 金币兑换
data class UserCoinExchangeVip(
    val list: List<UserCoinExchangeVipDetailBean>,//vip 兑换列表
    val title: String,//vip 折扣模块标题
    val type: Int// 类型
)
