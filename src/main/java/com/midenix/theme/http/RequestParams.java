package com.midenix.theme.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Query parameters of a GET, in the order they are put.
 */
public final class RequestParams {
	private final List<NameValuePair> params = new ArrayList<NameValuePair>();

	public final void put(final String key, final String value) {
		params.add(new BasicNameValuePair(key, value));
	}

	/**
	 * The parameters as a URL-encoded query string.
	 */
	@Override
	public final String toString() {
		return URLEncodedUtils.format(params, "UTF-8");
	}
}
