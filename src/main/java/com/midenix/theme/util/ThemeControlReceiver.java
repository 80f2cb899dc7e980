/*
 * Reacts to launcher broadcasts and package removals by resetting this theme's applied state. When
 * the launcher starts while the theme is applied, it re-applies this package with an empty second
 * argument, resets, then kills its own process. When another package becomes active, or the
 * launcher package is removed, it only resets.
 */
package com.midenix.theme.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

public class ThemeControlReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("home.solo.launcher.free.action.LAUNCHER_START")) {
			if (LauncherUtils.isThemeApplied(context)) {
				LauncherUtils.applyTheme(context, context.getPackageName(), "");
				LauncherUtils.resetTheme(context);
				Process.killProcess(Process.myPid());
			}
		} else if (action.equals("home.solo.launcher.free.action.INACTIVE_APPLY_THEME_FLAG")) {
			String activePackage = intent.getStringExtra("EXTRA_ACTIVE_PACKAGENAME");
			if (activePackage == null || !activePackage.equals(context.getPackageName())) {
				LauncherUtils.resetTheme(context);
			}
		} else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
			// The data string has the form package:<name>, so contains is used instead of equals.
			String uninstallPackageName = intent.getDataString();
			if(!TextUtils.isEmpty(uninstallPackageName) && uninstallPackageName.contains("home.solo.launcher.free")) {
				LauncherUtils.resetTheme(context);
			}
		}
	}
}
