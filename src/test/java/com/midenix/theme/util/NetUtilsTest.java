package com.midenix.theme.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import com.elbelix.com.launcher.theme.iwacth.AppTestBase;
import com.midenix.theme.model.AppInfo;

import java.lang.reflect.Field;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

public class NetUtilsTest extends AppTestBase {

	private static String userAgent() throws Exception {
		final Field field = NetUtils.class.getDeclaredField("userAgent");
		field.setAccessible(true);
		field.set(null, null);
		final AppInfo app = new AppInfo();
		app.setAppLink("http://www.appfeed.example:17209/click/a.b");
		NetUtils.requestUrl(app, app());
		final String userAgent = (String) field.get(null);
		field.set(null, null);
		return userAgent;
	}

	private static String screen() {
		final DisplayMetrics metrics = app().getResources().getDisplayMetrics();
		return metrics.widthPixels + " " + metrics.heightPixels;
	}

	@Test
	public void requestUrlSendsTheDeviceInItsUserAgent() throws Exception {
		final String start = app().getPackageName() + " 1.0 ";
		ShadowBuild.setModel("Nexus One");
		RuntimeEnvironment.setQualifiers("en-rUS-normal-notlong-mdpi");
		assertEquals(start + "phone NexusOne android 35 en US normal normal medium 320 470", userAgent());
		RuntimeEnvironment.setQualifiers("fr-rCA-xlarge-long-hdpi");
		assertEquals(start + "tablet NexusOne android 35 fr CA xlarge long high " + screen(), userAgent());
		RuntimeEnvironment.setQualifiers("small-ldpi");
		assertTrue(userAgent().endsWith(" small normal low " + screen()));
	}

	@Test
	public void marketRedirectHandlerStopsAtMarketOrPlayAndFollowsOthers() {
		final String[] stops = { "market://details?id=a.b", "https://play.google.com/store/apps/details?id=a.b" };
		final String[] follows = { "http://www.appfeed.example:17209/track/a.b", "https://example.com/x" };
		for (final String location : stops) {
			final AppInfo app = new AppInfo();
			assertFalse(new MarketRedirectHandler(app).isRedirectRequested(redirect(location), new BasicHttpContext()));
			assertEquals(location, app.getAppLink());
		}
		for (final String location : follows) {
			final AppInfo app = new AppInfo();
			assertTrue(new MarketRedirectHandler(app).isRedirectRequested(redirect(location), new BasicHttpContext()));
			assertEquals(location, app.getAppLink());
		}
	}

	private static BasicHttpResponse redirect(final String location) {
		final BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 302, "Found");
		response.addHeader("Location", location);
		return response;
	}
}
