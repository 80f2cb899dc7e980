/*
 * Configures ListviewFragment for the KKSKIN category, sent lowercased as "kkskin", loaded from
 * AppLoader.appsUrl and shown with the keyboard item icon.
 */
package com.midenix.theme.fragment;

import com.midenix.theme.R;
import com.midenix.theme.util.AppLoader;

public class KeyboardFragment extends ListviewFragment {

	public KeyboardFragment() {
		super();
	}

	@Override
	protected final GridviewFragment.FragmentType getCategory() {
		return GridviewFragment.FragmentType.KKSKIN;
	}

	@Override
	protected final String getSourceUrl() {
		return AppLoader.appsUrl;
	}

	@Override
	public final int getIconResId() {
		return R.drawable.keyboard_itemimage;
	}
}
