/*
 * Writes reminder events into the system calendar through the Calendar content provider.
 * addReminderEvent gets a calendar id from ensureCalendarId, which queries by this class's account
 * name and type and falls back to createLocalCalendar, then inserts a ten-minute event titled with
 * a fixed prefix plus the given day and attaches an alert reminder to it. hasReminderEvent and
 * deleteReminderEvents scan every event row the provider returns and recognise this class's events
 * by that title prefix. formatDate yields the yyyy-MM-dd day string the other methods take.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CalendarReminder {

    /**
     * Content URIs of the Calendar provider's calendars, events and reminders tables, parsed again
     * at each use.
     */
    static public final String CALENDARS_URI = "content://com.android.calendar/calendars";
    static public final String EVENTS_URI = "content://com.android.calendar/events";
    static public final String REMINDERS_URI = "content://com.android.calendar/reminders";

    /**
     * The local account that createLocalCalendar registers and queryCalendarId filters on; both
     * must use the same name and type or the created calendar is never found.
     */
    static public final String ACCOUNT_NAME = "table@table.com";
    static public final String ACCOUNT_TYPE = "com.android.table";
    static public final String ACCOUNT_LABEL = "table";

    /**
     * Must match the string addReminderEvent builds: a yyyy-MM-dd day, a space, then an HH:mm
     * time.
     */
    static public String DATE_PATTERN = "yyyy-MM-dd HH:mm";


    public static final String CALENDAR_DISPLAY_NAME = "lim";

    /**
     * Inserts a calendar owned by the local account. The insert URI carries CALLER_IS_SYNCADAPTER
     * with the account name and type, which the Calendar provider requires before it accepts a new
     * calendar row. Returns the new row id, or -1 when the provider returns no URI.
     */
    @SuppressLint("Range")
    public static long createLocalCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        //插入账户
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, ACCOUNT_LABEL);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The calendar's time zone is the device default at the moment of creation.
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDARS_URI);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);

        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 添加日历提醒事件
     *
     * @param context 上下文
     * @param date    提醒的时间
     */

    public static void addReminderEvent(Context context, String date) {
        // Without a calendar id no event can be inserted, so the reminder is skipped without any
        // error.
        int id = ensureCalendarId(context);
        if (id < 0) {
            return;
        }
        ContentValues event = new ContentValues();
        // Title is the fixed prefix plus the caller's day string; hasReminderEvent matches this
        // exact string and deleteReminderEvents matches only the prefix.
        event.put(CalendarContract.Events.TITLE, "【番茄听书】" + date);
        event.put(CalendarContract.Events.DESCRIPTION, "您有金币未领，请尽快领取！");
        event.put(CalendarContract.Events.CALENDAR_ID, id);


        // The day gets a fixed 10:50 start and is parsed in the device's default time zone; a day
        // string that does not parse makes parseDateTime return 0, the epoch.
        long newTime = parseDateTime(date + " 10:50");
        event.put(CalendarContract.Events.DTSTART, newTime);
        // End is start plus 10 * 60 * 1000 = 600,000 ms, so each event lasts ten minutes.
        event.put(CalendarContract.Events.DTEND, newTime + 10 * 60 * 1000);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

        Uri uriEvent = context.getContentResolver().insert(Uri.parse(EVENTS_URI), event);
        // A null URI means the event insert failed, and then no reminder row is added.
        if (uriEvent == null) {
            return;
        }
        long eventID = ContentUris.parseId(uriEvent);

        //添加闹铃提醒
        ContentValues reminderValues = new ContentValues();
        reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventID);//事件id
        reminderValues.put(CalendarContract.Reminders.MINUTES, 10);//提前10分钟有提醒
        reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);//提醒方式
        context.getContentResolver().insert(Uri.parse(REMINDERS_URI), reminderValues);
    }

    /**
     * Returns an existing calendar id, or creates the local calendar and looks it up again to get
     * its int id; -1 when creation fails or the second lookup still finds no row.
     */
    public static int ensureCalendarId(Context context) {

        int id = queryCalendarId(context);
        if (id >= 0) {
            return id;
        }

        if (createLocalCalendar(context) >= 0) {
            id = queryCalendarId(context);
            return id;
        }

        return -1;

    }

    @SuppressLint("Range")
    public static int queryCalendarId(Context context) {

        // Only calendars of this app's local account are matched, so the one created here is
        // returned.
        Cursor calendarCursor = context.getContentResolver().query(Uri.parse(CALENDARS_URI),
                null,
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                        + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{ACCOUNT_NAME, ACCOUNT_TYPE},
                null);
        if (calendarCursor == null) {
            return -1;
        }
        try {
            int count = calendarCursor.getCount();
            // An empty result means no calendar for this account exists yet; ensureCalendarId
            // answers -1 by creating one.
            if (count <= 0) {
                return -1;
            }
            // If several calendars share the account, only the first row's id is returned.
            calendarCursor.moveToFirst();

            return calendarCursor.getInt(calendarCursor.getColumnIndex(CalendarContract.Calendars._ID));
        } finally {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
        }

    }


    /**
     * 删除已经添加的提醒
     */
    @SuppressLint("Range")
    public static void deleteReminderEvents(Context context) {
        // Queries all events with no selection and checks titles in code, deleting each event
        // whose title starts with the reminder prefix by its own id URI.
        Cursor userCursor = context.getContentResolver().query(Uri.parse(EVENTS_URI),
                null,
                null,
                null,
                null);
        // A null cursor leaves every event untouched.
        if (userCursor == null) {
            if (userCursor != null) {
                userCursor.close();
            }
            return;
        }
        try {
            int count = userCursor.getCount();
            if (count <= 0) {
                return;
            }
            userCursor.moveToFirst();
            while (!userCursor.isAfterLast()) {
                String title = userCursor.getString(userCursor.getColumnIndex(CalendarContract.Events.TITLE));
                if (title != null && title.startsWith("【番茄听书】")) {
                    int eventID = userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Events._ID));
                    Uri deleteUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), eventID);
                    int iDeleteNum = context.getContentResolver().delete(deleteUri, null, null);

                    // A -1 delete count ends the scan early; any other count, including 0, moves
                    // on to the next row.
                    if (iDeleteNum == -1) {
                        break;
                    }
                }
                userCursor.moveToNext();
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }


    /**
     * Formats epoch milliseconds as a yyyy-MM-dd day in the default time zone, the form
     * addReminderEvent and hasReminderEvent expect.
     */
    public static String formatDate(long mTime) {
        String data = "";
        Date new_date = new Date(mTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String not_same_time = sdf.format(new_date);
        return data + not_same_time;
    }

    /**
     * Parses with DATE_PATTERN in the default time zone; any failure is printed and yields 0
     * instead of an exception.
     */
    public static long parseDateTime(String sDate) {
        long returnDate = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(CalendarReminder.DATE_PATTERN);
        try {
            Date date = sdf.parse(sDate);
            returnDate = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnDate;
    }


    /**
     * 判断当前当前日期是否有提醒。
     *
     * @param mContext 上下文信息
     * @param title    事件标题
     * @return 存在事件则返回true，否则false
     */
    @SuppressLint("Range")
    public static boolean hasReminderEvent(Context mContext, String title) {
        boolean hasTitle = false;

        // Reads all events and compares titles in code, stopping at the first exact match; pass
        // the same day string that was given to addReminderEvent.
        Cursor userCursor = mContext.getContentResolver().query(Uri.parse(EVENTS_URI),
                null,
                null,
                null,
                null);
        if (userCursor == null) {
            if (userCursor != null) {
                userCursor.close();
            }
            return false;
        }
        try {
            int count = userCursor.getCount();
            if (count <= 0) {
                return hasTitle;
            }
            userCursor.moveToFirst();
            while (!userCursor.isAfterLast()) {
                String fullTitle = userCursor.getString(userCursor.getColumnIndex(CalendarContract.Events.TITLE));
                if (fullTitle != null && fullTitle.equals("【番茄听书】" + title)) {
                    hasTitle = true;
                    break;
                }
                userCursor.moveToNext();
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
        return hasTitle;
    }
}
