/*
 * Configures ListviewFragment to load the FONT category from AppLoader.appsUrl and show the font
 * item icon; the constructor only calls super().
 */
package com.midenix.theme.fragment;

import com.midenix.theme.R;
import com.midenix.theme.util.AppLoader;

public class FontFragment extends ListviewFragment {

	public FontFragment() {
		super();
	}

	@Override
	protected final GridviewFragment.FragmentType getCategory() {
		return GridviewFragment.FragmentType.FONT;
	}

	@Override
	protected final String getSourceUrl() {
		return AppLoader.appsUrl;
	}
	
	@Override
	public final int getIconResId() {
		return R.drawable.font_iteimage;
	}
}
