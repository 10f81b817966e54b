/*
 * Shows background patterns that can be bought with coins. Each row loads a rounded thumbnail
 * through GlideImageLoader, using the context passed to the constructor, then sets the title and a
 * coin price label.
 */
package com.solritec.fqyd.read.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.ItemWelfareCoinExchangeBgBinding
import com.solritec.fqyd.ireader.utils.bindHolder
import com.solritec.fqyd.ireader.utils.requireBinding
import com.solritec.fqyd.read.bean.BenefitAllocationBean
import app.support.GlideImageLoader

class WelfareCoinExchangeBgAdapter(val mContext : Context) : BaseQuickAdapter<BenefitAllocationBean.BgExchangeBean.BgExchangeListBean, BaseViewHolder>(R.layout.item_welfare_coin_exchange_bg) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Registers the exchange button id so taps on it are delivered to the adapter's
        // child-click listener rather than the row click.
        addChildClickViewIds(R.id.tvExchangeBg)
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemWelfareCoinExchangeBgBinding::bind)
    }

    override fun convert(holder: BaseViewHolder, item: BenefitAllocationBean.BgExchangeBean.BgExchangeListBean) {
        val binding = holder.requireBinding<ItemWelfareCoinExchangeBgBinding>()
        GlideImageLoader.getInstance().loadImage(mContext,item.imgs.thumbnail_round_url, binding.ivExchangeBgPattern)
        binding.tvExchangeBgTitle.text = item.title
        // The label is the coin count followed by the suffix, so 50 shows as 50金币.
        binding.tvExchangeBgCoin.text = "${item.exchange_coin}金币"
    }
}
