/*
 * Requests pages of app entries from a server and returns them to an AppsCallback. Both public
 * fetchers fill in the device country code and this package's version code. requestApps then sends
 * page, size, campaign, category and version as query parameters. parseApps turns the JSON array
 * into AppEntry objects and moves already installed apps to the end. A body that is not a JSON
 * array ends in onFailure, and a null body ends in onSuccess with an empty list.
 */
package com.midenix.theme.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import com.midenix.theme.model.AppEntry;
import com.midenix.theme.http.HttpClientHelper;
import com.midenix.theme.http.RequestParams;
import com.midenix.theme.http.TextResponseHandler;

public final class OnlineApps {

	private static HttpClientHelper httpClient = new HttpClientHelper();

	/**
	 * Each array element is passed to AppEntry as a string. Order is kept within the not-installed
	 * entries and within the installed ones.
	 */
	private static ArrayList<AppEntry> parseApps(Context ctx, String content) {
		ArrayList<AppEntry> apps = new ArrayList<AppEntry>();
		if (content != null) {
			try {
				JSONArray array = new JSONArray(content);
				ArrayList<AppEntry> installedApps = new ArrayList<AppEntry>();
				for (int i = 0; i < array.length(); i++) {
					AppEntry app = new AppEntry(array.optString(i));
					if (app.getPackageName() != null && DeviceUtils.isPackageInstalled(ctx, app.getPackageName())) {
						installedApps.add(app);
					} else {
						apps.add(app);
					}
				}
				if (installedApps.size() > 0) {
					apps.addAll(installedApps); // 把已经安装了的app放在最后显示
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null; // not a JSON array of apps: the request counts as failed
			}
		}
		return apps;
	}

	public static void fetchAppsPage(final Context ctx, final String url, int page, String category, final AppsCallback callback) {
        String countryCode = DeviceUtils.getCountryCode(ctx);
        String packageName = ctx.getPackageName();
        int full_version_code = DeviceUtils.getVersionCode(ctx, packageName);
		// Page size is 50 here, compared with 20 for the personalized feed.
		int size = 50;
        requestApps(ctx, url, page, size, category, countryCode, full_version_code, callback);
	}

	public static void fetchPersonalizedApps(final Context ctx, int page, String category, final AppsCallback callback) {
        String packageName = ctx.getPackageName();
        String countryCode = DeviceUtils.getCountryCode(ctx);
        int full_version_code = DeviceUtils.getVersionCode(ctx, packageName);
        requestApps(ctx, AppLoader.personalizationUrl, page, 20, category, countryCode, full_version_code, callback);
	}

    private static void requestApps(final Context ctx, final String url, final int page, final int size, String category, final String countryCode, final int version_code, final AppsCallback callback) {
        Log.d("AppClient", "doGetOnlineApps...page:"+page + "  size:"+size + " category:"+category + " campaign:"+countryCode + " versionCode:"+version_code);
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("campaign", countryCode);
        params.put("category", category);
        params.put("version_code", String.valueOf(version_code));
        // A body that fails to parse is reported through callback.onFailure, the same as a network
        // error.
        httpClient.get(url, params, new TextResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Log.d("AppClient", "doGetOnlineApps...onSuccess...hostUrl:"+url+ " content:"+content);
                ArrayList<AppEntry> apps = parseApps(ctx, content);
                if (apps == null) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(apps);
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                callback.onFailure();
                Log.d("AppClient", "doGetOnlineApps...onFailure...content:"+content);
            }
        });
    }

}
