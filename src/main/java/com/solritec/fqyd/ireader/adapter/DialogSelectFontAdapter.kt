/*
 * Shows the font choices of the reader's font dialog and repairs the in-use flag before the list
 * is displayed. setList runs first: if the font marked in use has no cached "<id>.ttf" file, it
 * moves the in-use flag onto the entry with id 1, then hands the list to the base adapter. convert
 * then styles each row from the current read theme. It gives id 1 a plain text label, and gives
 * other fonts badges, tips, a download state and a name image. Finally it colors the row and shows
 * the check according to is_use.
 */
package com.solritec.fqyd.ireader.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.ItemDialogSelectFontBinding
import com.solritec.fqyd.ireader.bookBean.SelectFontListBean
import com.solritec.fqyd.ireader.utils.bindHolder
import com.solritec.fqyd.ireader.utils.requireBinding
import app.reader.setting.ReaderSettings
import app.storage.ResourceCache
import app.statusbar.StringUtils

class DialogSelectFontAdapter: BaseQuickAdapter<SelectFontListBean, BaseViewHolder>(R.layout.item_dialog_select_font) {

    override fun convert(helper: BaseViewHolder, item: SelectFontListBean) {
        val binding = helper.requireBinding<ItemDialogSelectFontBinding>()
        val readTheme = ReaderSettings.getInstance().getReadTheme()
        // Background and size colors are read from the theme on every bind, so rows follow a theme
        // change whenever they are bound again.
        binding.clItem.delegate.setBackgroundColor(ColorUtils.getColor(readTheme.itemBgColor))
        binding.tvSize.setTextColor(ColorUtils.setAlphaComponent(ColorUtils.getColor(readTheme.fontColor),0.5F))
        // id 1 is the built-in system font
        if(item.id != 1){
            // Type 1 hides VIP and hint, type 2 shows VIP plus the hint only when is_vip is 0, and
            // type 3 shows VIP without the hint. Each of these hides the system-font label, which
            // only the id 1 branch uses.
            when(item.type){
                1 -> {
                    binding.tvSystemFontName.visibility = View.GONE
                    binding.ivVip.visibility = View.GONE
                    binding.ivHint.visibility = View.GONE
                }
                2 -> {
                    binding.tvSystemFontName.visibility = View.GONE
                    binding.ivVip.visibility = View.VISIBLE
                    if(0==item.is_vip)
                        binding.ivHint.visibility = View.VISIBLE
                    else
                        binding.ivHint.visibility = View.GONE
                }
                3 -> {
                    binding.tvSystemFontName.visibility = View.GONE
                    binding.ivVip.visibility = View.VISIBLE
                    binding.ivHint.visibility = View.GONE
                }
            }
            if(StringUtils.isEmpty(item.tips)){
                binding.tvHint.visibility = View.GONE
            }else{
                binding.tvHint.visibility = View.VISIBLE
                binding.tvHint.text = item.tips
            }
            val dirPath = ResourceCache.getFontCacheDir(context)
            val bigFontPath = "${item.id}.ttf"
            // A font counts as downloaded when "<id>.ttf" exists in the font cache dir; setList
            // uses the same check.
            if(FileUtils.isFileExists("$dirPath/$bigFontPath")){
                binding.tvSize.visibility = View.VISIBLE
                binding.tvSize.text = "已下载"
            }else{
                binding.tvSize.visibility = View.VISIBLE
                binding.tvSize.text = item.size
            }
            binding.ivFontName.visibility = View.VISIBLE
            // The font's name is drawn from an image rather than text, and the is_use block below
            // tints it with a theme color.
            Glide.with(context)
                .load(item.title_url)
                .into(binding.ivFontName)
        }else{
            binding.tvSystemFontName.visibility = View.VISIBLE
            binding.tvSystemFontName.text = "系统字体"
            binding.ivHint.visibility = View.GONE
            binding.ivFontName.visibility = View.GONE
            binding.ivVip.visibility = View.GONE
            binding.tvHint.visibility = View.GONE
            binding.tvSize.visibility = View.GONE
        }
        // The in-use row gets the theme's selectFontColor, a normal typeface and the check, while
        // other rows get fontColor and a bold typeface. These tints are set even on views hidden
        // above, so each bind overwrites any color a holder carried from another item.
        if(1==item.is_use){
            binding.tvSize.visibility = View.GONE
            binding.ivSelectStatus.visibility = View.VISIBLE
            binding.tvSystemFontName.setTextColor(ColorUtils.getColor(readTheme.selectFontColor))
            binding.tvSystemFontName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding.ivFontName.setColorFilter(ColorUtils.getColor(readTheme.selectFontColor))
            binding.tvHint.setTextColor(ColorUtils.setAlphaComponent(ColorUtils.getColor(readTheme.selectFontColor),0.5F))
            binding.ivSelectStatus.setColorFilter(ColorUtils.getColor(readTheme.selectFontColor))
        }else{
            binding.tvSystemFontName.setTextColor(ColorUtils.getColor(readTheme.fontColor))
            binding.tvSystemFontName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding.ivFontName.setColorFilter(ColorUtils.getColor(readTheme.fontColor))
            binding.tvHint.setTextColor(ColorUtils.setAlphaComponent(ColorUtils.getColor(readTheme.fontColor),0.5F))
            // An unselected system font shows neither size nor check, since there is no file to
            // download for it.
            if(item.id == 1){
                binding.tvSize.visibility = View.GONE
                binding.ivSelectStatus.visibility = View.GONE
            }else{
                binding.tvSize.visibility = View.VISIBLE
                binding.ivSelectStatus.visibility = View.GONE
            }
        }
    }

    // If the font marked as in use has not been downloaded, fall back to the system font
    override fun setList(data: Collection<SelectFontListBean>?) {
        data?.apply {
            if(isNotEmpty()){
                // Only the first entry with is_use == 1 is checked. Later entries marked in use
                // are cleared only if the reset below runs, which happens when that first font's
                // file is missing.
                var useFont = firstOrNull { 1==it.is_use }
                useFont?.apply {
                    val dirPath = ResourceCache.getFontCacheDir(context)
                    val bigFontPath = "${id}.ttf"
                    // Example: for ids 1, 5 and 9 with 5 in use and "5.ttf" absent, id 1 ends at
                    // is_use 1 and ids 5 and 9 at 0. If no entry has id 1, nothing stays in use.
                    // Items are changed in place, so the caller's objects see the new flags.
                    if(!FileUtils.isFileExists("$dirPath/$bigFontPath")){
                        forEach {
                            if(it.id == 1){
                                it.is_use = 1
                            }else{
                                it.is_use = 0
                            }
                        }
                    }
                }
            }

        }
        // Null data, or a list with no in-use font, reaches the base adapter unchanged.
        super.setList(data)
    }
    /**
     * Attaches an ItemDialogSelectFontBinding to each new holder so that requireBinding in convert
     * can find it.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder  =
        super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemDialogSelectFontBinding.bind(it) }
}
