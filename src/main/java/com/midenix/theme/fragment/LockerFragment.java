/*
 * Runs the paged GridviewFragment grid for the LOCKERS category and shows the locker item icon.
 */
package com.midenix.theme.fragment;

import com.midenix.theme.R;

public class LockerFragment extends GridviewFragment {

	@Override
	public final int getIconResId() {
		return R.drawable.locker_itemimage;
	}

	@Override
	protected final FragmentType getCategory() {
		return FragmentType.LOCKERS;
	}
}
