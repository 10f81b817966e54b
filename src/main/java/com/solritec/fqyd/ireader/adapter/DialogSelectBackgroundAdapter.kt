/*
 * Binds one reader background choice to a row of the selection dialog, reading the view binding
 * that each holder receives when it is created. Local items get only a title, a tint and a
 * matching card color. Remote items also get badges, tips, an expiry line, a download state and a
 * thumbnail. After either path, a shared step chooses between the selected check and the size
 * text. It compares the item's color with the current read theme's font color and, for remote
 * items, also checks for the cached large image.
 */
package com.solritec.fqyd.ireader.adapter

import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.ItemDialogSelectBackgroundBinding
import com.solritec.fqyd.ireader.bookBean.SelectBackgroundListBean
import com.solritec.fqyd.ireader.utils.bindHolder
import com.solritec.fqyd.ireader.utils.requireBinding
import app.reader.setting.ReaderSettings
import app.storage.ResourceCache
import app.statusbar.StringUtils

class DialogSelectBackgroundAdapter: BaseQuickAdapter<SelectBackgroundListBean, BaseViewHolder>(R.layout.item_dialog_select_background) {

    override fun convert(helper: BaseViewHolder, item: SelectBackgroundListBean) {
        // Some branches below leave views untouched: a local row never sets the tips or expiry
        // views, and an unknown type skips the badges. Keeping this holder out of recycling stops
        // one item's state from appearing on another.
        helper.setIsRecyclable(false)

        val binding = helper.requireBinding<ItemDialogSelectBackgroundBinding>()
        if(item.isLocal){
            binding.ivVip.visibility = View.GONE
            binding.ivHint.visibility = View.GONE
            binding.tvName.text = item.title
            if(null!=item.main_color){
                val color = ColorUtils.string2Int(item.main_color!!)
                binding.tvName.setTextColor(color)
                binding.ivSelectStatus.setColorFilter(color)
                // The item's font color picks the card color: font_4 pairs with bg_4 and font_5
                // with bg_5, and any other color keeps the layout's own background.
                if(color == ColorUtils.getColor(R.color.nb_read_font_4)){
                    binding.clItem.delegate.setBackgroundColor(ColorUtils.getColor(R.color.nb_read_bg_4))
                }else if(color == ColorUtils.getColor(R.color.nb_read_font_5)){
                    binding.clItem.delegate.setBackgroundColor(ColorUtils.getColor(R.color.nb_read_bg_5))
                }
            }
        }else{
            // Type 1 hides both badges. Type 2 shows the VIP badge and adds the hint icon only
            // while is_vip is 0. Type 3 shows the VIP badge alone. Any other value leaves both
            // badges as they were.
            when(item.type){
                1->{
                    binding.ivVip.visibility = View.GONE
                    binding.ivHint.visibility = View.GONE
                }
                2->{
                    binding.ivVip.visibility = View.VISIBLE
                    if(0==item.is_vip)
                        binding.ivHint.visibility = View.VISIBLE
                    else
                        binding.ivHint.visibility = View.GONE
                }
                3->{
                    binding.ivVip.visibility = View.VISIBLE
                    binding.ivHint.visibility = View.GONE
                }
            }
            if(null!=item.main_color){
                val color = ColorUtils.string2Int(item.main_color!!)
                binding.tvName.setTextColor(color)
                binding.tvHint.setTextColor(color)
                // The expiry line uses the same color at 0.6 alpha, so it reads fainter than the
                // title and size.
                binding.tvTimeHint.setTextColor(ColorUtils.setAlphaComponent(color,0.6F))
                binding.tvSize.setTextColor(color)
                binding.ivSelectStatus.setColorFilter(color)
            }
            binding.tvName.text = item.title
            if(StringUtils.isEmpty(item.tips)){
                binding.tvHint.visibility = View.GONE
            }else{
                binding.tvHint.visibility = View.VISIBLE
                binding.tvHint.text = item.tips
            }
            if(StringUtils.isEmpty(item.expire_text)){
                binding.tvTimeHint.visibility = View.GONE
            }else{
                if(!StringUtils.isEmpty(item.tips))
                    binding.tvHint.visibility = View.VISIBLE
                binding.tvTimeHint.visibility = View.VISIBLE
                binding.tvTimeHint.text = item.expire_text
            }
            val dirPath = ResourceCache.getBackgroundCacheDir(context)
            // A background counts as downloaded when "<id>big.png" exists in the background cache
            // dir; for id 12 that is "<dir>/12big.png". The selection step below rebuilds the same
            // name.
            val bigPicName = "${item.id}big.png"
            if(FileUtils.isFileExists("$dirPath/$bigPicName")){
                binding.tvSize.visibility = View.VISIBLE
                binding.tvSize.text = "已下载"
            }else{
                binding.tvSize.visibility = View.VISIBLE
                binding.tvSize.text = item.size
            }
            Glide.with(context)
                .load(item.imgs?.thumbnail_har_url)
                .into(binding.ivBackground)
        }

        // Mark the entry whose color matches the current theme's font color as selected
        item.main_color?.let {
            val color = ColorUtils.string2Int(it)
            val theme = ReaderSettings.getInstance().getReadTheme()
            val selectFontColor = ColorUtils.getColor(theme.fontColor)
            val dirPath = ResourceCache.getBackgroundCacheDir(context)
            val bigPicName = "${item.id}big.png"
            // A local entry is selected on color alone, but a remote entry also needs its big
            // image cached. A remote item that matches the theme color but is not yet downloaded
            // still shows its size and no check. When main_color is null this whole block is
            // skipped, and tvSize keeps the visibility set above.
            if(item.isLocal){
                if(color == selectFontColor){
                    binding.tvSize.visibility = View.GONE
                    binding.ivSelectStatus.visibility = View.VISIBLE
                }else{
                    binding.tvSize.visibility = View.VISIBLE
                    binding.ivSelectStatus.visibility = View.GONE
                }
            }else{
                if(color == selectFontColor && FileUtils.isFileExists("$dirPath/$bigPicName")){
                    binding.tvSize.visibility = View.GONE
                    binding.ivSelectStatus.visibility = View.VISIBLE
                }else{
                    binding.tvSize.visibility = View.VISIBLE
                    binding.ivSelectStatus.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Attaches an ItemDialogSelectBackgroundBinding to each new holder; the requireBinding call in
     * convert depends on this having run first.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemDialogSelectBackgroundBinding.bind(it) }
}
