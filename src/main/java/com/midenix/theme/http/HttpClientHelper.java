/*
 * Builds the full URL from the base and the encoded parameters, then runs each request on a cached
 * thread pool. The outcome is posted to the main looper, so both handler callbacks run on the main
 * thread whichever worker made the request.
 */
package com.midenix.theme.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Runs GET requests off the main thread and hands their text answers back on it: onSuccess for a
 * 2xx status, onFailure otherwise.
 */
public final class HttpClientHelper {
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public final void get(final String url, final RequestParams params,
			final TextResponseHandler handler) {
		final String query = params.toString();
		// Uses & when the URL already holds a query, else ?; an empty parameter string leaves the
		// URL as given, e.g. "a?x=1" with "y=2" gives "a?x=1&y=2".
		final String fullUrl = query.length() == 0 ? url : url
				+ (url.contains("?") ? "&" : "?") + query;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Throwable error = null;
				String body = null;
				try {
					final HttpResponse response = new DefaultHttpClient()
							.execute(new HttpGet(fullUrl));
					final int status = response.getStatusLine().getStatusCode();
					// The body is read even for an error status, so onFailure can still receive
					// the server's text; it stays null when the response has no entity.
					body = response.getEntity() == null ? null : EntityUtils
							.toString(response.getEntity(), "UTF-8");
					if (status < 200 || status > 299) {
						error = new HttpResponseException(status, response
								.getStatusLine().getReasonPhrase());
					}
				} catch (final Exception e) {
					// Any exception, such as a network or read failure, becomes the failure; the
					// body may then still be null.
					error = e;
				}
				// Copied into finals so the runnable posted to the main thread can capture them.
				final Throwable failure = error;
				final String content = body;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (failure == null) {
							handler.onSuccess(content);
						} else {
							handler.onFailure(failure, content);
						}
					}
				});
			}
		});
	}
}
