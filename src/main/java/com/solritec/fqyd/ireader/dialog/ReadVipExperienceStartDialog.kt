/*
 * Shows a dialog anchored to the bottom of the screen announcing that a VIP background (type 1) or
 * font (type 2) trial has started, with caller-supplied title and description texts. The companion
 * show accepts a nullable manager, replaces any earlier fragment under the same tag, and shows the
 * new dialog in one transaction. Type, title and desc travel in the fragment arguments and are
 * read again on each access. Each time the fragment starts it styles the window, binds the texts
 * and sets up the buttons, all through the binding that onCreateView inflates.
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
import com.solritec.fqyd.databinding.DialogReadVipExperienceStartBinding
import com.solritec.fqyd.read.activity.VipActivity
import com.solritec.fqyd.read.activity.WithdrawCashActivity
import com.aldano.library.log.Logger
import config.AppConfig

/**
 * VIP 体验开始弹窗。
 *
 * @param type 弹窗类型：
 *             1 - 背景 VIP 体验
 *             2 - 字体 VIP 体验
 * @param title 标题文案
 * @param desc  内容文案
 */
class ReadVipExperienceStartDialog() : DialogFragment() {

    // The values live in the arguments, so a dialog that the system re-creates shows them again.
    constructor(type: Int, title: String?, desc: String?) : this() {
        arguments = bundleOf("type" to type, "title" to title, "desc" to desc)
    }

    /**
     * getInt returns 0 when the key is absent, and 0 selects no branch in bindContent.
     * requireArguments throws when the fragment was built without arguments.
     */
    val type: Int get() = requireArguments().getInt("type")
    val title: String? get() = requireArguments().getString("title")
    val desc: String? get() = requireArguments().getString("desc")

    companion object {
        const val TAG: String = "ReadVipExperienceStartDialog"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager?,
            type: Int,
            title: String?,
            desc: String?
        ) {
            // A null manager turns the whole call into a silent no-op.
            fragmentManager ?: return

            val dialog = ReadVipExperienceStartDialog(type, title, desc)
            val transaction = fragmentManager.beginTransaction()
            // Removing any fragment already under this tag in the same transaction lets the new
            // dialog replace it rather than appear on top of it.
            fragmentManager.findFragmentByTag(TAG)?.let { previous ->
                transaction.remove(previous)
            }
            transaction.addToBackStack(null)

            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, TAG)
                }
            } catch (exception: Exception) {
                // Showing can fail, for example after the host has saved its state. The exception
                // is logged with its message and swallowed, so callers never see it.
                Logger.log(TAG, exception.localizedMessage)
            }
        }
    }

    lateinit var binding: DialogReadVipExperienceStartBinding

    /**
     * If the dialog or window is null, the safe calls change nothing. Otherwise the window sits at
     * the bottom at full width with wrapped height, dims the screen behind by 0.6, and drops the
     * default frame for a transparent background.
     */
    fun setupWindow() {
        val dialogWindow = dialog?.window
        val layoutParams = dialogWindow?.attributes
        layoutParams?.windowAnimations = R.style.ReadSettingBottomDialog
        layoutParams?.dimAmount = 0.6f
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = layoutParams
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 根据不同类型设置标题、描述和按钮文案。
     */
    fun bindContent() {
        // Both types show the title and description exactly as passed in. Only the coin-exchange
        // label differs: background for 1, VIP for 2. Any other type keeps the layout's own texts.
        when (type) {
            1 -> {
                binding.tvTitle.text = title
                binding.tvContent.text = desc
                binding.tvCoinExchange.text = "金币兑换背景"
                binding.tvOpenVip.text = "开通VIP会员"
            }

            2 -> {
                binding.tvTitle.text = title
                binding.tvContent.text = desc
                binding.tvCoinExchange.text = "金币兑换VIP"
                binding.tvOpenVip.text = "开通VIP会员"
            }
        }

        // The purchase button is removed from the layout when vipSwitch is 0 and shown for any
        // other value.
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
            // The coin-exchange screen is opened with the argument 1 for both types, and the
            // dialog stays open behind it.
            WithdrawCashActivity.start(context, 1)
        }
        binding.tvOpenVip.setThrottledClickListener {
            // The label combines the dialog kind with the title. For example, title T gives
            // "Vip权益体验开始弹窗-T-开通VIP会员", and a null title appears as null.
            VipActivity.start(context, "Vip权益体验开始弹窗-$title-开通VIP会员")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This assignment must come before onStart, because every setup step there reads the
        // lateinit binding.
        binding = DialogReadVipExperienceStartBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * super.onStart runs first so the dialog window exists before setupWindow edits it. All three
     * steps repeat on each start.
     */
    override fun onStart() {
        super.onStart()
        setupWindow()
        bindContent()
        setupClickListeners()
    }
}
