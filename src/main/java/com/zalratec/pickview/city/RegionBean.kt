/*
 * Holds two region lists, full and last, each null when absent.
 */
package com.zalratec.pickview.city

import androidx.annotation.Keep

@Keep
data class RegionBean constructor(val full: List<Region>? = null, val last: List<Region>? = null)
