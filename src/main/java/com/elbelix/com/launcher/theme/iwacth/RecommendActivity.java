/*
 * Lists recommended apps that are fetched asynchronously. onCreate asks AppLoader.loadApps for 20
 * apps, passing this activity's handler, and the handler's reply decides whether the list is shown
 * or the screen closes. A message with what 0 carries the app list in obj, and what 1 finishes the
 * activity. Item clicks report their position and open the tapped app.
 */
package com.elbelix.com.launcher.theme.iwacth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.midenix.theme.model.AppInfo;
import com.midenix.theme.util.AppLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 更多推荐的应用的界面
 * 
 */
public class RecommendActivity extends FragmentActivity {

	private ProgressBar progressBar;

	/**
	 * Reused across clicks; each click overwrites item_position.
	 */
	HashMap<String, String> statParams = new HashMap<String, String>();
	ArrayList<AppInfo> recommendedApps;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recomend_more);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		AppLoader.loadApps(RecommendActivity.this, 20, handler);
	}

	/**
	 * Created during construction on the main thread, so the handler delivers loader replies on
	 * the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		@SuppressWarnings("unchecked")
		public final void handleMessage(final Message msg) {
			switch (msg.what) {
			case 0:
				recommendedApps = (ArrayList<AppInfo>) msg.obj;
				progressBar.setVisibility(View.GONE);
				ListView listView = (ListView) findViewById(R.id.app_list);
				listView.setVisibility(View.VISIBLE);
				// A null or empty list finishes the activity. Otherwise the adapter wraps
				// recommendedApps, so list positions match the indexes used by the click listener.
				if (recommendedApps == null || recommendedApps.size() == 0) {
					RecommendActivity.this.finish();
				} else {
					AppListAdapter adapter = new AppListAdapter(
							recommendedApps, RecommendActivity.this);
					listView.setAdapter(adapter);
				}
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						statParams.put("item_position", position + "");
						MobclickAgent.onEvent(
								RecommendActivity.this,
								"recommend_app_list_click", statParams);
						AppLoader.openApp(RecommendActivity.this, recommendedApps.get(position));
					}
					
				});
				break;
			case 1:
				RecommendActivity.this.finish();
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home button enabled in onCreate closes this screen; every menu item is reported as
		// handled.
		case android.R.id.home: {
			finish();
			break;
		}
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		RecommendActivity.this.finish();
	}
}
