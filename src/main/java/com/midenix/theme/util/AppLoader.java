/*
 * Fetches a list of recommended apps from a remote feed and opens an app's link. loadApps queues a
 * Volley request and turns each JSON entry into an AppInfo via parseAppInfo, which drops entries
 * that have no app_link or whose package is already installed, then reports the list to a Handler.
 * openApp sends store and market links to a store activity. For plain web links it loads them in a
 * WebView whose callback calls openApp again on each redirect, so the link keeps resolving until a
 * store or market branch matches.
 */
package com.midenix.theme.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.common.util.CampaignHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.midenix.theme.model.AppInfo;
import com.elbelix.com.launcher.theme.iwacth.MainActivity;
import com.elbelix.com.launcher.theme.iwacth.MyApplication;
import com.elbelix.com.launcher.theme.iwacth.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppLoader {

	private static String baseUrl = "http://www.appfeed.example:17209";
	private static String recommendUrl = baseUrl + "/recommend";
	public static String personalizationUrl = baseUrl + "/personalization";
	public static final String appsUrl = baseUrl + "/apps";
	private static String discoverUrl = baseUrl + "/featured";
	/**
	 * Any response sends what 0 with the parsed list, which may be empty. A network or HTTP error
	 * sends what 1 with no payload. With a null handler the result is dropped.
	 */
	public static void loadApps(final Context context, int size, final Handler handler) {
		final ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
		String countryCode = CampaignHelper.getCampaign(context);
		StringBuilder sb = new StringBuilder();
		sb.append(appsUrl).append("?page=1&size="+size);
		sb.append("&campaign=" + countryCode);
		sb.append("&category=apps&version_code=107");
		sb.append(new DeviceParamBuilder(context).buildParams());
		String urlStr = sb.toString();
		AppsRequest request = new AppsRequest(
				urlStr, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (!TextUtils.isEmpty(response)) {
							try {
								// A bad entry is skipped on its own. A malformed top-level object
								// or a missing apps array leaves the list empty, but the list
								// still reaches the handler.
								JSONObject object = new JSONObject(response);
								JSONArray jsonArray = object.getJSONArray("apps");
								if (jsonArray != null && jsonArray.length() > 0) {
									final int jsonLenth = jsonArray.length();
									for (int i = 0; i < jsonLenth; i++) {
										try {
											AppInfo info = parseAppInfo(context, jsonArray.getJSONObject(i));
											if (info != null) {
												apps.add(info);
											}
										}catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// Each kept app is passed to NetUtils.requestUrl before the list is
						// delivered.
						for (AppInfo app : apps) {
							NetUtils.requestUrl(app, context);
						}
						if (handler != null) {
							Message msg = new Message();
							msg.what = 0;
							msg.obj = apps;
							handler.sendMessage(msg);
						}
					}
				}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								error.printStackTrace();
							if (handler != null) {
								Message msg = new Message();
								msg.what = 1;
								handler.sendMessage(msg);
							}
				}
		});
		// The request is tagged with MainActivity's class name in the application's request queue.
		MyApplication.getInstance().addToRequestQueue(request, MainActivity.class.getName());
	}

	/**
	 * Returns null when app_link is missing, when the package is already installed, or on any
	 * parsing exception. A missing ratings value defaults to 4.5.
	 */
	public static AppInfo parseAppInfo(Context context, JSONObject json) {
		AppInfo appInfo = new AppInfo();
		try {
			if (json.has("title")) {
				appInfo.setTitle(json.getString("title"));
			}

			if (json.has("description")) {
				appInfo.setDescription(json.getString("description"));
			}

			if (json.has("ratings")) {
				appInfo.setRating(json.getDouble("ratings"));
			} else {
				appInfo.setRating(4.5);
			}

			if (json.has("app_link")) {
				appInfo.setAppLink(json.getString("app_link"));
			} else {
				return null;
			}

			if (json.has("banner_link")) {
				json.getString("banner_link");
				AppInfo.setBannerLink();
			}

			if (json.has("preview_link")) {
				json.getString("preview_link");
				AppInfo.setPreviewLink();
			}

			if (json.has("company")) {
				AppInfo.setCompany(json.getString("company"));
			}

			if (json.has("icon_link")) {
				appInfo.setIconLink(json.getString("icon_link"));
			}

			if (json.has("packageName")) {
				appInfo.setPackageName(json.getString("packageName"));
			}

			if (json.has("click_record_url")) {
				json.getString("click_record_url");
				AppInfo.setClickRecordUrl();
			}

			if (json.has("conversion_track_url")) {
				json.getString("conversion_track_url");
				AppInfo.setConversionTrackUrl();
			}

			if (json.has("impression_track_url")) {
				json.getString("impression_track_url");
				AppInfo.setImpressionTrackUrl();
			}

			if (!CampaignHelper.isAppInstalled(context,appInfo.getPackageName())) { // 应用未安装时才返回
				return appInfo;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}


	public static void openApp(final Context context, final AppInfo app) {
		if (Pattern.compile("^(https?|http)://.*").matcher(app.getAppLink()).matches() && app.getAppLink().contains("https://play.google.com/store/apps/details?id=")) {
			String deepLinkUrl = app.getAppLink().replace("https://play.google.com/store/apps/details?id=", "market://details?id=");
			try {
				Uri uri = Uri.parse(deepLinkUrl);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(it);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, R.string.cannot_find_activity_to_open_market, Toast.LENGTH_SHORT).show();
			}
		} else if (Pattern.compile("^market://.*").matcher(app.getAppLink()).matches()) {
			try {
				Uri uri = Uri.parse(app.getAppLink());
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(it);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, R.string.cannot_find_activity_to_open_market, Toast.LENGTH_SHORT).show();
			}

		} else if (Pattern.compile("^(https?|http)://.*").matcher(app.getAppLink()).matches()) {
					Toast.makeText(context, R.string.tips_ad_loading, Toast.LENGTH_SHORT).show();
					WebView webView = new WebView(context.getApplicationContext());
					webView.setWebViewClient(new WebViewClient(){
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							app.setAppLink(url);
							openApp(context, app);
							return true;
						}
					});
					webView.loadUrl(app.getAppLink());
		}
	}

}
