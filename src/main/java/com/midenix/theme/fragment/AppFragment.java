/*
 * Fills in ListviewFragment for the APPS category, loading its single page from AppLoader.appsUrl
 * and supplying the apps item icon.
 */
package com.midenix.theme.fragment;

import com.midenix.theme.R;
import com.midenix.theme.util.AppLoader;

public class AppFragment extends ListviewFragment {

	@Override
	protected final GridviewFragment.FragmentType getCategory() {
		return GridviewFragment.FragmentType.APPS;
	}

	@Override
	protected final String getSourceUrl() {
		return AppLoader.appsUrl;
	}

	@Override
	public final int getIconResId() {
		return R.drawable.apps_itemimage;
	}
}
