/*
 * Talks to the launcher package through a broadcast and explicit intents, and keeps two preference
 * values. One is the pending-apply boolean, set by prepareApply and cleared by resetTheme. The
 * other is the download-clicked integer shared with CampaignHelper. The exit dialog writes that
 * integer before opening the market, which is what stops later exit prompts.
 */
package com.midenix.theme.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.common.util.CampaignHelper;
import com.elbelix.com.launcher.theme.iwacth.R;

/**
 * This app's side of the launcher home.solo.launcher.free: the apply broadcast, the pending apply
 * flag that ThemeControlReceiver acts on, starting the launcher and the exit prompt that offers
 * its download.
 */
public final class LauncherUtils {

	private static final String launcherPackage = "home.solo.launcher.free";

	/**
	 * The app's folder on external storage, beside DeviceUtils.downloadDir.
	 */
	public static final String baseDir = Environment
			.getExternalStorageDirectory().getPath() + "/SoloTheme/";

	/**
	 * Read by isThemeApplied; it is true only between prepareApply and resetTheme, and reads false
	 * when never written.
	 */
	private static final String applyPendingKey = "theme_apply_pending";

	public static void prepareApply(final Context context) {
		// commit writes synchronously, so the flag is stored before the caller goes on.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(applyPendingKey, true).commit();
	}

	public static boolean isThemeApplied(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(applyPendingKey, false);
	}

	public static void resetTheme(final Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(applyPendingKey, false).commit();
	}

	public static void applyTheme(final Context context,
			final String themePackage, final String themeName) {
		// The action is the launcher package plus a fixed suffix; sendBroadcast gives no answer,
		// so delivery is not known here.
		final Intent intent = new Intent(launcherPackage
				+ ".action.APPLY_THEME");
		intent.putExtra("EXTRA_PACKAGENAME", themePackage);
		intent.putExtra("EXTRA_THEMENAME", themeName);
		context.sendBroadcast(intent);
	}

	/**
	 * Whether the home intent resolves by default to the launcher.
	 */
	public static boolean isDefaultLauncher(final Context context) {
		final Intent home = new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_HOME);
		// A null result, or one whose activity belongs to another package, makes this return
		// false.
		final ResolveInfo info = context.getPackageManager().resolveActivity(
				home, PackageManager.MATCH_DEFAULT_ONLY);
		return info != null && info.activityInfo != null
				&& launcherPackage.equals(info.activityInfo.packageName);
	}

	public static void startLauncher(final Context context) {
		final Intent intent = new Intent();
		intent.setClassName(launcherPackage, launcherPackage + ".Launcher");
		// Required because the context passed in may not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (final ActivityNotFoundException e) {
			// A missing launcher activity is only logged; the caller gets no sign of it.
			e.printStackTrace();
		}
	}

	/**
	 * Read by CampaignHelper.shouldShowExitPrompt, so the exit prompt stops once the download is
	 * chosen.
	 */
	public static void markDownloadClicked(final Context context) {
		// CampaignHelper.getInt returns -1 until this is written, so the prompt keeps showing
		// until the download is picked.
		CampaignHelper.putInt(context, "download_clicked", 1);
	}

	public static void afterMarketOpened(final Activity activity) {
		activity.finish();
	}

	/**
	 * Offers the launcher's download before leaving; either answer finishes the activity.
	 */
	public static void onExit(final Activity activity) {
		// Not cancelable, so back cannot dismiss it; one of the two buttons has to be chosen.
		new AlertDialog.Builder(activity)
				.setMessage(R.string.exit_message)
				.setCancelable(false)
				.setPositiveButton(R.string.download_launcher,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
									final int which) {
								// Marked before the market opens, so the next exit check already
								// sees it.
								markDownloadClicked(activity);
								DeviceUtils.openMarket(activity, launcherPackage,
										true);
								afterMarketOpened(activity);
							}
						})
				.setNegativeButton(R.string.exit_leave,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
									final int which) {
								activity.finish();
							}
						}).show();
	}
}
