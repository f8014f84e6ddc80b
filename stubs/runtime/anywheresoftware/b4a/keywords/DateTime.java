// Stand-in for the runtime library's DateTime, written from its callers.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Ticks are milliseconds since the epoch. The date and time formats are process-wide; parsing is
 * lenient (e.g. "7:5" parses with "HH:mm") and ignores surrounding spaces.
 */
public class DateTime {
	/**
	 * In this stub the date format starts as "yyyy/MM/dd", unlike B4A, where DateTime.DateFormat
	 * defaults to "MM/dd/yyyy".
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * In this stub the time format starts as "HH:mm", unlike B4A, where DateTime.TimeFormat
	 * defaults to "HH:mm:ss", so Time drops the seconds until a format is set.
	 */
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}

	public static void setTimeFormat(String pattern) {
		timeFormat = new SimpleDateFormat(pattern);
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}

	public static String Time(long ticks) {
		return timeFormat.format(new java.util.Date(ticks));
	}

	public static long DateParse(String date) throws ParseException {
		return dateFormat.parse(date.trim()).getTime();
	}

	/** Today at the given time. */
	public static long TimeParse(String time) throws ParseException {
		return withTime(getNow(), time);
	}

	public static long DateTimeParse(String date, String time) throws ParseException {
		return withTime(DateParse(date), time);
	}

	private static long withTime(long day, String time) throws ParseException {
		Calendar t = cal(timeFormat.parse(time.trim()).getTime()), c = cal(day);
		for (int f : new int[] { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND })
			c.set(f, t.get(f));
		return c.getTimeInMillis();
	}

	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = cal(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	public static int GetYear(long ticks) {
		return cal(ticks).get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public static int GetMonth(long ticks) {
		return cal(ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return cal(ticks).get(Calendar.DAY_OF_MONTH);
	}

	public static int GetHour(long ticks) {
		return cal(ticks).get(Calendar.HOUR_OF_DAY);
	}

	public static int GetMinute(long ticks) {
		return cal(ticks).get(Calendar.MINUTE);
	}

	private static Calendar cal(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c;
	}
}
