package com.elbelix.com.launcher.theme.iwacth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appfeed.FeedServer;

/**
 * What the tests share: the feed stand-in, the launcher's presence in the host's package manager,
 * and pumping the paused main looper while background requests finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	public static final String LAUNCHER = "home.solo.launcher.free";

	public interface Check {
		boolean done();
	}

	@BeforeClass
	public static void startFeed() {
		FeedServer.start();
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Runs the main looper for the given time.
	 */
	public static void pump(final long millis) throws InterruptedException {
		final long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/**
	 * Runs the main looper until the check passes, for 10 s at most; returns whether it passed.
	 */
	public static boolean pumpUntil(final Check check) throws InterruptedException {
		final long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (check.done()) {
				return true;
			}
			Thread.sleep(5);
		}
		return false;
	}

	public static void install(final String packageName) {
		final PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = 1;
		shadowOf(app().getPackageManager()).installPackage(info);
	}

	/**
	 * Installs the launcher with its Launcher activity; as the default home screen when asked.
	 */
	public static void installLauncher(final int versionCode, final boolean defaultHome) {
		final PackageInfo info = new PackageInfo();
		info.packageName = LAUNCHER;
		info.versionCode = versionCode;
		shadowOf(app().getPackageManager()).installPackage(info);
		final ActivityInfo activity = shadowOf(app().getPackageManager())
				.addActivityIfNotPresent(new ComponentName(LAUNCHER, LAUNCHER + ".Launcher"));
		if (defaultHome) {
			final ResolveInfo home = new ResolveInfo();
			home.activityInfo = activity;
			shadowOf(app().getPackageManager()).addResolveInfoForIntent(
					new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
		}
	}

	public static Intent nextStarted() {
		return shadowOf(app()).getNextStartedActivity();
	}
}
