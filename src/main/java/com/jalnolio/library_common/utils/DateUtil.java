/*
 * Static helpers that convert between epoch milliseconds, Date objects, formatted strings and day,
 * hour, minute and second breakdowns. Each formatting call builds its own SimpleDateFormat, so
 * nothing is shared between calls. Most of them use Locale.ENGLISH, so month and weekday names
 * come out in English, while the distance and time-zone methods use the default locale. The order
 * and message helpers pass through getEnglishTime with the pattern constants. Most failures are
 * caught and printed, and then come back as null, 0 or an empty string instead of an exception.
 */
package com.jalnolio.library_common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    /**
     * 日期格式
     */
    public static final String DATEFORMATYMD = "yyyy-MM-dd";
    /**
     * The EN_ patterns use MMM and EEE, which print three-letter English month and weekday names
     * such as "Mar" or "Mon" because the formatters here are built with Locale.ENGLISH.
     */
    public static final String EN_DMY = "dd MMM yyyy";
    public static final String EN_DMY_ORDER = "dd MMM,yyyy HH:mm:ss";
    public static final String EN_DMY_PS = "dd MMM,yyyy";
    public static final String EN_DMYHM = "dd MMM yyyy HH:mm";
    public static final String EN_MDY = "MMM dd,yyyy";
    public static final String EN_MDYHMS = "EEE,MMM dd yyyy, HH:mm:ss";
    public static final String EN_HMDM = "HH:mm, dd MMM";
    public static final String DATEFORMATYMDHM = "yyyy-MM-dd HH:mm";
    /**
     * The CJK characters in this pattern are not pattern letters, so SimpleDateFormat copies them
     * into the output unchanged.
     */
    public static final String CN_YMDHM = "yyyy年MM月dd日 HH:mm";
    public static final String DATEFORMATHM = "HH:mm";
    public static final String DATEFORMATYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String ENGLISH_YFMDHM = "EEE, MMM dd, HH:mm";

    public static final String DATEFORMATMD = "MM/dd";
    public static final String dateFormatYM = "yyyy-MM";

    public static final String DATEFORMATM = "MM";
    public static final String DATEFORMATHMS = "HH:mm:ss";
    public static final String LONGFORMATMS = "mm:ss";

    /**
     * Both null and 0 give the "- -" placeholder. Any other value is formatted in the default time
     * zone as day, English month, year and time.
     */
    public static String getOrderTime(Long dateTime) {
        if (dateTime == null || dateTime == 0) {
            return "- -";
        }
        return getEnglishTime(dateTime, EN_DMY_ORDER);
    }

    /**
     * Only null gives the "--" placeholder here. A zero value reaches getEnglishTime, which
     * returns an empty string for 0.
     */
    public static String getMessageTime(Long dateTime) {
        if (dateTime == null) {
            return "--";
        }
        return getEnglishTime(dateTime, EN_DMY_ORDER);
    }

    public static String getEngOrderTime(Long dateTime) {
        if (dateTime == null || dateTime == 0) {
            return "- -";
        }
        return getEnglishTime(dateTime, DateUtil.EN_DMY_ORDER);
    }

    /**
     * Same placeholder rules as getOrderTime, but with the date-only EN_DMY_PS pattern.
     */
    public static String getOrderDate(Long dateTime) {
        if (dateTime == null || dateTime == 0) {
            return "- -";
        }
        return getEnglishTime(dateTime, DateUtil.EN_DMY_PS);
    }


    /**
     * 按照特定模式转为date
     *
     * @param dateStr
     * @param dateFormatStr
     * @return
     */
    public static Date getDateByFormat(String dateStr,
                                       String dateFormatStr) {
        // A ParseException is caught, so a failed parse returns null. The default formatter is
        // lenient, so out-of-range fields roll over instead of failing; for example, month 13
        // moves into the next year.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr, Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 按照特定模式转为long
     * @param dateStr
     * @param dateFormatStr
     * @return
     */
	public static long getLongByFormat(String dateStr,
                                       String dateFormatStr) {
        // A failed parse returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr, Locale.ENGLISH);
        long date = 0;
        try {
            date = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
	
	/**
	 * 按照整数转为long
	 * @param year
	 * @param month
	 * @param date
	 * @param hour
	 * @param min
	 * @param sec
	 * @return
	 */
	public static long getLongByNumBer(int year, int month, int date,
			int hour, int min, int sec) {
		// The calendar starts at the current time in the default zone. set() replaces only year
		// through second, so the current millisecond field stays in the result. The month is
		// zero-based: 0 is January.
		Calendar cal = Calendar.getInstance();
		try {
			cal.set(year, month, date, hour, min, sec);
			return cal.getTimeInMillis();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 按照整数转为String
	 * @param year
	 * @param month
	 * @param date
	 * @return
	 */
	public static String getStringByNumBer(int year, int month, int date) {
		// The month is written exactly as given, with no zero-based adjustment. It therefore
		// follows a different month convention from getLongByNumBer.
		return year + "-" + StrUtil.format2LenStr(month) + "-"
				+ StrUtil.format2LenStr(date);
	}
	
	
	/**
	 * 按照特定模式转为String
	 * @param date
	 * @param dateFormatStr
	 * @return
	 */
    public static String getStringByFormat(Date date, String dateFormatStr) {
        // The constructor sits outside the try, so an invalid pattern throws from here. A failure
        // while formatting, such as a null date, returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr, Locale.ENGLISH);
        String str = null;
        try {
            str = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
    
    
    
    /**
     * 按照 mm:ss 模式转为String
     * @param date
     * @return
     */
    public static String getLongByFormatMs(Long date) {
        SimpleDateFormat sdf = new SimpleDateFormat(LONGFORMATMS, Locale.ENGLISH);
        String str = null;
        try {
            // This formats the value in UTC so the zone offset does not shift it, and durations of
            // an hour or more show total minutes. A null date unboxes into a NullPointerException,
            // which is caught and gives null.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            str = sdf.format(new Date(date));
            // Example: 3,725,000 ms formats as "02:05". Because the value is at least 3,600,000,
            // it becomes 3725000 / 60000 = 62 joined to ":05", which gives "62:05".
            if (date >= 60 * 60 * 1000) {
                str = (date / (60 * 1000)) + str.substring(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 参数字符串由 yyyy-MM-dd HH:mm:ss格式
     * 输出字符串依格式匹配
     * @param dateStr
     * @param dateFormatStr
     * @return
     */
    public static String getStringByFormat(String dateStr,
                                           String dateFormatStr) {
        // The input must match yyyy-MM-dd HH:mm:ss. A parse failure or a null input is caught and
        // returns null. The calendar only carries the parsed instant over to the second formatter.
        String str = null;
        try {
            Calendar cal = new GregorianCalendar();
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            cal.setTime(sdf0.parse(dateStr));

            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr, Locale.ENGLISH);
            str = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 按照特定模式转为String
     * @param date
     * @param formatChar
     * @return
     */
    public static String getStringByFormat(long date, String formatChar) {
        String str = "";
        try {
            // format(Object) accepts the boxed long as epoch milliseconds. On failure this
            // overload returns "" rather than null.
            SimpleDateFormat simpdate = new SimpleDateFormat(formatChar, Locale.ENGLISH);
            str = simpdate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 时间戳转英文时间
     * @param date
     * @param dataFormat
     * @return
     */
    public static String getEnglishTime(long date, String dataFormat) {
        // Zero is treated as "no time" and returns "" before any formatting, so the epoch instant
        // itself is never printed. Other values use the default time zone.
        if (date == 0) {
            return "";
        }
        String str = null;
        try {
            SimpleDateFormat simpdate = new SimpleDateFormat(dataFormat, Locale.ENGLISH);
            str = simpdate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 日期转英文时间
     * @param date
     * @param dataFormat
     * @return
     */
    public static String getEnglishTime(Date date, String dataFormat) {
        // Unlike the long overload, there is no empty-value check. A null date fails inside format
        // and returns null.
        String str = null;
        try {
            SimpleDateFormat simpdate = new SimpleDateFormat(dataFormat, Locale.ENGLISH);
            str = simpdate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * 某格式当前时间
     *
     * @param dateFormatStr
     * @return
     */
    public static String getCurrentDate(String dateFormatStr) {
        String str = null;
        try {
            // The new calendar holds the current instant, so this formats "now" with the given
            // pattern.
            Calendar calendar = new GregorianCalendar();
            Date date = calendar.getTime();
            SimpleDateFormat simpdate = new SimpleDateFormat(dateFormatStr, Locale.ENGLISH);
            str = simpdate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }



    /**
     * Uses the standard, non-daylight short name. When that name is an offset such as "GMT+08:00",
     * the ":00" is cut to give "GMT+08". The second-to-last character is then '0', so every '0' is
     * removed, giving "GMT+8". "GMT+10" keeps its zero because its second-to-last character is
     * '1', and "GMT+05:30" is left unchanged.
     */
    public static String getDefaultTimeZone() {
        String defaultTimeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        if (defaultTimeZone != null && defaultTimeZone.length() > 0) {
            if (defaultTimeZone.endsWith(":00")) {
                defaultTimeZone = defaultTimeZone.replace(":00", "");
            }
            char lastChar = defaultTimeZone.charAt(defaultTimeZone.length() - 2);
            if ("0".equals(String.valueOf(lastChar))) {
                defaultTimeZone = defaultTimeZone.replace(String.valueOf(lastChar), "");
            }
        }
        return defaultTimeZone;
    }

    /**
     * The GMT calendar only supplies the current instant. The "z" formatter prints its own zone,
     * which is the default zone, and includes daylight time when it applies at that instant. Only
     * the trailing ":00" is stripped; no zero is removed as in getDefaultTimeZone.
     */
    public static String getLocaleTimeZone() {
        TimeZone tz = TimeZone.getTimeZone("GMT");
        Calendar calendar = Calendar.getInstance(tz, Locale.getDefault());

        DateFormat format = new SimpleDateFormat("z", Locale.getDefault());

        String timeZone = format.format(calendar.getTime());
        if (timeZone != null && timeZone.length() > 0) {
            if (timeZone.endsWith(":00")) {
                timeZone = timeZone.replace(":00", "");
            }
            return timeZone;
        } else {
            return "";
        }
    }

    /**
     * 根据两个时区的时间差来转换时间
     *
     * @param srcDate
     * @param srcTimeZone
     * @param desTimeZone
     * @return
     */
    public static Date transformTime(Date srcDate, TimeZone srcTimeZone, TimeZone desTimeZone) {
        // Both offsets are taken at srcDate's instant, so daylight saving in either zone counts.
        // Example: a UTC+8 source and a UTC destination give an offset of 28,800,000 ms, so the
        // result is 8 hours earlier. A null srcDate returns null.
        Date destDate = null;
        if (srcDate != null) {
            //时间差值
            int timeOffset = srcTimeZone.getOffset(srcDate.getTime()) - desTimeZone.getOffset(srcDate.getTime());
            //目标时间
            destDate = new Date(srcDate.getTime() - timeOffset);
        }
        return destDate;
    }


    /**
     * The order of the two strings doesn't matter, because the absolute difference is used.
     * Example: a difference of 93,784,000 ms gives day 1, hour 26 - 24 = 2, minute 1563 - 1440 -
     * 120 = 3 and second 93784 - 86400 - 7200 - 180 = 4, so {1, 2, 3, 4}. A parse failure returns
     * all zeros.
     */
    public static long[] getDistanceTimes(String date1, String date2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        try {
            one = df.parse(date1);
            two = df.parse(date2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            minute = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            second = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new long[]{day, hour, minute, second};
    }


    /**
     * date1 与 date2 相差几天几小时几分几秒
     *
     * @param date1
     * @param date2
     * @return
     */
    public static String getDistanceTime(String date1, String date2) {
        // Uses the same breakdown as getDistanceTimes but joins the parts without padding. The
        // 93,784,000 ms example gives "1 : 2 : 3 : 4".
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        try {
            one = df.parse(date1);
            two = df.parse(date2);
            long time1 = one != null ? one.getTime() : 0;
            long time2 = two != null ? two.getTime() : 0;
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            minute = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            second = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day + " : " + hour + " : " + minute + " : " + second;
    }

    /**
     * value is in seconds. Null and 0 return a shape with no Days part. Example: 93,784 gives
     * last_sec 4 and time 1563 minutes, then last_hour 26 and last_min 3, then day 1 and Hr 2.
     * Each number goes through StrUtil.formatD2Str.
     */
    public static String formatTime(Integer value) {
        if (value == null) {
            return "00 Hrs: 00 Mins : 00 Secs";
        }

        int time = value;
        if (value == 0) {
            return "00 Hrs: 00 Mins : 00 Secs";
        }
        int last_sec = value % 60;
        // A negative value clamps only the seconds. The minutes come from truncating division
        // toward zero.
        if (last_sec < 0) {
            last_sec = 0;
        }
        time = time / 60;
        int last_min = time;
        int last_hour = 0;
        if (time >= 60) { /* 如果时间大于1小时 */
            last_hour = time / 60;
            last_min = time % 60;
            if (last_hour >= 24) {
                int day = last_hour / 24;
                int Hr = last_hour % 24;
                return StrUtil.formatD2Str(day) + " Days : " + StrUtil.formatD2Str(Hr) + " Hrs : " + StrUtil.formatD2Str(last_min) + " Mins : "
                        + StrUtil.formatD2Str(last_sec) + " Secs";
            } else {
                return "00 Days : " + StrUtil.formatD2Str(last_hour) + " Hrs : " + StrUtil.formatD2Str(last_min) + " Mins : "
                        + StrUtil.formatD2Str(last_sec) + " Secs";
            }
        } else {
            // Under an hour, last_hour is still 0 and last_min holds all the minutes.
            return "00 Days : " + StrUtil.formatD2Str(last_hour) + " Hrs : " + StrUtil.formatD2Str(last_min) + " Mins : "
                    + StrUtil.formatD2Str(last_sec) + " Secs";
        }

    }

    /**
     * 秒数转为 天Days时Hrs分Mins秒Secs 格式
     *
     * @param value
     * @return
     */
    public static String formatOrderTime(Long value) {
        // Same breakdown as formatTime but with long and time0format. The computed strings have no
        // separators, so 93,784 gives "01Days02Hrs03Mins04Secs". The null/0 placeholder differs
        // because it contains colons.
        if (value == null || value == 0) {
            return "00Days00Hrs:00Mins:00Secs";
        }


        long last_sec;
        long last_min;
        long last_hour;
        long time = value;
        last_sec = value % 60;
        if (last_sec < 0) {
            last_sec = 0;
        }
        time = time / 60;
        last_min = time;
        last_hour = 0;
        if (time >= 60) { /* 如果时间大于1小时 */
            last_hour = time / 60;
            last_min = time % 60;
            if (last_hour >= 24) {
                long day = last_hour / 24;
                long Hr = last_hour % 24;
                return time0format(day) + "Days" + time0format(Hr) + "Hrs" + time0format(last_min) + "Mins"
                        + time0format(last_sec) + "Secs";
            } else {
                return "00Days" + time0format(last_hour) + "Hrs" + time0format(last_min) + "Mins"
                        + time0format(last_sec) + "Secs";

            }
        } else {
            return "00Days" + time0format(last_hour) + "Hrs" + time0format(last_min) + "Mins"
                    + time0format(last_sec) + "Secs";
        }

    }

    public static String stringForTime(int timeMs) {
        // Only values above 0 and below 86,400,000 ms are formatted; anything else returns "00".
        // Example: 3,725,000 gives "1:02:05", 125,000 gives "02:05" and 5,000 gives "05". Hours
        // are not zero-padded.
        if (timeMs > 0 && timeMs < 24 * 60 * 60 * 1000) {
            int totalSeconds = timeMs / 1000;

            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;

            StringBuilder stringBuilder = new StringBuilder();
            Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());

            if (hours > 0) {
                return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else if (minutes > 0) {
                return mFormatter.format("%02d:%02d", minutes, seconds).toString();
            } else {
                return mFormatter.format("%02d", seconds).toString();
            }
        } else {
            return "00";
        }
    }

    public static String stringForTimeTwo(int timeSeconds) {
        // Same layout as stringForTime, but the input is already in seconds, so the upper bound is
        // 86,400.
        if (timeSeconds > 0 && timeSeconds < 24 * 60 * 60) {
            int totalSeconds = timeSeconds;

            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;

            StringBuilder stringBuilder = new StringBuilder();
            Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());

            if (hours > 0) {
                return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else if (minutes > 0) {
                return mFormatter.format("%02d:%02d", minutes, seconds).toString();
            } else {

                return mFormatter.format("%02d", seconds).toString();
            }

        } else {
            return "00";
        }

    }

    /**
     * Counts whole 24-hour blocks, truncated; a 47-hour gap gives 1. Either parse failing returns
     * 0.
     */
    public static long getDistanceDays(String time1, String time2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date one;
        Date two;
        long day = 0;
        try {
            one = df.parse(time1);
            two = df.parse(time2);
            long time3 = one.getTime();
            long time4 = two.getTime();
            long diff;
            if (time3 < time4) {
                diff = time4 - time3;
            } else {
                diff = time3 - time4;
            }
            day = diff / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day;
    }


    /**
     * 把 时间戳
     *
     * @param data
     * @return 转换成以天时分秒数组
     */
    public static long[] time2textTime(long data) {
        // There is no guard for negative input. Java division truncates toward zero, so -1500 ms
        // gives {0, 0, 0, -1}.
        long day = data / (24 * 60 * 60 * 1000);
        long hour = (data / (60 * 60 * 1000) - day * 24);
        long minute = ((data / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long second = (data / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
        return new long[]{day, hour, minute, second};
    }


    /**
     * 把 时间戳
     *
     * @param data
     * @return 转换成: 天 : 时 : 分 : 秒
     */
    public static String time2textTimeString(long data) {
        long day = data / (24 * 60 * 60 * 1000);
        long hour = (data / (60 * 60 * 1000) - day * 24);
        long minute = ((data / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long second = (data / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

        // Example: 93,784,000 ms gives "01 : 02 : 03 : 04". A day count above 99 is printed at
        // full width.
        return time0format(day) + " : " + time0format(hour) + " : " + time0format(minute) + " : " + time0format(second);
    }

    /**
     * 把 时间戳
     *
     * @param data
     * @return 转换成: 天:时:分:秒
     */
    public static String time2OrderTimeString(long data) {
        long day = data / (24 * 60 * 60 * 1000);
        long hour = (data / (60 * 60 * 1000) - day * 24);
        long minute = ((data / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long second = (data / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

        // Same breakdown joined with bare colons, for example "01:02:03:04".
        return time0format(day) + ":" + time0format(hour) + ":" + time0format(minute) + ":" + time0format(second);
    }


    /**
     * 把 时间戳
     *
     * @param data
     * @return 转换成: 天 时 分 秒
     */
    public static String time2textTimeString2(long data) {
        long day = data / (24 * 60 * 60 * 1000);
        long hour = (data / (60 * 60 * 1000) - day * 24);
        long minute = ((data / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long second = (data / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

        // Example: 93,784,000 ms gives "01Days02Hrs03Mins04Secs".
        return time0format(day) + "Days" + time0format(hour) + "Hrs" + time0format(minute) + "Mins" + time0format(second) + "Secs";
    }

    /**
     * 0的格式
     *
     * @param i
     * @return
     */
    public static String time0format(long i) {
        String s = i + "";
        // Only one-character strings get a leading zero. "5" becomes "05", while "12", "123" and
        // "-5" stay as they are.
        if (s.length() == 1) s = "0" + i;
        return s;
    }
}
