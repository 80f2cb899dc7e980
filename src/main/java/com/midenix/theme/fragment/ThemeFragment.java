/*
 * Supplies the theme grid's title resource and selects the THEME category for the shared grid
 * logic.
 */
package com.midenix.theme.fragment;

import com.elbelix.com.launcher.theme.iwacth.R;

public class ThemeFragment extends GridviewFragment {
	@Override
	public final int getTitleRes() {
		return R.string.title_theme;
	}

	@Override
	protected final FragmentType getCategory() {
		return FragmentType.THEME;
	}
}
