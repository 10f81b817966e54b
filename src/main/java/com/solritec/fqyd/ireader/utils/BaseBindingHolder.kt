/*
 * Wraps a ViewBinding in a BaseViewHolder whose itemView is the binding's root, and returns the
 * binding cast to whatever type the caller asks for.
 */
package com.solritec.fqyd.ireader.utils

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseBindingHolder : BaseViewHolder {
    private val binding: ViewBinding

    // 只有 itemView 时，包装成以 itemView 为根的 ViewBinding
    constructor(itemView: View) : this(ViewBinding { itemView })

    constructor(binding: ViewBinding) : super(binding.root) {
        this.binding = binding
    }

    /**
     * The cast is unchecked, so asking for the wrong binding type fails only where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding > getBinding() = binding as VB

}
