// Stand-in for the StartApp ad SDK: initialisation only logs.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

/**
 * Ad SDK entry point; nothing is contacted.
 */
public class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init " + appId);
	}
}
