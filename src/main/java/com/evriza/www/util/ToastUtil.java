package com.evriza.www.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.evriza.www.constants.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Toasts, plus the small string helpers the screens share.
 */
public class ToastUtil {

	/**
	 * The toast that oneceShowToast reuses, so quick taps don't queue toasts.
	 */
	private static Toast onceToast;

	/**
	 * Index 0 is Sunday, as in Calendar.DAY_OF_WEEK - 1.
	 */
	private static final String[] WEEK_DAYS = { "星期日", "星期一", "星期二",
			"星期三", "星期四", "星期五", "星期六" };

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the text in the one shared toast, replacing what it showed.
	 */
	public static void oneceShowToast(Context context, String text) {
		if (onceToast == null) {
			// The application context, so the static toast keeps no Activity alive.
			onceToast = Toast.makeText(context.getApplicationContext(), text,
					Toast.LENGTH_SHORT);
		} else {
			onceToast.setText(text);
		}
		onceToast.show();
	}

	/**
	 * A local path ("/storage/...") becomes a file:// uri for the image loaders; urls stay as
	 * they are.
	 */
	public static String formatPath(String path) {
		// Only a path starting with "/" gains the prefix; a null path throws.
		if (path.startsWith("/")) {
			return "file://" + path;
		}
		return path;
	}

	/**
	 * versionName of the installed app.
	 */
	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Returns an empty string when the package cannot be found.
			return "";
		}
	}

	/**
	 * The market (channel) the app came from, for the upgrade request.
	 */
	public static String getAppFromMarket(Context context) {
		return AppConfig.channelId;
	}

	/**
	 * The time of a call event, e.g. "14:05:09".
	 */
	public static String getFormatCallTimeStr() {
		// A new formatter on each call, since SimpleDateFormat is not thread-safe; the hours run
		// 00 to 23 in the device's time zone.
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	/**
	 * "2014-08-01 10:00:00" gives "08月01日 10:00"; a time in another form is shown as it is.
	 */
	public static String getFormatTime(String time) {
		try {
			// parse may stop early, so extra text after the seconds is ignored.
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
			return new SimpleDateFormat("MM月dd日 HH:mm").format(date);
		} catch (ParseException e) {
			return time;
		}
	}

	/**
	 * Day name of a zero-based weekday, Sunday first as in Calendar.DAY_OF_WEEK - 1.
	 */
	public static String getWeekOfDate(int day) {
		// day must be 0 to 6; any other value throws.
		return WEEK_DAYS[day];
	}

	public static boolean isNumeric(String str) {
		// Whole string, ASCII digits only: "" gives false, and so do "-1" and "1.5".
		return str.matches("[0-9]+");
	}

	/**
	 * A mainland mobile number: 11 digits starting with 1.
	 */
	public static boolean isPhoneNumberValid(String phone) {
		// Must match the whole string: "+86" or spaces fail.
		return phone.matches("1[0-9]{10}");
	}

	/**
	 * 32 random hex characters, for payment keys and order ids.
	 */
	public static String random32() {
		// 36 UUID characters minus 4 hyphens gives 32.
		return UUID.randomUUID().toString().replace("-", "");
	}
}
