package com.midenix.theme.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.com.launcher.theme.iwacth.MyApplication;
import com.midenix.theme.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import it.gmariotti.cardslib.library.internal.Card;

/**
 * A card of a list tab: the entry's image, shown through the shared image loader with the
 * fragment's display options, its title, description and an optional badge.
 */
public final class ThemeCard extends Card {
	private static boolean prepared = false;

	private final DisplayImageOptions displayOptions;
	private final String imageUrl;
	private String title;
	private String description;
	private boolean badgeVisible;

	public ThemeCard(final Context context, final DisplayImageOptions displayOptions,
			final String imageUrl) {
		super(context);
		this.displayOptions = displayOptions;
		this.imageUrl = imageUrl;
	}

	/**
	 * Makes sure the shared image loader is initialised before a card shows its image; only the
	 * first call does any work.
	 */
	public static void prepare() {
		if (!prepared) {
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(MyApplication.getInstance()));
			prepared = true;
		}
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final void setDescription(final String description) {
		this.description = description;
	}

	public final void setBadgeVisible(final boolean visible) {
		badgeVisible = visible;
	}

	@Override
	public final View getView(final ViewGroup parent) {
		final View view = LayoutInflater.from(mContext).inflate(
				R.layout.theme_card, parent, false);
		ImageLoader.getInstance().displayImage(imageUrl,
				(ImageView) view.findViewById(R.id.card_image),
				displayOptions);
		((TextView) view.findViewById(R.id.card_title)).setText(title);
		((TextView) view.findViewById(R.id.card_description))
				.setText(description);
		view.findViewById(R.id.card_badge).setVisibility(
				badgeVisible ? View.VISIBLE : View.GONE);
		return view;
	}
}
