package com.midenix.theme.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.Deflater;

import com.midenix.theme.model.AppInfo;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public final class NetUtils {
	private static String userAgent;

	public static boolean requestUrl(AppInfo mAppInfo, Context context) {
		boolean result = false;
		HttpGet get = null;
		try {
			// If HttpGet rejects the URL, the method returns false without any request.
			get = new HttpGet(mAppInfo.getUrl());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		if (get == null) {
			return false;
		}
		String language = Locale.getDefault().getLanguage();
		// The user agent is built once per process and reused; locale or configuration changes
		// after the first call are not reflected in it, while Accept-Language is read on every
		// call.
		if (userAgent == null) {

			Resources resources = context.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			Configuration config = resources.getConfiguration();
			Locale locale = config.locale;

			int screenLayout = config.screenLayout;
			// Only the size bits of screenLayout are used here; the long/aspect bits are masked
			// separately below.
			int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

			// App - package name and version name (from Android package info)
			String packageName = valueOrDefault(context.getPackageName(), "unknown");
			String version = getAppVersion(context);

			// Device class - phone or tablet (from the layout size in configuration)
			String deviceId;
			switch (screenSize) {
				case Configuration.SCREENLAYOUT_SIZE_SMALL:
				case Configuration.SCREENLAYOUT_SIZE_NORMAL:
					deviceId = "phone";
					break;
				case Configuration.SCREENLAYOUT_SIZE_LARGE:
				case Configuration.SCREENLAYOUT_SIZE_XLARGE:
					deviceId = "tablet";
					break;
				default:
					deviceId = "unknown";
					break;
			}

			// Screen size - example: normal (from the layout size in configuration)
			String size;
			switch (screenSize) {
				case Configuration.SCREENLAYOUT_SIZE_SMALL:
					size = "small";
					break;
				case Configuration.SCREENLAYOUT_SIZE_NORMAL:
					size = "normal";
					break;
				case Configuration.SCREENLAYOUT_SIZE_LARGE:
					size = "large";
					break;
				case Configuration.SCREENLAYOUT_SIZE_XLARGE:
					size = "xlarge";
					break;
				default:
					size = "unknown";
					break;
			}

			// Screen aspect - example: normal (from the layout aspect in configuration)
			String aspect;
			switch (screenLayout & Configuration.SCREENLAYOUT_LONG_MASK) {
				case Configuration.SCREENLAYOUT_LONG_NO:
					aspect = "normal";
					break;
				case Configuration.SCREENLAYOUT_LONG_YES:
					aspect = "long";
					break;
				default:
					aspect = "unknown";
					break;
			}

			// Screen density - example: low (from the display density)
			String density;
			int densityDpi = metrics.densityDpi;
			// A density of 0 means it could not be read; otherwise below 140 is low, above 200 is
			// high, and 140 to 200 inclusive is medium, so 160 gives "medium".
			if (densityDpi == 0) {
				density = "unknown";
			} else if (densityDpi < 140) {
				density = "low";
			} else if (densityDpi > 200) {
				density = "high";
			} else {
				density = "medium";
			}

			// All fields are joined with single spaces
			userAgent = TextUtils.join(" ", new String[]{
			packageName, version, deviceId,
			// Model - example: Nexus One (from android.os.Build.MODEL)
			valueOrDefault(Build.MODEL, "unknown"),
			// OS - "android" and the SDK level
			"android", valueOrDefault(Build.VERSION.SDK_INT + "", "unknown"),
			// Locale - language and country
			valueOrDefault(locale.getLanguage(), "zz"), valueOrDefault(locale.getCountry(), "zz"),
			size, aspect, density,
			// Screen width and height in pixels - example: 240 320
			valueOrDefault(String.valueOf(metrics.widthPixels), "unknown"),
			valueOrDefault(String.valueOf(metrics.heightPixels), "unknown"),
			});
		}

		get.addHeader("User-Agent", userAgent);
		get.addHeader("Accept-Language", language);

		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 60000);
		HttpConnectionParams.setSoTimeout(params, 60000);
		HttpClient httpClient = new DefaultHttpClient(params);

		MarketRedirectHandler marketRedirectHandler = null;
		// Circular redirects are allowed so the request can follow a chain that revisits a URL;
		// the handler receives the app info to act on each redirect.
		httpClient.getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
		marketRedirectHandler = new MarketRedirectHandler(mAppInfo);
		((AbstractHttpClient) httpClient).setRedirectHandler(marketRedirectHandler);

		try {
			// Success means only that execute returned without throwing; the status code and body
			// are never read.
			httpClient.execute(get);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		
		return result;
	}

	/**
	 * Returns App's version
	 * 
	 * @param context
	 *            context of the app
	 */
	private static String getAppVersion(Context context) {
		// Any missing or blank versionName ends up as "unknown".
		String version;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0);
			version = TextUtils.isEmpty(packageInfo.versionName) ? "unknown"
					: packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "unknown";
		}
		version = valueOrDefault(version, "unknown");
		return version;
	}

	/**
	 * Returns non-empty version of the input string, otherwise the default string
	 * 
	 * @param in
	 *            Input string
	 * @param deflt
	 *            Default value replacement for empty input string
	 * @return The input string with all whitespace removed, or the default value if that is empty
	 */
	private static String valueOrDefault(String in, String deflt) {
		// Whitespace is stripped so that every field stays one token in the space-joined user
		// agent, for example a model "Nexus One" becomes "NexusOne".
		if (TextUtils.isEmpty(in)) {
			in = deflt;
		}
		String ret = in.replaceAll("\\s", "");
		if (TextUtils.isEmpty(ret)) {
			ret = deflt;
		}
		return ret;
	}


	/**
	 * compress the given String.
	 * 
	 * @param decompressed
	 *            the String to compress
	 * @return the compressed bytes, or null for a null or empty input
	 * @throws IOException
	 */
	public static byte[] compress(final String decompressed, String charsetName)
	throws IOException {
		if (TextUtils.isEmpty(decompressed)) {
			return null;
		}
		Deflater deflater = new Deflater();
		deflater.setInput(decompressed.getBytes(charsetName));
		deflater.finish();
		final byte[] buf = new byte[8192];
		// deflatedSize is a shared static, so concurrent calls overwrite each other's count; it
		// holds the total compressed length of the last run.
		deflatedSize = 0;
		ByteArrayOutputStream output = null;
		try {
			output = new ByteArrayOutputStream();
			// Output is drained in 8192-byte chunks until the deflater reports finished, which
			// needs the earlier finish() call.
			while (!deflater.finished()) {
				int byteCount = deflater.deflate(buf);
				deflatedSize += byteCount;
				output.write(buf, 0, byteCount);
			}
			deflater.end();
		} finally {
			if (output != null)
				output.close();
		}
		// The stream is closed in finally, but toByteArray still works after close for a
		// ByteArrayOutputStream.
		return output.toByteArray();
	}
	public static int deflatedSize;
}
