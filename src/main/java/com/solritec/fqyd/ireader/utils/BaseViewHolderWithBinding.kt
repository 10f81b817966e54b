/*
 * A BaseViewHolder whose itemView is the binding's root, with that binding exposed publicly.
 */
package com.solritec.fqyd.ireader.utils

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseViewHolderWithBinding<VB : ViewBinding> (val binding: VB): BaseViewHolder(binding.root)
