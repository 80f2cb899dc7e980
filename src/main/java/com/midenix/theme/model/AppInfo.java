package com.midenix.theme.model;

import java.io.Serializable;

/**
 * A recommended app from the feed, passed between screens as the "apps" extra.
 */
public class AppInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String description;
	private double rating;
	private String appLink;
	private String iconLink;
	private String packageName;

	public final String getName() {
		return title;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final void setDescription(final String description) {
		this.description = description;
	}

	public final double getRating() {
		return rating;
	}

	public final void setRating(final double rating) {
		this.rating = rating;
	}

	/**
	 * The app link and the url are one value: the market link once its redirects are followed.
	 */
	public final String getAppLink() {
		return appLink;
	}

	public final void setAppLink(final String appLink) {
		this.appLink = appLink;
	}

	public final String getUrl() {
		return appLink;
	}

	public final void setUrl(final String url) {
		this.appLink = url;
	}

	public final String getIconUrl() {
		return iconLink;
	}

	public final void setIconLink(final String iconLink) {
		this.iconLink = iconLink;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final void setPackageName(final String packageName) {
		this.packageName = packageName;
	}

	// The feed's company, banner, preview and tracking links are read by the loader but not kept.
	public static void setCompany(final String name) {
	}

	public static void setBannerLink() {
	}

	public static void setPreviewLink() {
	}

	public static void setClickRecordUrl() {
	}

	public static void setConversionTrackUrl() {
	}

	public static void setImpressionTrackUrl() {
	}
}
