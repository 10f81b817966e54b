package app.storage;

import android.os.Build;

/** The running Android version. */
public class SdkVersion {
    public static boolean isAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }
}
