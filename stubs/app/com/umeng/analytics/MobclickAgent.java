// Stand-in for the Umeng analytics agent: logs each event instead of reporting it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Analytics agent: events, pause and resume are written to the log.
 */
public class MobclickAgent {

	private static final String TAG = "Analytics";

	/** Reports an event by name. */
	public static void onEvent(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	/** Reports an event by name with its parameters. */
	public static void onEvent(Context context, String event, HashMap<String, String> params) {
		Log.i(TAG, "event " + event + " " + params);
	}

	/** The page is paused. */
	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getName());
	}

	/** The page is resumed. */
	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getName());
	}
}
