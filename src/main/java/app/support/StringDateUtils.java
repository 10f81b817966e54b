/*
 * Static helpers for formatting absolute and relative times, converting between full-width and
 * half-width characters, reading app string resources and capitalising.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.solritec.fqyd.read.ReadApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringDateUtils {
    public static final String TAG = "StringUtils";

    // 常量表示时间
    public static final int HOURS_PER_DAY = 24; // 每天的小时数
    public static final int MINUTES_PER_HOUR = 60; // 每小时的分钟数
    /**
     * Used as an exclusive bound: a whole-day difference below 2, that is 24 to under 48 hours,
     * reads as yesterday.
     */
    public static final int YESTERDAY_DAYS = 2; // 表示昨天的天数

    /**
     * current is epoch milliseconds, formatted with the default time zone and locale.
     */
    public static String formatTime(long current, String pattern) {
        Date date = new Date(current);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Parses time with pattern, takes the absolute gap to now in whole seconds, and truncates it
     * down to minutes, hours and days. Future times are treated like past ones, and a parse
     * failure returns an empty string. A gap of 5400 s gives 90 minutes, 1 hour and 0 days, so
     * "1小时前".
     */
    public static String formatRelativeTime(String time, String pattern) {

        // 实例化格式化对象
        DateFormat df = new SimpleDateFormat(pattern);
        // 实例化Calendar对象
        Calendar c = Calendar.getInstance();
        // 根据参数格式化时间值为Date对象
        java.util.Date date;
        // 格式化响应消息所间隔的秒数
        long dTime = 0;
        // 格式化响应消息所间隔的分钟数
        long dMinute = 0;
        // 格式化响应消息所间隔的小时数
        long dHour = 0;
        // 格式化响应消息所间隔的天数
        long dDay = 0;
        try {
            date = df.parse(time);
            // 获取当前时间的毫秒
            long cTime = c.getTimeInMillis();
            // 将Calender对象的时间设置为message中包含的时间
            c.setTime(date);
            // 现在时间的毫秒 减去 message所表述的时间毫秒，换算为秒并取绝对值
            dTime = Math.abs((cTime - date.getTime()) / 1000);
            // 依次换算为分钟数、小时数、天数
            dMinute = dTime / 60;
            dHour = dMinute / MINUTES_PER_HOUR;
            dDay = dHour / HOURS_PER_DAY;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // 响应消息的时间间隔与当前时间的差达到一天及以上时
        if (dDay >= 1) {
            // 如果响应消息的时间间隔与当前时间的差 ＜ 一天
            if (dDay == 0) {
                return "今天";
                // 如果响应消息的时间间隔与当前时间的差 < 昨天
            } else if (dDay < YESTERDAY_DAYS) {
                // Here dDay is at least 1, so 1 day (24 to under 48 hours) gives yesterday and 2
                // or more days give the yyyy-MM-dd date.
                return "昨天";
            } else {
                df = new SimpleDateFormat("yyyy-MM-dd");
                return df.format(date);
            }
        } else {
            // 如果响应消息的时间间隔与当前时间的差 < 一分钟
            if (dTime < MINUTES_PER_HOUR) {
                // Below one day, under 60 seconds shows seconds, under 60 minutes shows minutes,
                // and anything else shows hours. dTime is compared with MINUTES_PER_HOUR because
                // both limits are 60.
                return dTime + "秒前";
                // 如果响应消息的时间间隔与当前时间的差 < 一小时
            } else if (dMinute < MINUTES_PER_HOUR) {
                return dMinute + "分钟前";
                // 如果响应消息的时间间隔与当前时间的差 < 一天
            } else if (dHour < HOURS_PER_DAY) {
                return dHour + "小时前";
            } else if (dDay < YESTERDAY_DAYS) {
                return "昨天";
            } else {
                df = new SimpleDateFormat("yyyy-MM-dd");
                return df.format(date);
            }
        }
    }

    /**
     * 全角空格为12288，半角空格为32 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
     */
    public static String toHalfWidth(String input) {
        // A null input throws. For example, full-width 'Ａ' (65313) becomes 'A' (65).
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                // 空格表示
                c[i] = (char) 32;
                continue;
            }

            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 半角空格为32，全角空格为12288.
     * 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
     * 输入字符串为半角字符，转换为全角字符形式
     */
    public static String toFullWidth(String input) {
        // For example, 'A' (65) becomes 'Ａ' (65313). Characters outside 32 to 126 are kept as they
        // are.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                // 空格表示
                c[i] = (char) 12288;
                continue;
            }

            if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * Returns the argument unchanged; context is not read.
     */
    public static String identity(String unescaped, Context context) {
        return unescaped;
    }

    public static String getString2(@StringRes int resId) {
        // Resolves through the ReadApplication instance's resources, so callers need no Context.
        Resources appRe = ReadApplication.ins().getResources();
        return appRe.getString(resId);
    }

    public static String getFormattedString(@StringRes int resId, Object... format) {
        Resources appRe = ReadApplication.ins().getResources();
        // format fills the resource's placeholders as String.format does.
        return appRe.getString(resId, format);
    }

    public static String capitalize(String de_at) {
        // An empty string makes substring(0, 1) throw. "abc" gives "Abc", upper-cased with the
        // default locale.
        String head = de_at.substring(0, 1);
        String tail = de_at.substring(1);
        return head.toUpperCase() + tail;
    }
}
