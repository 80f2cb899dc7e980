/*
 * Backs a list view with the given AppInfo list. getView reuses a recycled row when one is
 * offered, else inflates a new one. It then rebinds both the icon and the name every time, so a
 * reused row never keeps another app's data.
 */
package com.elbelix.com.launcher.theme.iwacth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.midenix.theme.model.AppInfo;

import java.util.ArrayList;

/**
 * RecommendActivity's rows: each app's icon, fetched through MyApplication's image loader, and
 * its name.
 */
public final class AppListAdapter extends BaseAdapter {
	private final ArrayList<AppInfo> apps;
	private final Context context;

	public AppListAdapter(final ArrayList<AppInfo> apps, final Context context) {
		super();
		this.apps = apps;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return apps.size();
	}

	@Override
	public final Object getItem(final int position) {
		return apps.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The position doubles as the id, so ids follow list order rather than the app itself.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		if (convertView == null) {
			// Only a fresh row is inflated; parent is passed for its layout params but the row is
			// not attached, since the list attaches it.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.app_list_item, parent, false);
		}
		final AppInfo app = apps.get(position);
		final NetworkImageView icon = (NetworkImageView) convertView
				.findViewById(R.id.app_icon);
		// Set before the URL so the placeholder shows while the icon is loading.
		icon.setDefaultImageResId(R.drawable.default_cloud_icon);
		icon.setImageUrl(app.getIconUrl(), MyApplication.getInstance()
				.getImageLoader());
		((TextView) convertView.findViewById(R.id.app_name)).setText(app
				.getName());
		return convertView;
	}
}
