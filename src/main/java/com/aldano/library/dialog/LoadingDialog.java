/*
 * Keeps at most one spinner dialog on screen through the static current field: showDialog first
 * dismisses whatever is shown, then builds and shows a new one, and dismissDialog closes it and
 * clears the field. The user can't cancel the dialog, so each show needs a later dismissDialog.
 */
package com.aldano.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A modal spinner with a short message; one is shown at a time. */
public class LoadingDialog extends Dialog {
    /**
     * The dialog now on screen, or null after dismissDialog or after a skipped show.
     */
    private static LoadingDialog current;

    public LoadingDialog(Context context, String message) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        box.addView(text);
        setContentView(box);
        // Back presses and taps outside the box do not close it; only dismiss does.
        setCancelable(false);
        if (getWindow() != null) {
            // A transparent window background leaves only the rounded dark box visible.
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void showDialog(Context context) {
        // The no-message form shows a fixed default text.
        showDialog(context, "加载中...");
    }

    public static void showDialog(Context context, String message) {
        dismissDialog();
        // For an activity that is already finishing, the show is skipped, and current stays null
        // from the dismiss above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        current = new LoadingDialog(context, message);
        current.show();
    }

    public static void dismissDialog() {
        if (current != null) {
            if (current.isShowing()) {
                current.dismiss();
            }
            current = null;
        }
    }
}
