/*
 * Runs ApkDownService through Robolectric service controllers. Each start uses a download intent
 * carrying a url, a display name and a notification id. The tests then check the service's
 * notifications, its toasts, the start id it stops with and the installer intent it starts. The
 * service stops only after the main looper has been run, so the tests wait on it through
 * stopped().
 */
package com.midenix.theme.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elbelix.com.launcher.theme.iwacth.AppTestBase;
import com.elbelix.com.launcher.theme.iwacth.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

public class ApkDownServiceTest extends AppTestBase {

	/**
	 * The id 42 is used again below as the notification id and in the saved file name
	 * MyApp_42.apk, where the space in "My App" no longer appears.
	 */
	private static Intent download(final String url) {
		return new Intent(app(), ApkDownService.class).putExtra("url", url).putExtra("name", "My App")
				.putExtra("id", 42);
	}

	private static NotificationManager notifications() {
		return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Waits through pumpUntil, for 10 s at most, for the service to call stopSelf; false means it
	 * had not stopped by then.
	 */
	private static boolean stopped(final ApkDownService service) throws InterruptedException {
		return pumpUntil(new Check() {
			@Override
			public boolean done() {
				return shadowOf(service).isStoppedBySelf();
			}
		});
	}

	@Test
	public void downloadsTheApkThenOpensTheInstallerAndSaysWhenAlreadyStarted() throws Exception {
		// Start id 3 is the one that must end the service. The second start, with id 4, only
		// raises the already-started toast, so getStopSelfId is expected to report 3, not 4.
		final ServiceController<ApkDownService> controller = Robolectric.buildService(ApkDownService.class,
				download("http://www.appfeed.example:17209/download/my.apk")).create().startCommand(0, 3);
		// One notification already exists when the first command returns, before the looper has
		// run at all.
		assertEquals(1, shadowOf(notifications()).size());
		controller.startCommand(0, 4);
		assertEquals(app().getString(R.string.download_already_started), ShadowToast.getTextOfLatestToast());
		assertTrue(stopped(controller.get()));
		assertEquals(3, shadowOf(controller.get()).getStopSelfId());
		assertEquals(0, shadowOf(notifications()).size());
		// The saved file must be exactly 65536 bytes long. The installer intent must point at that
		// same file with the package-archive type.
		final File apk = new File(DeviceUtils.downloadDir + "/MyApp_42.apk");
		assertEquals(65536, apk.length());
		final Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(apk), install.getData());
	}

	@Test
	public void failedDownloadCancelsWithAToast() throws Exception {
		// A download from this host is expected to fail. The service must then stop, remove its
		// notification, toast the failure with the app name and start no installer.
		final ApkDownService service = Robolectric.buildService(ApkDownService.class,
				download("http://missing.example/a.apk")).create().startCommand(0, 1).get();
		assertTrue(stopped(service));
		assertEquals(0, shadowOf(notifications()).size());
		assertEquals(app().getString(R.string.download_failed_, "My App"), ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
	}

	@Test
	public void theNotificationsDeleteIntentCancelsTheDownload() throws Exception {
		final ServiceController<ApkDownService> controller = Robolectric.buildService(ApkDownService.class,
				download("http://www.appfeed.example:17209/download/my.apk")).create().startCommand(0, 1);
		// The delete intent is read back from notification 42, the id given in the download
		// intent, and started as a new command with id 2. The service must then stop at once,
		// without pumping, under the first start id 1.
		final Intent delete = shadowOf(shadowOf(notifications()).getNotification(42).deleteIntent).getSavedIntent();
		controller.withIntent(delete).startCommand(0, 2);
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
		assertEquals(1, shadowOf(controller.get()).getStopSelfId());
		assertEquals(app().getString(R.string.download_canceled), ShadowToast.getTextOfLatestToast());
		assertEquals(0, shadowOf(notifications()).size());
	}
}
