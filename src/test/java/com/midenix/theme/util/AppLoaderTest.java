/*
 * Checks AppLoader and OnlineApps against the feed: loading and filtering the app list, opening
 * app links, parsing a single item and ordering a fetched page. Each feed test first installs
 * com.example.feed.app1 so that the rules for installed apps have something to act on. Each then
 * pumps the main looper until the answer arrives.
 */
package com.midenix.theme.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elbelix.com.launcher.theme.iwacth.AppTestBase;
import com.elbelix.com.launcher.theme.iwacth.R;
import com.midenix.theme.model.AppEntry;
import com.midenix.theme.model.AppInfo;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AppLoaderTest extends AppTestBase {

	private static final String PLAY = "https://play.google.com/store/apps/details?id=";

	@Test
	public void loadAppsKeepsNotInstalledLinkedAppsAndResolvesRedirects() throws Exception {
		install("com.example.feed.app1");
		final ArrayList<Message> got = new ArrayList<Message>();
		// Each message is copied with Message.obtain because the looper recycles the original once
		// handleMessage returns.
		AppLoader.loadApps(app(), 20, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(final Message msg) {
				got.add(Message.obtain(msg));
			}
		});
		assertTrue(pumpUntil(new Check() {
			@Override
			public boolean done() {
				return !got.isEmpty();
			}
		}));
		// A what of 0 marks success, and obj then holds the ArrayList of AppInfo.
		assertEquals(0, got.get(0).what);
		@SuppressWarnings("unchecked")
		final ArrayList<AppInfo> apps = (ArrayList<AppInfo>) got.get(0).obj;
		// The installed App 1 is dropped and Apps 2 to 7 follow in feed order. Each link is given
		// as it must read once the redirects are followed: some are market links and some are
		// https store links. App 8, which the page fetch below returns, is not in this list.
		final String[] links = { "market://details?id=com.example.feed.app2",
				"market://details?id=com.example.feed.app3", PLAY + "com.example.feed.app4",
				"market://details?id=com.example.feed.app5", "market://details?id=com.example.feed.app6",
				PLAY + "com.example.feed.app7" };
		assertEquals(links.length, apps.size());
		for (int i = 0; i < links.length; i++) {
			assertEquals("App " + (i + 2), apps.get(i).getName());
			assertEquals(links[i], apps.get(i).getAppLink());
		}
	}

	@Test
	public void openAppSendsPlayAndMarketLinksToTheMarketAndLoadsOthers() {
		final AppInfo play = new AppInfo();
		play.setAppLink(PLAY + "x.y");
		AppLoader.openApp(app(), play);
		Intent open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://details?id=x.y", open.getDataString());
		assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		final AppInfo market = new AppInfo();
		market.setAppLink("market://details?id=z");
		AppLoader.openApp(app(), market);
		open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://details?id=z", open.getDataString());
		final AppInfo web = new AppInfo();
		web.setAppLink("http://www.appfeed.example:17209/click/w");
		// Any other link is not opened directly: only the loading toast appears and no activity is
		// started.
		AppLoader.openApp(app(), web);
		assertEquals(app().getString(R.string.tips_ad_loading), ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		// With activity checks on, an intent that no activity can handle fails to start. Both
		// market-bound links must then toast that no market app was found.
		shadowOf(app()).checkActivities(true);
		final String none = app().getString(R.string.cannot_find_activity_to_open_market);
		for (final AppInfo app : new AppInfo[] { play, market }) {
			ShadowToast.reset();
			AppLoader.openApp(app(), app);
			assertEquals(none, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void parseAppInfoDefaultsRatingAndSkipsUnlinkedOrInstalledApps() throws Exception {
		final JSONObject json = new JSONObject("{\"title\":\"T\",\"packageName\":\"a.b\"}");
		// Without app_link the item is rejected. With it, a missing rating reads as 4.5, and once
		// its package is installed the same JSON is rejected again.
		assertNull(AppLoader.parseAppInfo(app(), json));
		json.put("app_link", "market://details?id=a.b");
		final AppInfo info = AppLoader.parseAppInfo(app(), json);
		assertNotNull(info);
		assertEquals(4.5, info.getRating(), 0);
		install("a.b");
		assertNull(AppLoader.parseAppInfo(app(), json));
	}

	@Test
	public void fetchAppsPagePutsInstalledAppsLast() throws Exception {
		install("com.example.feed.app1");
		final ArrayList<AppEntry> got = new ArrayList<AppEntry>();
		final boolean[] answered = { false };
		// Fetches page 1 of the "apps" list. On success the callback receives an ArrayList of
		// AppEntry, and either answer ends the wait.
		OnlineApps.fetchAppsPage(app(), AppLoader.appsUrl, 1, "apps", new AppsCallback() {
			@Override
			@SuppressWarnings("unchecked")
			public void onSuccess(final Object object) {
				got.addAll((ArrayList<AppEntry>) object);
				answered[0] = true;
			}

			@Override
			public void onFailure() {
				answered[0] = true;
			}
		});
		assertTrue(pumpUntil(new Check() {
			@Override
			public boolean done() {
				return answered[0];
			}
		}));
		// Unlike loadApps, the page keeps the installed App 1 but moves it after all the others,
		// and it also includes App 8.
		final String[] order = { "App 2", "App 3", "App 4", "App 5", "App 6", "App 7", "App 8", "App 1" };
		assertEquals(order.length, got.size());
		for (int i = 0; i < order.length; i++) {
			assertEquals(order[i], got.get(i).getTitle());
		}
	}
}
