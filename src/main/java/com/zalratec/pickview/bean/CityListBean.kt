package com.zalratec.pickview.bean

import androidx.annotation.Keep

import picker.PickerTextProvider

@Keep
data class CityListBean(
    val parentCode: String?,
    val code: String?,
    val name: String?,
    val level: Int?,
    val id: Int?,
    val subRegions: List<SubRegion>?
) : PickerTextProvider {
    /**
     * The picker shows the name; a null name is passed through as is.
     */
    override fun getPickerViewText(): String? = name
}
