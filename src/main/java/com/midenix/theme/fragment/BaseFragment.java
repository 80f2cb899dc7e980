package com.midenix.theme.fragment;

import android.app.Fragment;

/**
 * A tab of the main screen's drawer. MainActivity shows it through getFragmentManager() and takes
 * the action bar title from getTitleRes() when that is positive.
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * 0 keeps the title shown before this fragment.
	 */
	public int getTitleRes() {
		return 0;
	}

	public int getIconResId() {
		return 0;
	}
}
