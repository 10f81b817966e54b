/*
 * Shows a two-button confirmation dialog with caller-supplied title and button texts, and reports
 * the user's choice through ConfirmListener. showConfirmDialog builds an AlertDialog with a
 * transparent-background style and shows it. It then replaces the window content with an inflated
 * layout and wires the two buttons to the listener. Each button click is also passed to the
 * ThinkingData click tracker. The dialog comes back already showing, so the caller keeps it only
 * to close or inspect it.
 */
package app.support;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqts.R;

public class ConfirmDialogs {

    @SuppressLint("MissingInflatedId")
    public static AlertDialog showConfirmDialog(Context context, Boolean cancelable, ConfirmListener confirmListener
            , String title, String confirm, String cancel) {
        // cancelable governs only touches outside the dialog. Closing it that way runs neither
        // listener method, because the dismiss listener set below does nothing.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(cancelable);
        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own layout when it is first shown. Setting the inflated view before that would have it
        // replaced.
        dialog.show();
        Window window = dialog.getWindow();

        View contentView = View.inflate(context, R.layout.view_privacy_str_dialog, null);
        TextView title2 = contentView.findViewById(R.id.title2);

        TextView queding = contentView.findViewById(R.id.tv_queding);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        title2.setText(title);
        queding.setText(confirm);
        tv_cancel.setText(cancel);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel notifies the listener only while the dialog is still showing, so a tap
                // that arrives after it has closed does not call cancel() again.
                if (dialog.isShowing()) {
                    dialog.cancel();
                    confirmListener.cancel();
                }
                cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        contentView.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the cancel button, onConfirm runs even when the dialog is no longer
                // showing.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                confirmListener.onConfirm();
                cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        window.setContentView(contentView);
        dialog.show();
        return dialog;
    }


    public interface ConfirmListener {
        void onConfirm();
        void cancel();
    }

    public interface TextCallback {
        void onText(String string);
    }
}
