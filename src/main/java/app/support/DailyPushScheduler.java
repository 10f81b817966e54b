/*
 * Requests calendar permission. When the permission flow finishes, it records a calendar_push
 * preference and adds a reminder for one day from now, unless that date already has one; the
 * caller's callback runs only for type 1.
 */
package app.support;

import android.content.Context;

import constant.PermissionNames;
import permission.PermissionUtil;
import app.storage.PreferencesHelper;

import java.util.Date;

public class DailyPushScheduler {
    public interface PushCallback {
        void onPushEnabled();
    }

    // 申请权限后为次日添加日历提醒
    public static void schedulePush(Context context, int type, PushCallback callback) {
        // The date is fixed before the request: now plus 24*60*60*1000 = 86,400,000 ms, formatted
        // by CalendarReminder.
        String pushDate = CalendarReminder.formatDate(new Date().getTime() + 24 * 60 * 60 * 1000L);

        PermissionUtil.requestPermission(context, PermissionNames.StoragePermissions.CALENDAR, new BaseListener() {
            @Override
            public void onStart() {}

            @Override
            public void onFinish() {
                PreferencesHelper.putBoolean("calendar_push", true);
                // The existence check keeps repeated calls on the same day from adding a second
                // event for that date.
                if (!CalendarReminder.hasReminderEvent(context, pushDate)) {
                    CalendarReminder.addReminderEvent(context, pushDate);
                }
                if (type == 1) {
                    callback.onPushEnabled();
                }
            }
        });
    }
}
