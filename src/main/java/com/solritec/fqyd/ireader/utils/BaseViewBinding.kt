/*
 * Extensions that create ViewBindings for adapters, fragments, activities and dialogs, mostly by
 * calling a generated binding class's static inflate(LayoutInflater) or bind(View) through
 * reflection. Activity and dialog bindings are lazy: the first read inflates the layout and
 * installs its root with setContentView, so that first read must come where setting the content
 * view is allowed. For BaseQuickAdapter, bindHolder produces a holder that requireBinding can
 * later read back.
 */
package com.solritec.fqyd.ireader.utils

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 在 BaseQuickAdapter 的子类中使用 viewbinding
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.requireBinding(): VB {
    // Only holders made by bindHolder pass this check; any other BaseViewHolder, BaseBindingHolder
    // included, throws.
    return when (this) {
        is BaseViewHolderWithBinding<*> -> binding as VB
        else -> throw IllegalStateException("The binding could not be found.")
    }
}
inline fun <reified VB : ViewBinding > inflateBinding(layoutInflater: LayoutInflater): VB {
    val inflateMethod = VB::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java
    )
    // The receiver passed to invoke is null because inflate is a static method.
    @Suppress("UNCHECKED_CAST")
    return inflateMethod.invoke(null, layoutInflater) as VB
}

inline fun <reified VB : ViewBinding> Fragment.fragmentViewBinding() = FragmentBindingDelegate(VB::class.java)

inline fun <reified VB : ViewBinding> Activity.inflateActivityBinding() = lazy {
    VB::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java
    ).invoke(null, layoutInflater).let { it as VB }
        .apply {
            setContentView(root)
        }
}

fun <VB : ViewBinding> Activity.activityBinding(
    inflate: (LayoutInflater) -> VB
) = lazy {
    inflate(layoutInflater).apply {
        setContentView(this.root)
    }
}

inline fun <reified VB : ViewBinding> Dialog.inflateDialogBinding() = lazy {
    VB::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java
    ).invoke(null, layoutInflater).let { it as VB }
        .apply {
            setContentView(root)
        }
}

fun <VB : ViewBinding> BaseViewHolder.bindHolder(bind: (View) -> VB): BaseViewHolder {
    // Returns a new holder around the same itemView instead of changing the receiver, so callers
    // must keep the returned holder.
    return BaseViewHolderWithBinding(bind(this.itemView))
}
