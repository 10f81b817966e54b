/*
 * Shows a dialog anchored to the bottom of the screen saying that a trial of a VIP background
 * (type 1) or font (type 2) has ended, with a coin-exchange button and an optional VIP purchase
 * button. The companion show builds the dialog, removes any earlier fragment under the same tag
 * and shows the new one in one transaction. Type and name are stored in the fragment arguments and
 * read again on each access. On every start the dialog styles its window, fills its texts from
 * type and name, and wires its buttons. These steps need the binding that onCreateView inflates.
 */
package com.solritec.fqyd.ireader.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.support.setThrottledClickListener
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.DialogReadVipExperienceEndBinding
import com.solritec.fqyd.read.activity.VipActivity
import com.solritec.fqyd.read.activity.WithdrawCashActivity
import com.aldano.library.log.Logger
import config.AppConfig

/**
 * VIP 体验结束弹窗。
 */
class ReadVipExperienceEndDialog() : DialogFragment() {

    // The values live in the arguments, so a dialog that the system re-creates shows them again.
    constructor(type: Int, name: String?) : this() {
        arguments = bundleOf("type" to type, "name" to name)
    }

    /**
     * Reads the arguments on every access. getInt gives 0 when the key is missing, and 0 matches
     * neither branch of bindContent. requireArguments throws if the fragment has no arguments at
     * all.
     */
    val type: Int get() = requireArguments().getInt("type")
    val name: String? get() = requireArguments().getString("name")

    companion object {
        const val TAG: String = "ReaderVipExperienceEndDialog"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            type: Int,
            name: String?
        ) {
            val dialog = ReadVipExperienceEndDialog(type, name)
            val transaction = fragmentManager.beginTransaction()
            // Removing the earlier fragment under this tag in the same transaction makes the new
            // dialog take its place instead of stacking on top of it.
            val previous = fragmentManager.findFragmentByTag(TAG)
            if (previous != null) {
                transaction.remove(previous)
            }
            // The removal and the show are recorded together as one back-stack entry.
            transaction.addToBackStack(null)
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, TAG)
                }
            } catch (exception: Exception) {
                // Any exception from showing, such as a commit after the host has saved its state,
                // is only logged with its message and is not rethrown to the caller.
                Logger.log(TAG, exception.localizedMessage)
            }
        }
    }

    lateinit var binding: DialogReadVipExperienceEndBinding

    /**
     * Edits the window attributes in place. Bottom gravity with full width and wrapped height
     * gives a sheet along the bottom edge, 0.6 dims the content behind, and the transparent
     * background leaves only the layout's own drawing visible. If the dialog or its window is
     * null, every safe call is skipped and nothing changes.
     */
    fun setupWindow() {
        val dialogWindow = dialog?.window
        val windowAttributes = dialogWindow?.attributes
        windowAttributes?.windowAnimations = R.style.ReadSettingBottomDialog
        windowAttributes?.dimAmount = 0.6f
        windowAttributes?.gravity = Gravity.BOTTOM
        windowAttributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        windowAttributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = windowAttributes
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun bindContent() {
        // Any type other than 1 or 2 leaves the layout's texts untouched. With type 2 and name X,
        // the title becomes "VIP专属字体 X 体验结束". A null name is inserted as the text null.
        when (type) {
            1 -> {
                binding.tvTitle.text = "VIP专属背景 $name 体验结束"
                binding.tvContent.text = "用金币兑换体验时长\n或开通VIP畅想全场背景"
                binding.tvCoinExchange.text = "金币兑换背景"
                binding.tvOpenVip.text = "开通VIP会员"
            }

            2 -> {
                binding.tvTitle.text = "VIP专属字体 $name 体验结束"
                binding.tvContent.text = "用金币兑换VIP\n或开通VIP畅想全场字体"
                binding.tvCoinExchange.text = "金币兑换VIP"
                binding.tvOpenVip.text = "开通VIP会员"
            }
        }

        // A vipSwitch of 0 hides the purchase button so it takes no space. Any other value shows
        // it.
        if (AppConfig.vipSwitch == 0) {
            binding.tvOpenVip.visibility = View.GONE
        } else {
            binding.tvOpenVip.visibility = View.VISIBLE
        }
    }

    fun setupClickListeners() {
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
        binding.tvCoinExchange.setThrottledClickListener {
            // Both action buttons leave the dialog open. Only the close icon dismisses it.
            WithdrawCashActivity.start(context, 1)
        }
        binding.tvOpenVip.setThrottledClickListener {
            // The second argument records the dialog kind and the name. For example, name X gives
            // "Vip权益体验结束弹窗-X-开通VIP会员".
            VipActivity.start(context, "Vip权益体验结束弹窗-$name-开通VIP会员")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here because onStart and the click handlers read it.
        // Reading the lateinit before this assignment throws.
        binding = DialogReadVipExperienceEndBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Runs after super.onStart, when the dialog window exists. It runs again on each later start,
     * so the window settings, texts and listeners are applied again every time.
     */
    override fun onStart() {
        super.onStart()
        setupWindow()
        bindContent()
        setupClickListeners()
    }
}
