// Stand-in for the Umeng analytics agent: logs each event instead of reporting it.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Analytics agent: events, pause and resume are written to the log.
 */
public class a_2 {

	private static final String TAG = "Analytics";

	/** Reports an event by name. */
	public static void a(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	/** Reports an event by name with its parameters. */
	public static void a(Context context, String event, HashMap<String, String> params) {
		Log.i(TAG, "event " + event + " " + params);
	}

	/** The page is paused. */
	public static void a(Context context) {
		Log.i(TAG, "pause " + context.getClass().getName());
	}

	/** The page is resumed. */
	public static void b(Context context) {
		Log.i(TAG, "resume " + context.getClass().getName());
	}
}
