/*
 * Shows a centered, full-width hint dialog with a close button, and reuses one shared fragment
 * through a static entry point. showDialog creates the shared instance if needed. It then either
 * dismisses that instance when it is already added, or shows it in a new back-stack transaction
 * tagged TAG. When the fragment starts, onStart sizes and styles its window and binds the close
 * button, which needs the binding inflated in onCreateView. Lifecycle callbacks report to the
 * ThinkingData helpers, and onDestroy releases the shared instance so the next call builds a fresh
 * one.
 */
package com.solritec.fqyd.read.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.thinkingdata.android.aop.FragmentTrackHelper
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper

import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.DialogSetReadBackgroundHintBinding
import com.aldano.library.log.Logger

import kotlin.jvm.JvmStatic

class SetReadBackgroundHintDialog : DialogFragment() {

    lateinit var binding: DialogSetReadBackgroundHintBinding

    companion object {
        const val TAG = "SetReadBackgroundHintDialog"
        /**
         * One instance is kept until it is destroyed, so every call meanwhile shows or dismisses the same fragment.
         */
        private var instance: SetReadBackgroundHintDialog? =null

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager) {
            if (instance==null) {
                instance = SetReadBackgroundHintDialog()
            }
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag(TAG)
            // Any fragment already registered under TAG is removed in the same transaction, so the
            // old one goes before the new one is added.
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            try {
                val dialog = instance
                if (dialog != null) {
                    // A second call while the dialog is added acts as a toggle and dismisses it;
                    // the prepared transaction is then never committed, because only show(ft, TAG)
                    // commits it.
                    if (dialog.isAdded) {
                        dialog.dismiss()
                    } else {
                        dialog.show(ft, TAG)
                    }
                }
            } catch (e: Exception) {
                // Failures from show or dismiss are only logged and not rethrown.
                Logger.log(TAG,e.localizedMessage)
            }
        }

    }


    fun setupWindow() {
        // When getDialog() or its window is null, the safe calls skip every step and the window
        // keeps its defaults.
        val window = getDialog()?.window
        val params = window?.attributes
        if (null != params) {
            params.windowAnimations = R.style.NormalDialog
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSetReadBackgroundHintBinding.inflate(this.layoutInflater, container, false)

        return binding.root;

    }

    override fun onStart() {
        super.onStart()
        setupWindow()
        // onStart can run more than once, and setOnClickListener replaces the earlier listener, so
        // clicks are not handled twice.
        setupListeners()


    }

    fun setupListeners() {
        //关闭
        binding.ivCloseReadBackgroundHint.setOnClickListener {
            dismiss()
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // Analytics tracking hooks
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older, destroyed instance from clearing a newer one that
        // showDialog has already created.
        if (instance === this) {
            instance = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
