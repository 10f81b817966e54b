/*
 * Holds one paragraph's id and its comment count, passable through Android parcels.
 */
package com.solritec.fqyd.ireader.bookBean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ItemParagraphTotal constructor(
    val paragraph_id: String?,
    var comment_num: Int?,
) : Parcelable
