package com.zalratec.pickview.bean

import androidx.annotation.Keep

import picker.PickerTextProvider

/**
 * subRegions holds this same type, so regions can nest to any depth; the picker shows only name.
 */
@Keep
data class SubRegion(
    val parentCode: String?,
    val code: String?,
    val name: String?,
    val level: Int?,
    val id: Int?,
    val subRegions: List<SubRegion>?
) : PickerTextProvider {
    override fun getPickerViewText(): String? = name
}
