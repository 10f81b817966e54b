/*
 * Groups the reader's background and font settings; either may be null.
 */
package com.solritec.fqyd.ireader.bookBean

import androidx.annotation.Keep

@Keep
data class IReaderConfigBean(
    val background: Background?,
    val font: Font?,
)
