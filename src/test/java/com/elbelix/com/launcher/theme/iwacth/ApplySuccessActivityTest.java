/*
 * Starts ApplySuccessActivity with five apps in its "apps" extra and checks each control. The four
 * slots show the first four apps' names and icon URLs and open their app links. Rate opens the
 * launcher's store page, more hands the full list to RecommendActivity, and OK finishes the
 * activity.
 */
package com.elbelix.com.launcher.theme.iwacth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.midenix.theme.model.AppInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ApplySuccessActivityTest extends AppTestBase {

	@Test
	public void fillsFourSlotsOpensTheTappedAppRatesAndShowsMore() {
		// Five apps against four slots: the slots take the list's first four in order, and the
		// fifth only travels on to RecommendActivity.
		final String[] images = { "red", "green", "blue", "yellow", "red" };
		final ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
		for (int i = 0; i < 5; i++) {
			final AppInfo app = new AppInfo();
			app.setTitle("App " + i);
			app.setAppLink("market://details?id=p" + i);
			app.setIconLink("http://www.appfeed.example:17209/img/" + images[i] + ".png");
			apps.add(app);
		}
		final ApplySuccessActivity activity = Robolectric.buildActivity(ApplySuccessActivity.class,
				new Intent(app(), ApplySuccessActivity.class).putExtra("apps", apps)).setup().get();
		final int[] names = { R.id.app_1_name, R.id.app_2_name, R.id.app_3_name, R.id.app_4_name };
		final int[] icons = { R.id.app_1_icon, R.id.app_2_icon, R.id.app_3_icon, R.id.app_4_icon };
		for (int i = 0; i < 4; i++) {
			assertEquals("App " + i, ((TextView) activity.findViewById(names[i])).getText().toString());
			final NetworkImageView icon = (NetworkImageView) activity.findViewById(icons[i]);
			assertEquals(apps.get(i).getIconUrl(), icon.getImageURL());
			icon.performClick();
			// nextStarted removes the intent it returns, so each slot's click is checked before
			// the next slot is clicked.
			final Intent open = nextStarted();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals("market://details?id=p" + i, open.getDataString());
		}
		activity.findViewById(R.id.on_rate).performClick();
		final Intent rate = nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + LAUNCHER, rate.getDataString());
		activity.findViewById(R.id.more_recommend).performClick();
		final Intent more = nextStarted();
		assertEquals(RecommendActivity.class.getName(), more.getComponent().getClassName());
		// Only the count is compared: all five apps reach RecommendActivity, not just the four on
		// screen.
		assertEquals(apps.size(), ((ArrayList<?>) more.getSerializableExtra("apps")).size());
		activity.findViewById(R.id.ok).performClick();
		assertTrue(activity.isFinishing());
	}
}
