/*
 * Drives MainActivity through its drawer, options menu and back key under Robolectric. Each test
 * builds a fresh activity with start(), acts on views or calls onOptionsItemSelected and
 * onBackPressed directly. It then reads the intents started through nextStarted, the fragment in
 * layout_content, and the dialogs and toasts Robolectric records. The drawer's slide needs frames
 * to be drawn, which animate supplies; idle only runs main-looper tasks already due.
 */
package com.elbelix.com.launcher.theme.iwacth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.theme.fragment.GameFragment;
import com.midenix.theme.fragment.MainFragment;
import com.midenix.theme.fragment.ThemeFragment;
import com.midenix.theme.util.LauncherUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

	private static MainActivity start() {
		// setup() takes the activity through create, start, resume and visible, so its layout and
		// first fragment exist when this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws the window frame by frame so the drawer's slide runs. */
	private static void animate(final MainActivity activity) {
		final View decor = activity.getWindow().getDecorView();
		// Bitmap.createBitmap rejects a zero size, so this needs the decor already measured by
		// setup().
		final Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 40; i++) {
			decor.draw(new Canvas(bitmap));
			// Forty 16 ms steps move the paused clock about 640 ms, with a frame drawn each step
			// so the drawer's slide keeps advancing.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void startShowsNineTabsInOrderTheMainTabAndWritesTheShareImage() throws Exception {
		final MainActivity activity = start();
		final ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.main_fragment_tab_parent);
		final int[] titles = { R.string.app_name, R.string.title_theme_fragment,
				R.string.title_game_fragment, R.string.title_app_fragment, R.string.title_font_fragment,
				R.string.title_emoji_fragment, R.string.title_keyboard_fragment,
				R.string.title_wallpaper_fragment, R.string.title_locker_fragment };
		assertEquals(9, tabs.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			// Row order is fixed: row i carries titles[i], which the later tests rely on when they
			// click rows 1 and 2.
			assertEquals(activity.getString(titles[i]),
					((TextView) tabs.getChildAt(i).findViewById(R.id.title)).getText().toString());
		}
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.layout_content) instanceof MainFragment);
		// The share image path is baseDir, then the package name, then _share.jpg; the menu share
		// test expects this same file.
		final File share = new File(LauncherUtils.baseDir + activity.getPackageName() + "_share.jpg");
		final byte[] icon = activity.getResources().openRawResource(R.drawable.recommend_icon).readAllBytes();
		// Byte equality with the raw recommend_icon resource means the image is written out
		// unchanged, with no re-encoding.
		assertArrayEquals(icon, Files.readAllBytes(share.toPath()));
	}

	@Test
	public void drawerTabShowsItsFragmentMarksItsRowAndTheTitleFollows() {
		final MainActivity activity = start();
		final ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.main_fragment_tab_parent);
		// Row 2 holds the game tab title, so GameFragment must replace MainFragment once idle()
		// runs the transaction.
		tabs.getChildAt(2).performClick();
		idle();
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.layout_content) instanceof GameFragment);
		for (int i = 0; i < 9; i++) {
			// Only the clicked row takes the active text colour; every other row, row 0 included,
			// goes inactive.
			assertEquals(activity.getResources().getColor(i == 2 ? R.color.nav_item_text_color_active
					: R.color.nav_item_text_color_inactive),
					((TextView) tabs.getChildAt(i).findViewById(R.id.title)).getCurrentTextColor());
		}
		activity.drawerLayout.openDrawer(GravityCompat.START);
		// Animating before the click lets the drawer finish opening, so the click then has to
		// close it.
		animate(activity);
		tabs.getChildAt(1).performClick();
		animate(activity);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.layout_content) instanceof ThemeFragment);
		assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
		// The bar shows title_theme, not the drawer row's title_theme_fragment.
		assertEquals(activity.getString(R.string.title_theme), activity.getActionBar().getTitle());
	}

	@Test
	public void menuShareRateAndMoreStartTheirIntents() {
		final MainActivity activity = start();
		final String pkg = activity.getPackageName();
		// Two ACTION_SEND text/plain handlers: the first becomes the chooser's own intent, the
		// second its only initial intent.
		for (final String sender : new String[] { "com.share.one", "com.share.two" }) {
			final ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = sender;
			info.activityInfo.name = sender + ".Send";
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
					new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
		}
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
		final Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, first.getAction());
		assertEquals("com.share.one", first.getPackage());
		// The share text fills menu_share_content with the app name and a store URL ending in this
		// package.
		assertEquals(activity.getString(R.string.menu_share_content, activity.getString(R.string.app_name),
				"http://play.google.com/store/apps/details?id=" + pkg), first.getStringExtra(Intent.EXTRA_TEXT));
		// EXTRA_STREAM is a file Uri of the image that startup writes.
		assertEquals(Uri.parse("file://" + LauncherUtils.baseDir + pkg + "_share.jpg"),
				first.getParcelableExtra(Intent.EXTRA_STREAM));
		final Parcelable[] rest = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
		assertEquals(1, rest.length);
		assertEquals("com.share.two", ((Intent) rest[0]).getPackage());
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate));
		assertEquals("market://details?id=" + pkg, nextStarted().getDataString());
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
		// With no launcher set up in this test, more falls back to a market publisher search.
		assertEquals("market://search?q=pub:Example Studio", nextStarted().getDataString());
	}

	@Test
	public void menuMoreOpensLauncherThemesOnlyWhenItRunsAtVersion64ElseSearchesOrToasts() {
		final ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
		// The launcher must be listed as a running process as well as installed at version 64 for
		// ThemeActivity to open.
		shadowOf(am).setProcesses(Collections.singletonList(new RunningAppProcessInfo(LAUNCHER, 1, null)));
		installLauncher(64, false);
		final MainActivity activity = start();
		final RoboMenuItem more = new RoboMenuItem(R.id.menu_more);
		final String search = "market://search?q=pub:Example Studio";
		activity.onOptionsItemSelected(more);
		assertEquals(new ComponentName(LAUNCHER, LAUNCHER + ".theme.ThemeActivity"), nextStarted().getComponent());
		installLauncher(63, false);
		activity.onOptionsItemSelected(more);
		// Version 63 is below 64, so the same item falls back to the search.
		assertEquals(search, nextStarted().getDataString());
		installLauncher(64, false);
		// Now only this app runs, so even at version 64 the search is used.
		shadowOf(am).setProcesses(Collections.singletonList(new RunningAppProcessInfo(activity.getPackageName(), 2, null)));
		activity.onOptionsItemSelected(more);
		assertEquals(search, nextStarted().getDataString());
		// With checkActivities on, starting an intent that nothing resolves throws
		// ActivityNotFoundException; the activity must answer with the no-app toast.
		shadowOf(app()).checkActivities(true);
		activity.onOptionsItemSelected(more);
		assertEquals(activity.getString(R.string.no_app_found_to_handle_this_task), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backFinishesWithTheLauncherElseAsksAndStopsAskingOnceDownloadIsChosen() {
		// With the launcher installed, back finishes at once and shows no dialog.
		installLauncher(1, false);
		MainActivity activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Removing the package makes back ask instead of finishing.
		shadowOf(app().getPackageManager()).removePackage(LAUNCHER);
		activity = start();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// The negative button finishes the activity but starts nothing, and the next start still
		// asks again.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		assertNull(nextStarted());
		activity = start();
		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Positive opens the launcher's store page with a URL-encoded referrer naming this
		// package, then finishes.
		assertEquals("market://details?id=" + LAUNCHER + "&referrer=utm_source%3D" + activity.getPackageName()
				+ "%26utm_medium%3Dcpc", nextStarted().getDataString());
		assertTrue(activity.isFinishing());
		activity = start();
		activity.onBackPressed();
		// The same dialog object means no new one was built: once download is chosen, later starts
		// finish on back without asking, so the choice outlives the activity.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.isFinishing());
	}
}
