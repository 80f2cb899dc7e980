/*
 * Supplies the wallpaper grid's title resource and selects the WALLPAPERS category for the shared
 * grid base class.
 */
package com.midenix.theme.fragment;

import com.elbelix.com.launcher.theme.iwacth.R;

public class WallpaperFragment extends GridviewFragment {

	@Override
	public final int getTitleRes() {
		return R.string.title_wallpapers;
	}

	@Override
	protected final FragmentType getCategory() {
		return FragmentType.WALLPAPERS;
	}

}
