/*
 * A region nested under a city entry that holds its own SubRegion children to any depth, with
 * picker rows showing its name.
 */
package com.zalratec.pickview.bean

import androidx.annotation.Keep

import com.zalratec.pickview.wheelview.interfaces.IPickerViewData

@Keep
data class SubRegion(
    val parentCode: String?,
    val code: String?,
    val name: String?,
    val level: Int?,
    val id: Int?,
    val subRegions: List<SubRegion>?
) : IPickerViewData {
    override fun getPickerViewText(): String? = name
}
