package com.midenix.theme.util;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The GET request for the feed's app list.
 */
public final class AppsRequest extends StringRequest {

	public AppsRequest(final String url,
			final Response.Listener<String> listener,
			final Response.ErrorListener errorListener) {
		super(Method.GET, url, listener, errorListener);
	}
}
