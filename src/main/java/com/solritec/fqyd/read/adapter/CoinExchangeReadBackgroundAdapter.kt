/*
 * Adapter for coin-exchange reading-background items that uses the
 * item_user_coin_exchange_read_background layout. Holders get their binding once, via bindHolder
 * in onCreateDefViewHolder. convert fetches that binding with requireBinding and loads the
 * exchange image using the Context given to the constructor. It then parses main_color and applies
 * it to the item's texts and button.
 */
package com.solritec.fqyd.read.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.ItemUserCoinExchangeReadBackgroundBinding
import com.solritec.fqyd.ireader.utils.bindHolder
import com.solritec.fqyd.ireader.utils.requireBinding
import com.solritec.fqyd.read.bean.UserCoinExchangeBgDetailBean
import app.support.GlideImageLoader

class CoinExchangeReadBackgroundAdapter(mContext: Context) :
    BaseQuickAdapter<UserCoinExchangeBgDetailBean,BaseViewHolder>(R.layout.item_user_coin_exchange_read_background){
    /**
     * This is taken from the constructor and used for image loading instead of the adapter's own
     * context.
     */
    val ctx: Context
    init {
        ctx = mContext
    }
    /**
     * Holders are recycled, so every view is rewritten on each call.
     */
    override fun convert(holder: BaseViewHolder, item: UserCoinExchangeBgDetailBean) {
        val binding = holder.requireBinding<ItemUserCoinExchangeReadBackgroundBinding>()
        GlideImageLoader.getInstance().loadImage(
            ctx,item.imgs.exchange_url,binding.ivBg

        )
        // One color from item.main_color drives every label and, through ColorUtils.setAlphaComponent with 0.3, the
        // exchange button's delegate.
        val color = ColorUtils.string2Int(item.main_color)
        binding.apply {
            tvTitle.text = item.title
            tvTitle.setTextColor(color)
            tvContent.text = item.exchange_tips
            tvContent.setTextColor(color)
            tvCoinCount.text = item.exchange_coin.toString()
            tvCoinCount.setTextColor(color)
            tvCoinUnit.setTextColor(color)
            tvExchange.setTextColor(color)
            // For example, a main_color of "#FF8800" gives a button background of the same hue at
            // 0.3 alpha, about 77 of 255.
            tvExchange.delegate.setBackgroundColor(ColorUtils.setAlphaComponent(color, .3f))
        }

    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Without this wrapping, requireBinding in convert would throw IllegalStateException.
        val holder = super.onCreateDefViewHolder(parent, viewType).bindHolder(ExchangeItemBinder)
        return holder
    }
    /**
     * One stateless binder is reused for each holder created.
     */
    private object ExchangeItemBinder: (View) -> ItemUserCoinExchangeReadBackgroundBinding {
        override fun invoke(view: View) = ItemUserCoinExchangeReadBackgroundBinding.bind(view)
    }

}
