/*
 * Static device helpers that open store pages, check the network, installed packages, version
 * codes and running processes, choose a lowercase country code, and convert dp to pixels.
 * downloadDir on external storage is the folder the download service writes APKs into.
 */
package com.midenix.theme.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.widget.Toast;

import com.elbelix.com.launcher.theme.iwacth.R;

import java.util.List;
import java.util.Locale;

public final class DeviceUtils {

	public static final String downloadDir = Environment
			.getExternalStorageDirectory().getPath() + "/SoloTheme/downloads";

	public static void openMarket(Context ctx, String packageName, boolean appendReferrer) {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("&referrer");
			sb.append("=");
			sb.append("utm_source%3D").append(ctx.getPackageName());
			sb.append("%26");
			sb.append("utm_medium%3D").append("cpc");
			String referrer = sb.toString();

			String url = "market://details?id="+packageName;
			if(appendReferrer) {
				url +=referrer;
			}

			ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(ctx, R.string.cannot_find_activity_to_open_market,
					Toast.LENGTH_SHORT).show();
		}
	}

	public static boolean isNetworkAvailable(Context ctx) {
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			// Returns false when there is no active network, when it is not available, or on any
			// exception.
			return ni != null && ni.isAvailable();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isPackageInstalled(Context ctx, String packageName) {
		// Null or empty names count as not installed without asking the PackageManager.
		if (packageName != null && !"".equals(packageName)) {
			try {
				ctx.getPackageManager().getApplicationInfo(packageName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				return true;
			} catch (NameNotFoundException e) {
			}
		}
		return false;
	}

	public static int getVersionCode(Context ctx, String packageName) {
		// Stays -1 when the package is not found.
		int versionCode = -1;
		try {
			versionCode = ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES).versionCode;
		} catch ( NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static boolean isProcessRunning(Context context, String processName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		for (RunningAppProcessInfo p : processes) {
			if (p.processName.equals(processName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tries the SIM's two-letter ISO code, then the network's code on non-CDMA phones, then the
	 * configured locale's country, and finally Locale.TAIWAN's country. The result is always
	 * lowercased.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("InlinedApi")
	public static String getCountryCode(Context context) {
		String countryCode = "";
		try {
			final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			final String simCountry = tm.getSimCountryIso();
			if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
				countryCode = simCountry.toLowerCase(Locale.US);
			} else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA device
				String networkCountry = tm.getNetworkCountryIso();
				if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
					countryCode = networkCountry.toLowerCase(Locale.US);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (countryCode == null || countryCode.equals("")) {
			// Assigned first so that an exception while reading the locale still leaves a value.
			countryCode = Locale.TAIWAN.getCountry();
			try {
				countryCode = context.getResources().getConfiguration().locale.getCountry();
			} catch (Exception e) {
			}

			if (countryCode == null || countryCode.equals("")) {
				countryCode = Locale.TAIWAN.getCountry();
			}
		}

		return countryCode.toLowerCase();
	}


	public static int dpToPx(Resources res, int dp) {
		// For example, 16 dp at a density of 2.0 gives 32 px; any fraction is truncated.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	}
}
