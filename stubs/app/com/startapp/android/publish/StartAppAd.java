// Stand-in for the StartApp ad SDK: shows no ad, only logs the calls.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

/**
 * Ad handle of a screen; no ad is loaded or shown.
 */
public class StartAppAd {

	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public void onResume() {
		Log.i(TAG, "resume");
	}

	public void onPause() {
		Log.i(TAG, "pause");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i(TAG, "splash");
	}

	public static void showSlider(Activity activity) {
		Log.i(TAG, "slider");
	}
}
