/*
 * Binds each coin-to-VIP exchange entry into a list row. onCreateDefViewHolder attaches a view
 * binding to every new holder, and convert later fetches that binding to fill the title, tips,
 * coin cost and struck-through original price.
 */
package com.solritec.fqyd.read.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.ItemUserCoinExchangeVipBinding
import com.solritec.fqyd.ireader.utils.bindHolder
import com.solritec.fqyd.ireader.utils.requireBinding
import com.solritec.fqyd.read.bean.UserCoinExchangeVipDetailBean
import app.statusbar.StringUtils

class CoinExchangeVipAdapter : BaseQuickAdapter<UserCoinExchangeVipDetailBean, BaseViewHolder>(R.layout.item_user_coin_exchange_vip) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemUserCoinExchangeVipBinding::bind)
    }

    override fun convert(holder: BaseViewHolder, item: UserCoinExchangeVipDetailBean) {
        val binding = holder.requireBinding<ItemUserCoinExchangeVipBinding>()
        // Both branches set the visibility, so a recycled row that showed a discount earlier is
        // hidden again when this item has none.
        if(StringUtils.isNotEmpty(item.discount)) {
            binding.tvHint.text = item.discount
            binding.tvHint.visibility = View.VISIBLE
        }else {
            binding.tvHint.visibility = View.GONE
        }

        binding.tvTitle.text = item.title
        binding.tvContent.text = item.exchange_tips
        binding.tvCoinCount.text = item.exchange_coin.toString()
        binding.tvOriginalPrice.text = "原价：${item.real_price}"
        // OR-ing keeps the paint's existing flags and adds strike-through, so repeating it on a
        // rebound row leaves the flags unchanged.
        binding.tvOriginalPrice.paint.flags = binding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
