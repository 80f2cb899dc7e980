/*
 * Tests the main tab's apply, download, rate, more and shuffle buttons. loaded waits for the
 * fragment's app list. advance moves the paused main looper's clock by an exact amount, so the
 * delayed steps after apply can be checked to the millisecond. applyBroadcasts counts the
 * launcher's apply-theme broadcasts and checks each one's extras.
 */
package com.midenix.theme.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.common.util.CampaignHelper;
import com.elbelix.com.launcher.theme.iwacth.AppTestBase;
import com.elbelix.com.launcher.theme.iwacth.ApplySuccessActivity;
import com.elbelix.com.launcher.theme.iwacth.MainActivity;
import com.elbelix.com.launcher.theme.iwacth.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainFragmentTest extends AppTestBase {
	private static final String MARKET = "market://details?id=";

	/** Starts MainActivity and waits for the main tab's apps from AppLoader.loadApps. */
	private static MainFragment loaded() throws InterruptedException {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final MainFragment fragment = (MainFragment) activity.getFragmentManager().findFragmentById(R.id.layout_content);
		assertTrue(pumpUntil(new Check() {
			public boolean done() {
				// A non-null apps list marks the load as done; pumpUntil gives up after 10 s and
				// the assertion fails.
				return fragment.apps != null;
			}
		}));
		return fragment;
	}

	private static void advance(final long millis) {
		// idleFor runs every main-looper task due within the span and leaves later ones queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static int applyBroadcasts(final String pkg) {
		int count = 0;
		// getBroadcastIntents holds every broadcast since the test began, so the count is
		// cumulative.
		for (final Intent sent : shadowOf(app()).getBroadcastIntents()) {
			if ((LAUNCHER + ".action.APPLY_THEME").equals(sent.getAction())) {
				assertEquals(pkg, sent.getStringExtra("EXTRA_PACKAGENAME"));
				assertEquals(app().getString(R.string.app_name), sent.getStringExtra("EXTRA_THEMENAME"));
				count++;
			}
		}
		return count;
	}

	@Test
	public void applyWithLauncherStartsItBroadcastsAfter500msThenFinishesIntoSuccess() throws Exception {
		installLauncher(1, false);
		final MainFragment fragment = loaded();
		final Activity activity = fragment.getActivity();
		final String pkg = activity.getPackageName();
		activity.findViewById(R.id.ripple_view).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(new ComponentName(LAUNCHER, LAUNCHER + ".Launcher"), nextStarted().getComponent());
		advance(499);
		assertEquals(0, applyBroadcasts(pkg));
		// Nothing at 499 ms and one broadcast at 500 ms: the broadcast is posted 500 ms after the
		// click.
		advance(1);
		assertEquals(1, applyBroadcasts(pkg));
		assertFalse(activity.isFinishing());
		// A further 500 ms finishes the activity and starts ApplySuccessActivity, 1000 ms after
		// the click.
		advance(500);
		assertTrue(activity.isFinishing());
		final Intent success = nextStarted();
		assertEquals(ApplySuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals(7, fragment.apps.size());
		// The extra is the fragment's own seven-app list object.
		assertSame(fragment.apps, success.getSerializableExtra("apps"));
	}

	@Test
	public void leavingWithinASecondOfApplyEndsTheDelayedStepsQuietly() {
		installLauncher(1, false);
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().findViewById(R.id.ripple_view).performClick();
		// Tearing the activity down before the 500 ms step and then running a full second checks
		// that the delayed steps send nothing and throw nothing once the activity is gone.
		controller.pause().stop().destroy();
		advance(1000);
		assertEquals(0, applyBroadcasts(controller.get().getPackageName()));
	}

	@Test
	public void applyWithoutLauncherOffersTheDownloadWhichOpensItsStorePage() {
		// No launcher is installed in this test, so apply must offer the download dialog.
		final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.ripple_view).performClick();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof MainFragment.DownloadDialog);
		dialog.findViewById(R.id.download_button_1).performClick();
		// The store link carries a URL-encoded referrer naming this package.
		assertEquals(MARKET + LAUNCHER + "&referrer=utm_source%3D" + activity.getPackageName() + "%26utm_medium%3Dcpc",
				nextStarted().getDataString());
		assertTrue(activity.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateMoreAndDownloadButtonsAct() {
		final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.rate_button).performClick();
		assertEquals(MARKET + activity.getPackageName(), nextStarted().getDataString());
		activity.findViewById(R.id.more_button).performClick();
		assertTrue(nextStarted().getDataString().startsWith("market://search?q=pub:"));
		activity.findViewById(R.id.main_download_btn).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof MainFragment.DownloadDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void shuffleSkipsInstalledAppsAndStartsAgainAfterTheLastPosition() throws Exception {
		final MainFragment fragment = loaded();
		final Activity activity = fragment.getActivity();
		// app6 is installed after loading, so it is still in the list but must be skipped when
		// picked.
		install("com.example.feed.app6");
		CampaignHelper.putInt(activity, "shuffle_index", 4);
		// Seven apps sit at indexes 0 to 6, app1 to app7. From stored index 4 the next is 5, app6,
		// which is installed, so 6, app7, opens; 6 is the last index, so -1 is stored.
		activity.findViewById(R.id.shuffle_button).performClick();
		assertEquals(MARKET + "com.example.feed.app7", nextStarted().getDataString());
		assertEquals(-1, CampaignHelper.getInt(activity, "shuffle_index"));
		activity.findViewById(R.id.shuffle_button).performClick();
		// From -1 the next index is 0, app1, which is stored as the new index.
		assertEquals(MARKET + "com.example.feed.app1", nextStarted().getDataString());
		assertEquals(0, CampaignHelper.getInt(activity, "shuffle_index"));
		// the last app installed too: the end is still reached
		install("com.example.feed.app7");
		CampaignHelper.putInt(activity, "shuffle_index", 4);
		// Indexes 5 and 6 are now both installed, so the search runs past the end and still stores
		// -1.
		activity.findViewById(R.id.shuffle_button).performClick();
		assertEquals(-1, CampaignHelper.getInt(activity, "shuffle_index"));
		activity.findViewById(R.id.shuffle_button).performClick();
		assertEquals(MARKET + "com.example.feed.app1", nextStarted().getDataString());
	}
}
