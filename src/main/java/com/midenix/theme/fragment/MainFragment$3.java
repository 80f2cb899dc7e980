package com.midenix.theme.fragment;

import android.content.Intent;

import com.midenix.theme.util.LauncherUtils;
import com.elbelix.com.launcher.theme.iwacth.ApplySuccessActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Finishes the apply flow: it relaunches the launcher when the flag is set, then closes this
 * activity and opens the success screen.
 */
final class MainFragment$3 implements Runnable {

	private MainFragment fragment;
	private boolean showSuccess;
	
	MainFragment$3(MainFragment mainFragment, boolean success) {
		fragment = mainFragment;
		showSuccess = success;
	}	
	@Override
	public void run() {
		// Left within the delay: there is no activity to finish or start from.
		if (fragment.getActivity() == null)
			return;
		// The flag passed in is whether the launcher was already the default, in which case it was
		// not started yet.
		if (showSuccess) {
			LauncherUtils.startLauncher(fragment.getActivity());
		}
		fragment.getActivity().finish();
		MobclickAgent.onEvent(fragment.getActivity(), "apply_success");

		Intent intent = new Intent(fragment.getActivity(), ApplySuccessActivity.class);
		// The app list is passed on only when it has loaded and is not empty.
		if (fragment.apps  != null && fragment.apps .size() > 0) {
			intent.putExtra("apps", fragment.apps);
		}
		fragment.getActivity().startActivity(intent);
	}

}
