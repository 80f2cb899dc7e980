package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.midenix.theme.util.DeviceUtils;

/**
 * Campaign and device values sent to the app feed, the exit prompt's rule, and small integers kept
 * in the default preferences.
 */
public final class CampaignHelper {

	public static String makeTag(final Class<?> cls) {
		return cls.getName();
	}

	/**
	 * True while the launcher is missing and its download has not been chosen yet.
	 */
	public static boolean shouldShowExitPrompt(final Activity activity,
			final String packageName) {
		return !isInstalled(activity, packageName)
				&& getInt(activity, "download_clicked") != 1;
	}

	/**
	 * -1 when nothing is kept under the key.
	 */
	public static int getInt(final Context context, final String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				key, -1);
	}

	public static void putInt(final Context context, final String key,
			final int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(key, value).commit();
	}

	public static boolean isInstalled(final Context context,
			final String packageName) {
		return DeviceUtils.isPackageInstalled(context, packageName);
	}

	public static boolean isAppInstalled(final Context context,
			final String packageName) {
		return isInstalled(context, packageName);
	}

	/**
	 * The country code, as OnlineApps sends it.
	 */
	public static String getCampaign(final Context context) {
		return DeviceUtils.getCountryCode(context);
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceId(final Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * The SIM card's serial number, or null when it can't be read.
	 */
	public static String getIcc(final Context context) {
		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return tm.getSimSerialNumber();
		} catch (final SecurityException e) {
			return null;
		}
	}
}
