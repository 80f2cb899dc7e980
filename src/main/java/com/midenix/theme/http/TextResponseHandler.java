package com.midenix.theme.http;

import android.util.Log;

/**
 * Receives the text answer of a HttpClientHelper request on the main thread.
 */
public class TextResponseHandler {

	public void onSuccess(final String content) {
	}

	public void onFailure(final Throwable error, final String content) {
		Log.w("TextResponseHandler", "request failed: " + content, error);
	}
}
