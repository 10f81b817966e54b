/*
 * Every public entry point funnels into one requestPermission, which filters the requested list
 * and then asks only for what remains. Notification access is handled specially before any runtime
 * request, and storage permissions are filtered by Android version. The listener hears onFinish or
 * onStart, either at once or from the permission library's callback.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import app.support.BaseListener;

/**
 * Asks for permissions. The listener hears onFinish() when they are granted and onStart() when
 * they are not. "android.permission.NOTIFICATION_SERVICE" stands for showing notifications: when
 * they are off, Android 13 and later ask for POST_NOTIFICATIONS and older ones open the app's
 * notification settings. Storage permissions grant nothing from
 * Android 10 on (the app writes only its own directories), so they count as granted there.
 */
public class PermissionUtil {
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";

    /**
     * The overloads differ only in argument shape, and each ends in the array form of
     * requestPermission.
     */
    public static void request(Context context, String permission, BaseListener listener) {
        requestPermission(context, new String[]{permission}, listener);
    }

    public static void request(Context context, String[] permissions, BaseListener listener) {
        requestPermission(context, permissions, listener);
    }

    public static void requestPermission(Context context, String permission, BaseListener listener) {
        requestPermission(context, new String[]{permission}, listener);
    }

    public static void requestPermissions(Activity activity, String[] permissions, BaseListener listener) {
        requestPermission(activity, permissions, listener);
    }

    public static void requestStoragePermission(Activity activity, String[] permissions, BaseListener listener) {
        requestPermission(activity, permissions, listener);
    }

    public static void requestPermission(Context context, String[] permissions, BaseListener listener) {
        List<String> wanted = new ArrayList<>();
        for (String permission : permissions) {
            if (NOTIFICATION_SERVICE.equals(permission)) {
                // When notifications are already enabled, nothing is needed, so the entry is
                // simply left out of the list.
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    continue;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    wanted.add(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    // Below Android 13 there is no runtime notification permission, so the
                    // notification settings screen is opened instead. A context that is not an
                    // Activity needs FLAG_ACTIVITY_NEW_TASK to start it.
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    // The call stops here: onStart fires at once, and no other permission in the
                    // array is requested, including ones already collected in wanted.
                    listener.onStart();
                    return;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    || !(Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
                // Every permission except the notification entry reaches this point. The two
                // storage permissions are kept only below Android 10, so on Android 10 and later a
                // request for just those ends in onFinish.
                wanted.add(permission);
            }
        }
        String[] asked = wanted.toArray(new String[0]);
        // An empty list finishes at once without any dialog. For example, only storage permissions
        // on Android 10, or notifications that are already on, give an empty list.
        if (asked.length == 0 || PermissionUtils.isGranted(asked)) {
            listener.onFinish();
            return;
        }
        PermissionUtils.permission(asked).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                listener.onFinish();
            }

            @Override
            public void onDenied() {
                listener.onStart();
            }
        }).request();
    }
}
