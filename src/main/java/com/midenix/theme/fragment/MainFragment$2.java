package com.midenix.theme.fragment;

import com.midenix.theme.util.LauncherUtils;

/**
 * Applies the theme of this package to the launcher, using the fragment's title as the theme name.
 */
final class MainFragment$2 implements Runnable {

	private MainFragment fragment;
	
	MainFragment$2(MainFragment mainFragment) {
		fragment = mainFragment;
	}	
	@Override
	public void run() {
		// The screen was left within the delay; the apply stays pending for ThemeControlReceiver.
		if (fragment.getActivity() == null)
			return;
		LauncherUtils.applyTheme(fragment.getActivity(),  fragment.getActivity().getPackageName(), fragment.title);
	}


}
