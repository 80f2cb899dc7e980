/*
 * Configures ListviewFragment to load the GAMES category from AppLoader.appsUrl and show the game
 * item icon; the constructor only calls super().
 */
package com.midenix.theme.fragment;

import com.midenix.theme.R;
import com.midenix.theme.util.AppLoader;

public class GameFragment extends ListviewFragment {

	public GameFragment() {
		super();
	}

	@Override
	protected final GridviewFragment.FragmentType getCategory() {
		return GridviewFragment.FragmentType.GAMES;
	}

	@Override
	protected final String getSourceUrl() {
		return AppLoader.appsUrl;
	}
	
	@Override
	public final int getIconResId() {
		return R.drawable.game_itemimage;
	}
}
