package com.zalratec.pickview.city

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import k5.PickerTextProvider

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
) : PickerTextProvider, Serializable {

    override val pickerViewText: String?
        get() = name
}
