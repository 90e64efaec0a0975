/*
 * Formats and parses dates and Unix timestamps as text with SimpleDateFormat in the default time
 * zone. Methods that take a long timestamp expect seconds and multiply by 1000, while getTime
 * returns milliseconds. The shared sf and sdf fields are reassigned just before each use, and the
 * remaining methods use local formatters.
 */
package me.galleto.jpjjr.hzzx.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	private static SimpleDateFormat	sdf;
	private static SimpleDateFormat	sf;
	public final static String FMT_ONE = "yyyy年MM月dd日";
	public final static String FMT_TOW = "yyyy-MM-dd";
	public final static String FMT_THREE = "yyyy/MM/dd";
	public final static String FMT_FOUR = "yyyy-MM-dd HH:mm";
	public final static String FMT_FIVE= "yyyy-MM-dd hh:mm:ss";

	// 获取当前的日期Date yyyy·MM·dd格式
	public static String getCurrentDate() {
		Date d = new Date();
		sf = new SimpleDateFormat("yyyy·MM·dd");
		return sf.format(d);
	}

	// 获取当前的年yyyy格式
	public static String getCurrentYear() {
		Date d = new Date();
		sf = new SimpleDateFormat("yyyy");
		return sf.format(d);
	}

	// 获取当前的月 mm格式
	public static String getCurrentMonth() {
		Date d = new Date();
		sf = new SimpleDateFormat("MM");
		return sf.format(d);
	}

	// 获取当前的日 dd格式
	public static String getCurrentDay() {
		Date d = new Date();
		sf = new SimpleDateFormat("dd");
		return sf.format(d);
	}

	// 获取当前的时间戳(长整型)
	public static long getCurrentTime() {
		long d = new Date().getTime();
		return d;
	}

	// 时间戳转日期字符串 格式为 yyyy年MM月dd日
	public static String getDateToString(long time) {
		// time is in seconds; multiplying by 1000 gives the milliseconds Date takes.
		Date d = new Date(time * 1000);
		sf = new SimpleDateFormat("yyyy年MM月dd日");
		return sf.format(d);
	}

	// 从时间戳中截取年 yyyy
	public static String getYearFromTime(long time) {
		Date d = new Date(time * 1000);
		sf = new SimpleDateFormat("yyyy");
		return sf.format(d);
	}

	// 从时间戳中截取月 MM
	public static String getMonthFromTime(long time) {
		Date d = new Date(time * 1000);
		sf = new SimpleDateFormat("MM");
		return sf.format(d);
	}

	// 从时间戳中截取日 dd
	public static String getDayFromTime(long time) {
		Date d = new Date(time * 1000);
		sf = new SimpleDateFormat("dd");
		return sf.format(d);
	}

	// 将 yyyy-MM-dd HH:mm 格式的字符串转为 Date.toString() 形式，解析失败时使用当前时间
	public static String toDate(String time) {

		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		// Stays the current time if parsing fails, so bad input yields now rather than an
		// exception.
		Date date = new Date();

		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.toString();
	}

	// 日期转字符串 yyyy年MM月dd日
	public static String getStringFromDate(Date date) {
		sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.format(date);
	}

	/*
	 * 日期转字符串 不限制时间戳的时间戳长度
	 * */
	public static String getDateOnFormat(String time, String format) {
		// A 13-digit value is taken as milliseconds, and any other length, such as 10-digit
		// seconds, gets three zeros appended. Example: "1600000000" becomes "1600000000000".
		if (time.length() != 13) {
			time += "000";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(Long.valueOf(time));
	}

	// 时间倒计时，(小时,分钟,秒),van为当前剩余的总秒数
	public static String getTimeFromInt(long van) {
		String time = "";
		if (van <= 0) {
			return "已结束";
		}
		long hour = 0;
		long minute = 0;
		long second = 0;
		// Example: van = 3725 gives hour 1, minute 2 and second 5, shown as "1小时2分5秒"; van = 59
		// gives "0分59秒".
		hour = van / 3600;
		minute = (van / 60) % 60;
		second = (van / 1) % 60;
		if (hour == 0) {
			time = minute + "分" + second + "秒";
		} else {
			time = hour + "小时" + minute + "分" + second + "秒";
		}
		return time;
	}

	public static String getStrTime(String cc_time) {
		if(TextUtils.isEmpty(cc_time)){
			return "待定";}
		String re_StrTime = "";
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Long.valueOf(cc_time).longValue();

		int i = Integer.parseInt(cc_time);
		// Multiplying by 1000L makes the product a long, so second counts above about 2147483 do
		// not overflow int.
		re_StrTime = sdr.format(new Date(i * 1000L));
		return re_StrTime;

	}

	/**
	 * 将字符串转为时间戳
	 *
	 * @param user_time yyyy-MM-dd HH:mm 格式的时间
	 * @return 毫秒时间戳字符串，解析失败时为 null
	 */
	public static String getTime(String user_time) {
		String re_time = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date d;
		try {
			// The input must match yyyy-MM-dd HH:mm; the parsed Date's getTime is in milliseconds.
			d = sdf.parse(user_time);
			long l = d.getTime();
			String str = String.valueOf(l);
			re_time = str;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return re_time;
	}

	/**
	 *
	 * @return
	 * 获取当前年月
	 */
	public static String getYM() {
		//年月
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		String date = sdf.format(new Date());
		return  date;
	}

	/**
	 *
	 * @return
	 * 获取当前年月
	 */
	public static String getYandM() {
		//年月
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
		String date = sdf.format(new Date());
		return  date;
	}

	/***
	 * 获取当前时间的10位秒级时间戳
	 *
   	 * @return
	 */
	public static String getTenTime() {
		long timeStampSec = System.currentTimeMillis()/1000;
		// %010d pads the seconds with leading zeros to at least ten digits.
		String timestamp = String.format("%010d", timeStampSec);
		return timestamp;
	}
}
