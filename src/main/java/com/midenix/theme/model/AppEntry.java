package com.midenix.theme.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of the feed's app array, read from the same keys as AppLoader.parseAppInfo; a missing
 * key reads as null.
 */
public final class AppEntry {
	private String packageName;
	private String title;
	private String description;
	private String imageUrl;
	private String url;
	private String iconUrl;

	public AppEntry(final String json) throws JSONException {
		final JSONObject object = new JSONObject(json);
		packageName = object.optString("packageName", null);
		title = object.optString("title", null);
		description = object.optString("description", null);
		imageUrl = object.optString("banner_link", null);
		url = object.optString("app_link", null);
		iconUrl = object.optString("icon_link", null);
	}

	public final String getPackageName() {
		return packageName;
	}

	public final String getTitle() {
		return title;
	}

	public final String getDescription() {
		return description;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	/**
	 * The app link.
	 */
	public final String getUrl() {
		return url;
	}

	public final String getIconUrl() {
		return iconUrl;
	}
}
