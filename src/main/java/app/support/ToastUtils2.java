/*
 * Shows custom toasts from any thread by posting messages to a handler on the main looper. The
 * handler builds or reuses one shared Toast and fills its text, optional icon and animated gold
 * icon. Messages with what 2 use the gold layout and those with what 3 use the center-top layout.
 * Each method that posts leaves messageType at TYPE_DEFAULT, which getType supplies as the
 * duration for what-3 toasts.
 */
package app.support;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solritec.fqts.R;
import com.aldano.library.log.Logger;

import config.AppConfig;
import app.statusbar.StringUtils;

public class ToastUtils2 {
    public static Toast centerToast;
    public static Toast toast;
    public static TextView titleView;
    public static TextView contentView;
    public static Toast goldToast;
    public static int messageType;
    /**
     * Layout id the shared toast was last inflated with, 0 until the first message. Switching
     * between the two kinds rebuilds the toast.
     */
    private static int toastLayout;

    /**
     * Passed to setDuration in case 3, TYPE_DEFAULT's value 0 equals Toast.LENGTH_SHORT and
     * TYPE_WARNING's 1 equals Toast.LENGTH_LONG.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_WARNING = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_INFO = 3;
    public static final int TYPE_FAILURE = 4;

    /**
     * Bound to the main looper of AppConfig's context, so that context must be non-null when this
     * class first loads. Posts from worker threads are handled here on the main thread.
     */
    public static Handler toastHandler = new Handler
            (AppConfig.getContext().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by sendTextMessage with a String.
                case 2:
                    // A new Toast is built only if none exists or it holds the other layout, so
                    // consecutive gold toasts reuse the same view.
                    if (ToastUtils2.getToast() == null || toastLayout != R.layout.get_gold_view_toast) {
                        ToastUtils2.setToast(new Toast(AppConfig.getContext()));
                        ToastUtils2.getToast().setDuration(Toast.LENGTH_SHORT);
                        ToastUtils2.getToast().setGravity(Gravity.CENTER, 0, 0);
                        View view = LayoutInflater.from(AppConfig.getContext()).inflate(R.layout.get_gold_view_toast, null);
                        ToastUtils2.getToast().setView(view);
                        toastLayout = R.layout.get_gold_view_toast;
                    }
                    if (msg.obj != null) {
                        Logger.debug("toast", "msg:" + msg.obj);
                        // A String shows its text with the tip icon hidden. Any other object is
                        // cast to a Bundle and read for "text" and "icon".
                        if (msg.obj instanceof String) {
                            View view = ToastUtils2.getToast().getView();
                            TextView toastTitle = view.findViewById(R.id.toast);
                            toastTitle.setText((String) msg.obj);
                            ImageView icon_tip = view.findViewById(R.id.icon_tip);
                            icon_tip.setVisibility(View.GONE);
                            // An empty string updates the text but shows nothing.
                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                ToastUtils2.getToast().setGravity(Gravity.CENTER, 0, 0);
                                ToastUtils2.getToast().show();
                            }
                        } else {

                            Bundle b = (Bundle) msg.obj;
                            String text = b.getString("text");
                            int src = b.getInt("icon");

                            View view = ToastUtils2.getToast().getView();
                            TextView toastTitle = view.findViewById(R.id.toast);
                            toastTitle.setText(text);
                            ImageView icon_tip = view.findViewById(R.id.icon_tip);
                            icon_tip.setVisibility(View.VISIBLE);
                            icon_tip.setImageResource(src);

                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                ToastUtils2.getToast().setGravity(Gravity.CENTER, 0, 0);
                                ToastUtils2.getToast().show();
                            }
                        }
                    }

                    // Whatever the text, animateGoldIcon either shows and animates the toast_ico
                    // view or hides it.
                    if(ToastUtils2.getToast().getView()!=null) {
                        View toastImg = ToastUtils2.getToast().getView().findViewById(R.id.toast_ico);
                        ToastUtils2.showGoldIcon(toastImg, msg.obj.toString());
                    }
                    break;
                // Posted by showToastWithIcon and showIconTip. It follows the same steps as case 2
                // on the center-top layout, with the duration from getType set only when the toast
                // is rebuilt.
                case 3:
                    if (ToastUtils2.getToast() == null || toastLayout != R.layout.get_center_top_toast) {
                        ToastUtils2.setToast(new Toast(AppConfig.getContext()));
                        ToastUtils2.getToast().setDuration(ToastUtils2.getType());
                        ToastUtils2.getToast().setGravity(Gravity.CENTER, 0, 0);
                        View view = LayoutInflater.from(AppConfig.getContext()).inflate(R.layout.get_center_top_toast, null);
                        ToastUtils2.getToast().setView(view);
                        toastLayout = R.layout.get_center_top_toast;
                    }
                    if (msg.obj != null) {
                        Logger.debug("toast", "msg:" + msg.obj);
                        if (msg.obj instanceof String) {
                            View view = ToastUtils2.getToast().getView();
                            TextView toastTitle = view.findViewById(R.id.toast);
                            toastTitle.setText((String) msg.obj);
                            ImageView icon_tip = view.findViewById(R.id.icon_tip);
                            icon_tip.setVisibility(View.GONE);
                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                ToastUtils2.getToast().setGravity(Gravity.CENTER, 0, 0);
                                ToastUtils2.getToast().show();
                            }
                        } else {

                            Bundle b = (Bundle) msg.obj;
                            String text = b.getString("text");
                            int src = b.getInt("icon");

                            View view = ToastUtils2.getToast().getView();
                            TextView toastTitle = view.findViewById(R.id.toast);
                            toastTitle.setText(text);
                            ImageView icon_tip = view.findViewById(R.id.icon_tip);
                            icon_tip.setVisibility(View.VISIBLE);
                            icon_tip.setImageResource(src);

                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                ToastUtils2.getToast().setGravity(Gravity.CENTER, 0, 0);
                                ToastUtils2.getToast().show();
                            }
                        }
                    }

                    if(ToastUtils2.getToast().getView()!=null) {
                        View toastImg = ToastUtils2.getToast().getView().findViewById(R.id.toast_ico);
                        ToastUtils2.showGoldIcon(toastImg, msg.obj.toString());
                    }
                    break;
            }

        }
    };

    /**
     * Only text containing both "+" and "金币" shows the view, scaling it from 0 to full size over
     * 2000 ms with an elastic curve. For example, "+10金币" animates and "10金币" hides it.
     */
    public static void animateGoldIcon(View view, String text) {
        if (view == null)
            return;
        if (text.indexOf("+") != -1 && text.indexOf("金币") != -1) {
            view.setVisibility(View.VISIBLE);
            ObjectAnimator animatorView = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
            ObjectAnimator animatorView2 = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(2000);
            ElasticInterpolator l = new ElasticInterpolator(0.4f);
            set.setInterpolator(l);
            set.playTogether(animatorView, animatorView2);
            set.start();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void showToast(String text) {
        messageType = TYPE_DEFAULT;
        sendTextMessage(text);
    }

    public static void showCenterToast(String text) {
        // sendTextMessage resets the warning type set here to TYPE_DEFAULT before posting.
        messageType = TYPE_WARNING;
        sendTextMessage(text);
    }

    /**
     * A null string or missing context posts nothing, and any exception while posting is
     * swallowed.
     */
    public static void sendTextMessage(String str) {
        messageType = TYPE_DEFAULT;
        if (str != null) {
            try {
                if (null != AppConfig.getContext()) {
                    toastHandler.obtainMessage(2, str).sendToTarget();
                }
            } catch (Exception e) {
            }
        }
    }

    public static void showToastWithIcon(String text) {
        messageType = TYPE_DEFAULT;
        // Unlike sendTextMessage, this posts what 3 and does not catch exceptions.
        if (text != null && null != AppConfig.getContext()) {
            toastHandler.obtainMessage(3, text).sendToTarget();
        }
    }

    public static void showMessage(String message) {
        messageType = TYPE_DEFAULT;
        sendTextMessage(message);
    }

    public static void showIconTip(String text) {
        messageType = TYPE_DEFAULT;
        if (text != null && null != AppConfig.getContext()) {
            toastHandler.obtainMessage(3, text).sendToTarget();
        }
    }

    public static Toast getToast() {
        return toast;
    }

    /**
     * Returns the toast just stored so calls can be chained.
     */
    public static Toast setToast(Toast newToast) {
        toast = newToast;
        return toast;
    }

    public static void showGoldIcon(View view, String text) {
        animateGoldIcon(view, text);
    }

    /**
     * Read by case 3 as the toast duration.
     */
    public static int getType() {
        return messageType;
    }
}
