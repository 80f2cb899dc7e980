/*
 * Shows one category of online entries in a pull-to-refresh grid: page 1 is fetched when the view
 * is created, and further pages are appended when the user pulls at the end. Fetch callbacks only
 * store results in the shared items list and post a message code, and the Handler applies every
 * view change. The first page's GridAdapter wraps that same list, so later pages show up by
 * appending to it and notifying the adapter. Clicking a cell reports its position to analytics and
 * hands the entry's package name and URL to AppLoader.openApp.
 */
package com.midenix.theme.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.theme.R;
import com.midenix.theme.model.AppEntry;
import com.midenix.theme.model.AppInfo;
import com.midenix.theme.util.AppLoader;
import com.midenix.theme.util.AppsCallback;
import com.midenix.theme.util.OnlineApps;
import com.midenix.theme.view.LoadingBar;
import com.midenix.theme.view.pulltorefresh.PullToRefreshBase;
import com.midenix.theme.view.pulltorefresh.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class GridviewFragment extends BaseFragment {

	/**
	 * Category names are sent lowercased as the request category, for example MICOEMOJI becomes
	 * "micoemoji"; ListviewFragment subclasses reuse this enum.
	 */
	public static enum FragmentType {
		THEME, APPS, WALLPAPERS, LOCKERS, GAMES, FONT, MICOEMOJI, KKSKIN
	};

	/**
	 * Shared by the fetch callbacks, the handler and the click listener; after the first page the
	 * adapter holds this same list.
	 */
	protected ArrayList<AppEntry> items;
	GridAdapter adapter;
	PullToRefreshGridView gridView;
	LoadingBar loadingBar;
	View emptyView;
	Handler handler;

	/**
	 * Last page that returned entries; starts at 1 and only grows when a later page is non-empty.
	 */
	int page = 1;

	HashMap<String, String> reportParams = new HashMap<String, String>();

	protected abstract FragmentType getCategory();

	@Override
	public int getIconResId() {
		return R.drawable.apps_itemimage;
	}

	/**
	 * onCreate runs before onCreateView starts any fetch, so the handler is ready for its
	 * messages; built with no Looper argument, it runs on the main thread where the views may be
	 * changed.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 0: first page loaded, 1: first page failed, 2: next page loaded, 3: next page failed
		handler = new Handler() {
			public final void handleMessage(Message msg) {
				switch (msg.what) {
				case 0x00:
					loadingBar.stopAnimation();
					// An empty or null first page only stops the loading bar: no adapter is set
					// and neither view is changed.
					if (items != null && items.size() > 0) {
						gridView.setVisibility(View.VISIBLE);
						emptyView.setVisibility(View.GONE);

						adapter = new GridAdapter(getActivity(), items);
						gridView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
					break;
				case 0x01:
					MobclickAgent.onEvent(getActivity(), "setupLocalAppsView");
					emptyView.setVisibility(View.VISIBLE);
					gridView.setVisibility(View.GONE);
					loadingBar.stopAnimation();
					break;
				case 0x02:
					// Adapter is only set when the first page had items; the grid takes no pull
					// before that, so a next page always finds it.
					adapter.notifyDataSetChanged();
				// Case 0x02 falls through to here, so both a loaded and a failed next page end the
				// pull indicator.
				case 0x03:
					gridView.onRefreshComplete();
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}

		};

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_gridview, null);
		gridView = (PullToRefreshGridView) view
				.findViewById(R.id.pull_refresh_grid);
		// Only a pull at the bottom of the grid triggers onRefresh, which is what drives next-page
		// loading.
		gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		loadingBar = (LoadingBar) view.findViewById(R.id.loadingbar);
		emptyView = view.findViewById(R.id.includeEmptyView);

		gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

			@Override
			public final void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// Asks for page + 1 but bumps page only when entries arrive: from page 1 a pull
				// asks for 2; ten entries make page 2, so the next pull asks for 3, while an empty
				// reply keeps page 1 and the next pull asks for 2 again.
				emptyView.setVisibility(View.GONE);
				OnlineApps.fetchPersonalizedApps(getActivity(), page + 1,
						getCategory().name().toLowerCase(),
						new AppsCallback() {

						@Override
						public final void onSuccess(Object object) {
							if (object != null) {
								ArrayList<AppEntry> temps = (ArrayList<AppEntry>) object;

								if (temps != null && temps.size() > 0) {
									page++;
									if (items == null) {
										items = new ArrayList<AppEntry>();
									}
										items.addAll(temps);
								}

								// Any non-null reply, even an empty one, sends 0x02 so the pull
								// indicator is finished; a null reply sends nothing.
								Message msg = new Message();
								msg.what = 0x02;
								handler.sendMessage(msg);
							}
						}

							@Override
							public final void onFailure() {
								Message msg = new Message();
								msg.what = 0x03;
								handler.sendMessage(msg);
							}
						});
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> adapterView, View view,
					int pos, long id) {
			
				reportParams.put("item_position", "" + pos);

				MobclickAgent.onEvent(getActivity(), "online_app_click", reportParams);

				AppEntry entry = items.get(pos);
				AppInfo appInfo = new AppInfo();
				appInfo.setPackageName(entry.getPackageName());
				appInfo.setUrl(entry.getUrl());

				AppLoader.openApp(getActivity(), appInfo);
			}
		});

		loadingBar.startAnimation();
		emptyView.setVisibility(View.GONE);

		OnlineApps.fetchPersonalizedApps(getActivity(), page, getCategory()
				.name().toLowerCase(), new AppsCallback() {

				@Override
				public final void onSuccess(Object object) {
				if (object != null) {
					// Clearing the old list before dropping it also empties any adapter still
					// holding it; the new list then becomes items, and the 0x00 message builds a
					// fresh adapter over it.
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
						Message msg = new Message();
						msg.what = 0x01;
						handler.sendMessage(msg);
					}
				});

		return view;
	}

	/**
	 * Keeps the given list by reference, not as a copy, so entries appended to items appear after
	 * notifyDataSetChanged.
	 */
	final class GridAdapter extends BaseAdapter {

		private ImageLoader imageLoader;
		private DisplayImageOptions displayOptions;
		private Context context;
		private ArrayList<AppEntry> items;

		final class ViewHolder {
			public ImageView icon;
			public TextView title;
			public ImageView badge;
		}

		public final int getCount() {
			return items.size();
		}

		public final Object getItem(int position) {
			return items.get(position);
		}

		public final long getItemId(int position) {
			return position;
		}

		public GridAdapter(Activity activity, ArrayList<AppEntry> list) {
			super();
			context = activity;
			items = list;

			imageLoader = ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));

			// resetViewBeforeLoading blanks a recycled ImageView before its new icon loads, so a
			// cell does not show another entry's icon; RGB_565 uses two bytes per pixel.
			displayOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
					.cacheInMemory(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
					.considerExifParams(true).displayer(new SimpleBitmapDisplayer())
					.build();
		}

		public final View getView(int position, View convertView,
				ViewGroup viewGroup) {

			AppEntry entry = items.get(position);
			ViewHolder viewHolder = null;
			// A view is inflated and its children cached in a ViewHolder only when none is
			// recycled; otherwise the holder comes back from the tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.fragment_gridview_item, null);
				viewHolder.icon = (ImageView) convertView
						.findViewById(R.id.imageview_icon);
				viewHolder.title = (TextView) convertView
						.findViewById(R.id.textview_title);
				viewHolder.badge = (ImageView) convertView
						.findViewById(R.id.imageview_badge);

				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			if (entry != null) {
				imageLoader.displayImage(entry.getIconUrl(), viewHolder.icon, displayOptions);
				viewHolder.title.setText(entry.getTitle());
			}

			// the first two items carry a badge
			if (position < 2) {
				viewHolder.badge.setVisibility(View.VISIBLE);
			} else {
				// Hiding is needed as well as showing, because a cell recycled from position 0 or
				// 1 would otherwise keep its badge.
				viewHolder.badge.setVisibility(View.GONE);
			}

			return convertView;
		}

	}

}
