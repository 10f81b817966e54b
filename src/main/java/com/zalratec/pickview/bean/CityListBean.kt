/*
 * Holds one top-level region for the picker with its nested subregions, and the wheel shows its
 * possibly null name as the row label.
 */
package com.zalratec.pickview.bean

import androidx.annotation.Keep

import com.zalratec.pickview.wheelview.interfaces.IPickerViewData

@Keep
data class CityListBean(
    val parentCode: String?,
    val code: String?,
    val name: String?,
    val level: Int?,
    val id: Int?,
    val subRegions: List<SubRegion>?
) : IPickerViewData {
    override fun getPickerViewText(): String? = name
}
