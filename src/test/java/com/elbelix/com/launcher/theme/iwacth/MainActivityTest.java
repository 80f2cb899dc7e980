package com.elbelix.com.launcher.theme.iwacth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.theme.fragment.MainFragment;
import com.midenix.theme.util.LauncherUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

	@Test
	public void startShowsNineTabsInOrderTheMainTabAndWritesTheShareImage() throws Exception {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.main_fragment_tab_parent);
		final int[] titles = { R.string.app_name, R.string.title_theme_fragment,
				R.string.title_game_fragment, R.string.title_app_fragment, R.string.title_font_fragment,
				R.string.title_emoji_fragment, R.string.title_keyboard_fragment,
				R.string.title_wallpaper_fragment, R.string.title_locker_fragment };
		assertEquals(9, tabs.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(activity.getString(titles[i]),
					((TextView) tabs.getChildAt(i).findViewById(R.id.title)).getText().toString());
		}
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.layout_content) instanceof MainFragment);
		final File share = new File(LauncherUtils.baseDir + activity.getPackageName() + "_share.jpg");
		final byte[] icon = activity.getResources().openRawResource(R.drawable.recommend_icon).readAllBytes();
		assertArrayEquals(icon, Files.readAllBytes(share.toPath()));
	}
}
