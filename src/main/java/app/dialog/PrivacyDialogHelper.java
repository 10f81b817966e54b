/*
 * Builds a transparent-background consent dialog listing four privacy points. The agreement and
 * privacy-policy titles inside the fourth point are tappable and open the matching URL from
 * ApiService in a web view. Four buttons route to the static handlers below: two dismiss the
 * dialog and call onConfirm, one dismisses it and calls cancel, and one only hides the root view
 * while the dialog stays open. Every handler also reports the click to ThinkingData.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqts.R;
import com.solritec.fqyd.read.activity.MyVideoPlayActivity;

import api.ApiService;

import app.support.ConfirmDialogs;

public class PrivacyDialogHelper {

    public static AlertDialog showPrivacyDialog(Context context, Boolean isClose, ConfirmDialogs.ConfirmListener confirmListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        // isClose is a boxed Boolean, so passing null throws a NullPointerException when it is
        // unboxed here.
        dialog.setCanceledOnTouchOutside(isClose);//设置点击dialog外部时dialog是否关闭
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown and would overwrite an earlier setContentView.
        dialog.show();
        final Window window = dialog.getWindow();
        View contentView = View.inflate(context, R.layout.view_privacy_dialog, null);
        TextView tvContent = contentView.findViewById(com.qamob.R.id.tv_content);
        // This first cancel button neither dismisses the dialog nor notifies the listener; see
        // hideRootOnClick.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener((v) -> hideRootOnClick(contentView, v));
        contentView.findViewById(R.id.tv_queding).setOnClickListener((v) -> onConfirmClick(dialog, confirmListener, v));
        contentView.findViewById(R.id.tv_cancel2).setOnClickListener((v) -> onCancelClick(dialog, confirmListener, v));
        contentView.findViewById(R.id.tv_queding2).setOnClickListener((v) -> onAgreeClick(dialog, confirmListener, v));
        window.setContentView(contentView);
        tvContent.setText("1、为切实保护用户的个人信息，未经您同意，我们不会从第三方获取、共享或对外提供您的信息。");
        tvContent.append(new SpannableString("\n2、为了更好地为您提供服务、保障您的设备安全，我们会根据您使用功能的具体场景收集必要的信息（账号、设备信息等）。"));
        tvContent.append(new SpannableString("\n3、敏感权限不会默认开启，您有权拒绝或取消这类权限。"));
        SpannableString content3 = new SpannableString("\n4、请您在使用产品前仔细阅读《用户服务协议》和《隐私政策》。当您同意后，代表您了解了应用提供的功能，以及功能运行所需的个人信息。");
        // The span offsets count characters in content3, including the leading newline. 15 to 23
        // covers the first bracketed title 《用户服务协议》 and 24 to 30 covers 《隐私政策》, so any change to
        // this text must move all four offsets.
        content3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MyVideoPlayActivity.startVideoWebView(context, "用户服务协议", ApiService.getInstance().getAgreementUrl());
                ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // With the underline removed, the accent colour span is the only visual cue that
                // the title is tappable.
                ds.setUnderlineText(false);
            }
        }, 15, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.qamob.R.color.colorAccent)), 15, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MyVideoPlayActivity.startVideoWebView(context, "隐私政策", ApiService.getInstance().getPrivacyUrl());
                ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.qamob.R.color.colorAccent)), 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(content3);
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
        return dialog;
    }

    /**
     * 点击事件处理器：将弹窗布局中的根视图设置为不可见状态。
     *
     * @param view  弹窗的内容视图，用于查找根视图
     * @param v     被点击的具体视图（用于点击事件追踪）
     */
    public static void hideRootOnClick(View view, View v) {
        // Only view_root becomes invisible and keeps its layout space; the dialog remains showing
        // and neither listener method is called.
        View decorView = view.findViewById(R.id.view_root);
        decorView.setVisibility(View.INVISIBLE);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 这段代码是一个确认按钮点击事件的处理器。当用户点击该按钮时，关闭弹窗并调用确认监听器。
     *
     * @param builder            弹窗对象，用于在用户点击按钮后关闭弹窗
     * @param confirmListener    确认按钮的回调接口，用于处理点击后的逻辑
     * @param v                  当前点击事件的视图，用于记录点击事件
     */
    public static void onConfirmClick(AlertDialog builder, ConfirmDialogs.ConfirmListener confirmListener, View v) {
        // The isShowing check avoids dismissing a dialog that is already closed; the listener is
        // still called in that case.
        if (builder.isShowing()) {
            builder.dismiss();
        }
        confirmListener.onConfirm();
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 这段代码是一个取消按钮点击事件的处理器。当用户点击该按钮时，关闭弹窗并调用取消监听器。
     *
     * @param builder          弹窗对象，用于在用户点击按钮后关闭弹窗
     * @param confirmListener  确认按钮的回调接口，用于处理点击后的逻辑
     * @param v                当前点击事件的视图，用于记录点击事件
     */
    public static void onCancelClick(AlertDialog builder, ConfirmDialogs.ConfirmListener confirmListener, View v) {
        if (builder.isShowing()) {
            builder.dismiss();
        }
        // The only handler that reports cancel. Confirm and agree both report onConfirm, so the
        // listener cannot tell them apart.
        confirmListener.cancel();
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 这段代码是一个同意按钮点击事件的处理器。当用户点击该按钮时，关闭弹窗并调用确认监听器。
     *
     * @param builder         弹窗对象，用于在用户点击按钮后关闭弹窗
     * @param confirmListener 确认按钮的回调接口，用于处理点击后的逻辑
     * @param v               当前点击事件的视图，用于记录点击事件
     */
    public static void onAgreeClick(AlertDialog builder, ConfirmDialogs.ConfirmListener confirmListener, View v) {
        if (builder.isShowing()) {
            builder.dismiss();
        }
        confirmListener.onConfirm();
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }


}
