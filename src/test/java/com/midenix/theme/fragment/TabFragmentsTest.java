/*
 * Tests the apps, themes and locker tabs of MainActivity against the feed. openTab clicks a drawer
 * row and lets the fragment switch and lay out, and themes also waits for the first page's
 * adapter. pull sends one synthetic upward drag through a pull-to-refresh view, and pageTwo waits
 * for the fragment's page counter to reach 2. Tests that stop the feed restart it in finally.
 */
package com.midenix.theme.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.elbelix.com.launcher.theme.iwacth.AppTestBase;
import com.elbelix.com.launcher.theme.iwacth.MainActivity;
import com.elbelix.com.launcher.theme.iwacth.R;

import it.gmariotti.cardslib.library.view.CardListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import appfeed.FeedServer;

/**
 * A 1200dp-tall screen lays out more rows at once, and the getChildAt checks below read rows as
 * laid-out children.
 */
@Config(qualifiers = "h1200dp")
public class TabFragmentsTest extends AppTestBase {

	/** Starts MainActivity and clicks the drawer row at the position. */
	private static Activity openTab(final int position) {
		final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) activity.findViewById(R.id.main_fragment_tab_parent)).getChildAt(position).performClick();
		layout();
		return activity;
	}

	private static void layout() {
		// idleFor moves the paused clock 50 ms and runs what falls due, such as the fragment
		// transaction and the layout pass after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	private static ThemeFragment themes() throws InterruptedException {
		final ThemeFragment fragment = (ThemeFragment) openTab(1).getFragmentManager().findFragmentById(R.id.layout_content);
		assertTrue(pumpUntil(new Check() {
			public boolean done() {
				// A non-null adapter marks page one as loaded.
				return fragment.adapter != null;
			}
		}));
		layout();
		return fragment;
	}

	/** Drags upward across the view. */
	private static void pull(final View view) {
		final long t = SystemClock.uptimeMillis();
		// The drag starts at the centre. Ten moves of 30 px, 10 ms apart, and then an up event end
		// 300 px higher, all sharing downTime t.
		final float x = view.getWidth() / 2;
		final float y = view.getHeight() / 2;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
	}

	private static Check pageTwo(final GridviewFragment fragment) {
		return new Check() {
			public boolean done() {
				return fragment.page == 2;
			}
		};
	}

	@Test
	public void appsTabShowsItsCategoryAsCardsFirstThreeBadgedAndACardOpensItsApp() throws Exception {
		final Activity activity = openTab(3);
		final CardListView list = (CardListView) activity.findViewById(R.id.cardlistview);
		assertTrue(pumpUntil(new Check() {
			public boolean done() {
				return list.getVisibility() == View.VISIBLE;
			}
		}));
		layout();
		// Eight cards for the apps category, and only the first three carry the badge.
		assertEquals(8, list.getCount());
		for (int i = 0; i < 4; i++) {
			final View card = list.getChildAt(i);
			assertEquals("App " + (i + 1), ((TextView) card.findViewById(R.id.card_title)).getText().toString());
			assertEquals(i < 3 ? View.VISIBLE : View.GONE, card.findViewById(R.id.card_badge).getVisibility());
		}
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("market://details?id=com.example.feed.app1", nextStarted().getDataString());
	}

	@Test
	public void themesTabShowsPageOneTwoBadgedAPullAddsPageTwoAndATapOpensAnItem() throws Exception {
		final ThemeFragment fragment = themes();
		// Child 0 of the pull-to-refresh view is the grid itself; child 1 is the footer shown
		// while a page loads.
		final GridView grid = (GridView) fragment.gridView.getChildAt(0);
		// Page one holds 20 items, of which the first two are badged.
		assertEquals(20, grid.getCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(i < 2 ? View.VISIBLE : View.GONE, grid.getChildAt(i).findViewById(R.id.imageview_badge).getVisibility());
		}
		pull(fragment.gridView);
		assertTrue(pumpUntil(pageTwo(fragment)));
		// Page two adds 4 items, making 24.
		assertEquals(24, grid.getCount());
		// Position 21 is the 22nd item, hence theme22; the view argument may be null here.
		grid.performItemClick(null, 21, 21);
		assertEquals("market://details?id=com.example.feed.theme22", nextStarted().getDataString());
	}

	@Test
	public void listAndGridTabsShowTheEmptyViewWhenTheFeedFails() throws Exception {
		FeedServer.stop();
		try {
			final Activity apps = openTab(3);
			// Both tabs open with the feed stopped, so both first loads fail.
			final Activity themes = openTab(1);
			assertTrue(pumpUntil(new Check() {
				public boolean done() {
					return apps.findViewById(R.id.includeEmptyView).getVisibility() == View.VISIBLE
							&& themes.findViewById(R.id.includeEmptyView).getVisibility() == View.VISIBLE;
				}
			}));
			assertEquals(View.GONE, apps.findViewById(R.id.cardlistview).getVisibility());
			assertEquals(View.GONE, themes.findViewById(R.id.pull_refresh_grid).getVisibility());
		} finally {
			FeedServer.start();
		}
	}

	@Test
	public void aGridWithNoAdapterYetTakesNoPull() throws Exception {
		FeedServer.stop();
		try {
			// Row 8 is the locker tab; with its load failed, its grid never gets an adapter.
			final Activity activity = openTab(8);
			final LockerFragment fragment = (LockerFragment) activity.getFragmentManager().findFragmentById(R.id.layout_content);
			assertTrue(pumpUntil(new Check() {
				public boolean done() {
					return activity.findViewById(R.id.includeEmptyView).getVisibility() == View.VISIBLE;
				}
			}));
			pull(fragment.gridView);
			// isReadyForPull returns false without an adapter, so the footer never shows.
			assertEquals(View.GONE, fragment.gridView.getChildAt(1).getVisibility());
		} finally {
			FeedServer.start();
		}
	}

	@Test
	public void aFailedNextPageClosesTheRefreshAndKeepsPageOne() throws Exception {
		final ThemeFragment fragment = themes();
		final View footer = fragment.gridView.getChildAt(1);
		FeedServer.stop();
		try {
			pull(fragment.gridView);
			// The footer shows as soon as the pull is taken, while the request runs.
			assertEquals(View.VISIBLE, footer.getVisibility());
			assertTrue(pumpUntil(new Check() {
				public boolean done() {
					return footer.getVisibility() == View.GONE;
				}
			}));
		} finally {
			FeedServer.start();
		}
		// The failed page leaves page at 1 and the 20 items intact, and a later pull still loads
		// page two.
		assertEquals(1, fragment.page);
		assertEquals(20, fragment.items.size());
		pull(fragment.gridView);
		assertTrue(pumpUntil(pageTwo(fragment)));
		assertEquals(24, fragment.items.size());
	}
}
