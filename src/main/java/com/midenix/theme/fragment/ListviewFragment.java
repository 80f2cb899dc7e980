/*
 * Fetches a single page of one category through OnlineApps.fetchAppsPage and shows each entry as a
 * clickable ThemeCard. The Fragment lifecycle runs onCreateView before onActivityCreated, so the
 * views and image options already exist when the fetch starts. The callback only swaps in the
 * result list and posts a message code; the Handler then builds the cards and adapter and toggles
 * the loading bar and empty view.
 */
package com.midenix.theme.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.theme.R;
import com.midenix.theme.model.AppEntry;
import com.midenix.theme.model.AppInfo;
import com.midenix.theme.model.ThemeCard;
import com.midenix.theme.util.AppLoader;
import com.midenix.theme.util.AppsCallback;
import com.midenix.theme.util.OnlineApps;
import com.midenix.theme.view.LoadingBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

/**
 * Loads a single page of the category from getSourceUrl() and shows it as cards; there is no
 * paging past page 1.
 */
public abstract class ListviewFragment extends BaseFragment {
	private CardListView cardList;
	private DisplayImageOptions displayOptions;
	private LoadingBar loadingBar;
	private View emptyView;
	/**
	 * Replaced as a whole by each successful fetch, and read by the handler when it builds the
	 * cards.
	 */
	protected ArrayList<AppEntry> items;

	private int page = 1;

	// 0: list loaded, 1: loading failed, 2: loading finished without data
	Handler handler = new Handler() {
		// The Handler is created while the fragment is constructed, with no Looper argument, so it
		// binds to the constructing thread's looper and view changes happen there rather than on
		// the callback's thread.
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 0x00:
				loadingBar.stopAnimation();
				// An empty list still sets an adapter with no cards and shows the list, leaving
				// the empty view hidden.
				if (items != null) {
					ArrayList<Card> cards = new ArrayList<Card>();
					for (int i = 0; i < items.size(); i++) {
						// entry is a new final variable in each iteration, so each card's click
						// listener opens its own entry rather than the last one.
						final AppEntry entry = items.get(i);
						ThemeCard card = new ThemeCard(getActivity(),
								displayOptions, items.get(i).getImageUrl());
						card.setTitle(entry.getTitle());
						card.setDescription(entry.getDescription());
						ThemeCard.prepare();
						// The first three cards get a badge (i = 0, 1, 2).
						card.setBadgeVisible(i < 3 ? true : false);

						cards.add(card);
						card.setClickListener(new Card.OnCardClickListener() {

							@Override
							public final void onClick() {
								AppInfo appInfo = new AppInfo();
								appInfo.setPackageName(entry.getPackageName());
								appInfo.setUrl(entry.getUrl());

								AppLoader.openApp(getActivity(), appInfo);
							}
						});
					}

					CardArrayAdapter cardAdapter = new CardArrayAdapter(
							getActivity(), cards);
					cardList.setAdapter(cardAdapter);
					cardList.setVisibility(View.VISIBLE);
				}
				break;
			case 0x01:
				loadingBar.stopAnimation();
				// Only the empty view is shown; the card list's visibility is not changed.
				emptyView.setVisibility(View.VISIBLE);
				break;
			case 0x02:
				loadingBar.stopAnimation();
				break;
			}
			super.handleMessage(msg);
		}
	};

	protected abstract GridviewFragment.FragmentType getCategory();

	protected abstract String getSourceUrl();
	
	@Override
	public int getIconResId() {
		return R.drawable.apps_itemimage;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_listview, container,
				false);
		cardList = (CardListView) view.findViewById(R.id.cardlistview);
		loadingBar = (LoadingBar) view.findViewById(R.id.loadingbar);
		emptyView = view.findViewById(R.id.includeEmptyView);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Built before the fetch starts, so the options exist by the time the handler passes them
		// to each ThemeCard.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer()).build();

		loadingBar.startAnimation();
		emptyView.setVisibility(View.GONE);

		// Requests page 1 from the subclass's source URL with the lowercased category name, for
		// example FONT becomes "font".
		OnlineApps.fetchAppsPage(getActivity(), getSourceUrl(), page,
				getCategory().name().toLowerCase(), new AppsCallback() {
					@Override
					public final void onSuccess(Object object) {
						Log.d("ListViewFragment", "Finish loadOnlineApps...onSuccess");
						// Only a non-null result is stored and announced; the old list is cleared
						// and dropped before the new one takes its place.
						if (object != null) {
							if (items != null) {
								items.clear();
								items = null;
							}
							items = (ArrayList<AppEntry>) object;
							Message msg = new Message();
							msg.what = 0x00;
							handler.sendMessage(msg);
						}
					}

					@Override
					public final void onFailure() {
						Log.d("ListViewFragment", "Finish loadOnlineApps...onFailure");
						Message msg = new Message();
						msg.what = 0x01;
						handler.sendMessage(msg);
					}
				});
	}
}
