/*
 * Models a region as a tree node, nested through subRegions, that picker wheels label by name;
 * Gson reads code from "value" or "code" and children from "child" or "subRegions".
 */
package com.zalratec.pickview.city

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.zalratec.pickview.wheelview.interfaces.IPickerViewData

@Keep
data class Region constructor(
    @SerializedName(value = "value", alternate = ["code"]) var code: String? = null,

    var parentName: String? = null,

    val id: Int? = null,

    val level: Int? = null,

    var name: String? = null,

    val parentCode: String? = null,

    @SerializedName(value = "child", alternate = ["subRegions"])
    var subRegions: List<Region>? = null
) : IPickerViewData, Serializable {

    override fun getPickerViewText(): String? = name
}
