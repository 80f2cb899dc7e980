/*
 * Configures ListviewFragment to load the MICOEMOJI category from AppLoader.appsUrl and show the
 * emoji item icon; the constructor only calls super().
 */
package com.midenix.theme.fragment;

import com.midenix.theme.R;
import com.midenix.theme.util.AppLoader;

public class EmojiFragment extends ListviewFragment {

	public EmojiFragment() {
		super();
	}

	@Override
	protected final GridviewFragment.FragmentType getCategory() {
		return GridviewFragment.FragmentType.MICOEMOJI;
	}

	@Override
	protected final String getSourceUrl() {
		return AppLoader.appsUrl;
	}
	
	@Override
	public final int getIconResId() {
		return R.drawable.emoji_itemimage;
	}
}
