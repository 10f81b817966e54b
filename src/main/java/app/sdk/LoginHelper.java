package app.sdk;

import android.app.Activity;
import android.content.Context;

import app.support.OneKeyLoginHelper;
import cn.jiguang.verifysdk.api.JVerificationInterface;

/** Starts sign-in (one-key login, falling back to the SMS code screen) and closes it afterwards. */
public class LoginHelper {
    public static void preLogin(Context context) {
        preLoginWithType(context, "");
    }

    /** from travels to the login screens; "new_sign" makes them post event 8194 on success. */
    public static void preLoginWithType(Context context, String from) {
        OneKeyLoginHelper.startOneKeyLogin(context, from);
    }

    /** Called after a successful sign-in: closes the one-key page and the login screen. */
    public static void logoutAndCloseLogin(Activity activity) {
        JVerificationInterface.dismissLoginAuthActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
