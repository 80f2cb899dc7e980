/*
 * Checks RecommendActivity against the feed started in AppTestBase. The list appears once the
 * background load ends, leaves out apps already installed, opens a tapped app's store link, and
 * finishes on the home item. With the feed stopped, the load fails and the activity finishes.
 */
package com.elbelix.com.launcher.theme.iwacth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import appfeed.FeedServer;

public class RecommendActivityTest extends AppTestBase {

	@Test
	public void listsTheFeedsNotInstalledAppsTapOpensOneAndHomeFinishes() throws Exception {
		// app2 is installed, so it must be filtered out of the feed's list.
		install("com.example.feed.app2");
		final RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.app_list);
		assertTrue(pumpUntil(new Check() {
			@Override
			public boolean done() {
				return list.getAdapter() != null;
			}
		}));
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
		// Feed apps 1 to 7 less app2 leave six rows, still in feed order.
		final int[] shown = { 1, 3, 4, 5, 6, 7 };
		assertEquals(shown.length, list.getAdapter().getCount());
		for (int i = 0; i < shown.length; i++) {
			final View row = list.getAdapter().getView(i, null, list);
			assertEquals("App " + shown[i], ((TextView) row.findViewById(R.id.app_name)).getText().toString());
		}
		// Position 1 is app3, not app2: positions index the filtered list.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		final Intent open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://details?id=com.example.feed.app3", open.getDataString());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedLoadFinishes() throws Exception {
		FeedServer.stop();
		try {
			final RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
			assertTrue(pumpUntil(new Check() {
				@Override
				public boolean done() {
					return activity.isFinishing();
				}
			}));
		} finally {
			// Restarting in finally keeps the feed up for later tests, since startFeed runs only
			// once per class.
			FeedServer.start();
		}
	}
}
