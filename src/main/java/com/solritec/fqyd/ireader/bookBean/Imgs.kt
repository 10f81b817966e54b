/*
 * Holds nullable image URL strings for backgrounds, thumbnails, exchange and toast visuals.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class Imgs(
    val ad_background_url: String?,
    val background_url: String?,
    val exchange_url: String?,
    val thumbnail_har_url: String?,
    val thumbnail_round_url: String?,
    val toast_background_url: String?
)
