/*
 * Shows up to four recommended apps passed in the launching intent under the "apps" extra, plus
 * buttons to close the screen, rate, and see more recommendations. onCreate fills four icon and
 * name slots from the list and registers this activity as the one click listener for every button.
 * onClick dispatches on the view id, passes an event string to MobclickAgent.onEvent, and then opens the matching
 * list entry, finishes, opens a market page, or starts RecommendActivity. The apps field is the
 * only state the two methods share, so positions 0 to 3 read in onClick must match the slots
 * filled in onCreate.
 */
package com.elbelix.com.launcher.theme.iwacth;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.midenix.theme.model.AppInfo;
import com.midenix.theme.util.AppLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 主题应用成功之后界面 实现的功能：推荐相关应用
 * 
 * 
 */
public class ApplySuccessActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Set once in onCreate from the intent extra; it stays null when the extra is absent.
	 */
	private ArrayList<AppInfo> apps;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_success);
		apps = (ArrayList<AppInfo>) getIntent().getSerializableExtra("apps");
		// With four or more entries, the first four fill the slots. With fewer entries, or no
		// list, the whole recommendation container is hidden and the icon listeners are never
		// set, so the icon cases in onClick can only fire after the filled branch has run.
		if (apps != null && apps.size() >= 4) {
			final NetworkImageView app1Icon = (NetworkImageView) findViewById(R.id.app_1_icon);
			final NetworkImageView app2Icon = (NetworkImageView) findViewById(R.id.app_2_icon);
			final NetworkImageView app3Icon = (NetworkImageView) findViewById(R.id.app_3_icon);
			final NetworkImageView app4Icon = (NetworkImageView) findViewById(R.id.app_4_icon);

			final TextView app1Name = (TextView) findViewById(R.id.app_1_name);
			final TextView app2Name = (TextView) findViewById(R.id.app_2_name);
			final TextView app3Name = (TextView) findViewById(R.id.app_3_name);
			final TextView app4Name = (TextView) findViewById(R.id.app_4_name);

			// The default cloud icon is displayed while the entry's icon URL is fetched through
			// the image loader shared from MyApplication.
			app1Icon.setDefaultImageResId(R.drawable.default_cloud_icon);
			app1Icon.setImageUrl(apps.get(0).getIconUrl(), MyApplication.getInstance()
					.getImageLoader());
			app2Icon.setDefaultImageResId(R.drawable.default_cloud_icon);
			app2Icon.setImageUrl(apps.get(1).getIconUrl(), MyApplication.getInstance()
					.getImageLoader());
			app3Icon.setDefaultImageResId(R.drawable.default_cloud_icon);
			app3Icon.setImageUrl(apps.get(2).getIconUrl(), MyApplication.getInstance()
					.getImageLoader());
			app4Icon.setDefaultImageResId(R.drawable.default_cloud_icon);
			app4Icon.setImageUrl(apps.get(3).getIconUrl(), MyApplication.getInstance()
					.getImageLoader());

			app1Icon.setOnClickListener(this);
			app2Icon.setOnClickListener(this);
			app3Icon.setOnClickListener(this);
			app4Icon.setOnClickListener(this);

			app1Name.setText(apps.get(0).getName());
			app2Name.setText(apps.get(1).getName());
			app3Name.setText(apps.get(2).getName());
			app4Name.setText(apps.get(3).getName());
		} else {
			findViewById(R.id.recommend_container).setVisibility(View.GONE);
		}

		// The button with id ok is held as cancel, but onClick handles it by finishing the
		// activity.
		final Button cancel = (Button) findViewById(R.id.ok);
		final Button moreRecommend = (Button) findViewById(R.id.more_recommend);
		cancel.setOnClickListener(this);
		moreRecommend.setOnClickListener(this);
		findViewById(R.id.on_rate).setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// Every case returns right after its work, so no case falls through, and unlisted ids do
		// nothing.
		switch (v.getId()) {
		case R.id.app_1_icon:
			MobclickAgent.onEvent(this, "click_recommend_app1");
			AppLoader.openApp(this, apps.get(0));
			return;
		case R.id.app_2_icon:
			MobclickAgent.onEvent(this, "click_recommend_app2");
			AppLoader.openApp(this, apps.get(1));
			return;
		case R.id.app_3_icon:
			MobclickAgent.onEvent(this, "click_recommend_app3");
			AppLoader.openApp(this, apps.get(2));
			return;
		case R.id.app_4_icon:
			MobclickAgent.onEvent(this, "click_recommend_app4");
			AppLoader.openApp(this, apps.get(3));
			return;
		case R.id.ok:
			MobclickAgent.onEvent(this, "click_ok");
			finish();
			return;
		case R.id.on_rate:
			MobclickAgent.onEvent(this, "click_stars");
			// If no installed app handles the market scheme, startActivity throws
			// ActivityNotFoundException and a short toast is shown instead.
			try {
				final Uri uri = Uri
						.parse("market://details?id=home.solo.launcher.free");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (final ActivityNotFoundException anf) {
				Toast.makeText(this, R.string.no_app_found_to_handle_this_task,
						Toast.LENGTH_SHORT).show();
			}
			return;
		case R.id.more_recommend:
			MobclickAgent.onEvent(this, "click_recommend_more");
			final Intent intent = new Intent(this, RecommendActivity.class);
			// The list is forwarded only when it is non-empty; RecommendActivity loads its own
			// list through AppLoader.loadApps either way.
			if (apps != null && apps.size() > 0) {
				intent.putExtra("apps", apps);
			}

			startActivity(intent);
			return;
		}
	}
}
