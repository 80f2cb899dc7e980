package com.midenix.theme.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.elbelix.com.launcher.theme.iwacth.AppTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class ThemeControlReceiverTest extends AppTestBase {

	private static void send(final Intent intent) {
		app().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<Intent> applies() {
		final List<Intent> applies = new ArrayList<Intent>();
		for (final Intent sent : shadowOf(app()).getBroadcastIntents()) {
			if ((LAUNCHER + ".action.APPLY_THEME").equals(sent.getAction())) {
				applies.add(sent);
			}
		}
		return applies;
	}

	@Test
	public void launcherStartWithAPendingApplyAppliesAgainResetsAndEndsTheProcess() {
		final Intent start = new Intent(LAUNCHER + ".action.LAUNCHER_START");
		send(start);
		assertTrue(applies().isEmpty());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		LauncherUtils.prepareApply(app());
		send(start);
		assertEquals(1, applies().size());
		assertEquals(app().getPackageName(), applies().get(0).getStringExtra("EXTRA_PACKAGENAME"));
		assertFalse(LauncherUtils.isThemeApplied(app()));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void anotherActiveThemeOrTheLaunchersRemovalResetsThePendingApply() {
		final Intent inactive = new Intent(LAUNCHER + ".action.INACTIVE_APPLY_THEME_FLAG");
		LauncherUtils.prepareApply(app());
		send(inactive.putExtra("EXTRA_ACTIVE_PACKAGENAME", app().getPackageName()));
		assertTrue(LauncherUtils.isThemeApplied(app()));
		send(inactive.putExtra("EXTRA_ACTIVE_PACKAGENAME", "other.theme"));
		assertFalse(LauncherUtils.isThemeApplied(app()));
		// Robolectric registers manifest receivers without data schemes: resolve, then deliver directly.
		final Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + LAUNCHER));
		assertEquals(ThemeControlReceiver.class.getName(),
				app().getPackageManager().queryBroadcastReceivers(removed, 0).get(0).activityInfo.name);
		LauncherUtils.prepareApply(app());
		new ThemeControlReceiver().onReceive(app(), new Intent(removed).setData(Uri.parse("package:other.app")));
		assertTrue(LauncherUtils.isThemeApplied(app()));
		new ThemeControlReceiver().onReceive(app(), removed);
		assertFalse(LauncherUtils.isThemeApplied(app()));
	}
}
