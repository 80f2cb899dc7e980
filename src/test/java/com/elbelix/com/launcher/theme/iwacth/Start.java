/*
 * Builds MainActivity, then pumps the main looper for three seconds of wall-clock time so
 * background feed responses can post their results. It then prints the action bar title, each
 * drawer row's title and, through print, the visible view tree under layout_content. Last, it
 * draws the decor view into a bitmap and saves that as a PNG.
 */
package com.elbelix.com.launcher.theme.iwacth;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import appfeed.FeedServer;

/**
 * The app's start, with Robolectric as its host: launches MainActivity against the feed stand-in,
 * prints what the screen shows and saves a screenshot to target/main-screen.png. Not part of the
 * plain test run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// Start does not extend AppTestBase, so the feed is started here.
		FeedServer.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		System.out.println("Action bar title: " + activity.getActionBar().getTitle());
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.main_fragment_tab_parent);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TextView title = (TextView) tabs.getChildAt(i).findViewById(R.id.title);
			System.out.println("Drawer tab " + i + ": " + title.getText());
		}
		View content = activity.findViewById(R.id.layout_content);
		print(content, "");
		View decor = activity.getWindow().getDecorView();
		// NATIVE graphics mode makes draw fill the bitmap with real pixels.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory; FileOutputStream fails if target does not
		// exist.
		FileOutputStream out = new FileOutputStream("target/main-screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/main-screen.png");
	}

	private static void print(View view, String indent) {
		// Hidden and gone views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Ids whose top byte is 0x7f belong to the app's own resources, the only ones looked up by
		// name here; other ids print without a name.
		String id = (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
