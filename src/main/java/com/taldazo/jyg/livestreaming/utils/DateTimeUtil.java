/*
 * Parses and formats dates with a Locale.CHINA SimpleDateFormat, turns timestamps into relative
 * text, and splits countdowns into parts. Numeric timestamps pass through toMillis, so
 * formatDateTime and formatFriendly accept both seconds and milliseconds. Each call creates its
 * own SimpleDateFormat instead of sharing one instance.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具，时间戳单位为毫秒
 */
public class DateTimeUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按pattern解析时间字符串为毫秒值，解析失败返回0
     */
    public static long parseLong(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // The input is trimmed. parse(String) may stop before the end of the text, so trailing
            // characters after a valid value are ignored.
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            return date != null ? date.getTime() : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 同parseLong
     */
    public static long convertTimeToLong(String time, String pattern) {
        return parseLong(time, pattern);
    }

    public static String formatDateTime(long time) {
        return formatDateTime(time, DEFAULT_PATTERN);
    }

    public static String formatDateTime(long time, String pattern) {
        // Example: 1600000000 is taken as seconds by toMillis and becomes 1600000000000 ms before
        // formatting.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    /**
     * 时间戳字符串（毫秒或秒）按pattern格式化；不是数字时原样返回
     */
    public static String formatDateTime(String time) {
        return formatDateTime(time, DEFAULT_PATTERN);
    }

    public static String formatDateTime(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Numeric text is trimmed and formatted. Text that is not a number, such as "abc", is
            // returned unchanged.
            return formatDateTime(Long.parseLong(time.trim()), pattern);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * 友好时间：刚刚、x分钟前、x小时前、x天前，更早显示日期
     */
    public static String formatFriendly(long time) {
        long millis = toMillis(time);
        // A future timestamp gives a negative diff, which falls into the first branch.
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Integer division floors the value: a diff of 125000 ms gives "2分钟前".
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (diff < 30 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
        // Anything 30 days old or older is shown as a yyyy-MM-dd date.
        return formatDateTime(millis, "yyyy-MM-dd");
    }

    /**
     * "2020年5月1日"是星期几：星期日为0，星期一为1……星期六为6
     */
    public static int formatDateInteger(String date) {
        long millis = parseLong(date, "yyyy年M月d日");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0..6.
        // Unparseable input yields millis 0 and the weekday of that instant.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 剩余毫秒数拆成 {天, 时, 分, 秒}，负数按0算
     */
    public static long[] countDownArray(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // Example: 93784000 ms is 93784 s, which gives 1 day, 7384 s / 3600 = 2 hours, 184 s / 60
        // = 3 minutes and 4 seconds, so {1, 2, 3, 4}.
        return new long[]{seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
    }

    /**
     * 倒计时文字，如 "1天02:03:04" 或 "02:03:04"；参数为剩余秒数（TimerUtils.onTick 给的就是秒）
     */
    public static String countDown(long seconds) {
        long[] times = countDownArray(seconds * 1000);
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", times[1], times[2], times[3]);
        // The day prefix appears only for one day or more, and hours stay within 0..23. 93784
        // seconds gives "1天02:03:04".
        return times[0] > 0 ? times[0] + "天" + hms : hms;
    }

    /**
     * 10位秒级时间戳转为毫秒
     */
    private static long toMillis(long time) {
        // Values from 1 to 99,999,999,999 are treated as seconds and multiplied by 1000. Larger
        // values are taken as milliseconds, and zero or negative values are returned unchanged.
        return time > 0 && time < 100000000000L ? time * 1000 : time;
    }
}
