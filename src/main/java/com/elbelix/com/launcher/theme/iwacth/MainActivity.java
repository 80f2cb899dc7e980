/*
 * Hosts a navigation drawer whose tabs switch the fragment shown in layout_content, and adds
 * share, rate and "more" actions to the options menu. onCreate starts the StartApp SDK and its
 * splash, reads any saved tab index, builds one view per tabOrder entry, writes a share image to
 * disk, and then shows MainFragment, or the saved tab's fragment when none was restored. Tab ids index titleResIds and iconResIds and are what
 * createFragment switches on, while tabOrder only sets the display order. Tab clicks, showFragment
 * and DrawerToggle share currentTab, currentFragment and titleResId; the toggle reads titleResId
 * for the action bar title.
 */
package com.elbelix.com.launcher.theme.iwacth;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.CampaignHelper;
import com.midenix.theme.fragment.AppFragment;
import com.midenix.theme.fragment.BaseFragment;
import com.midenix.theme.fragment.EmojiFragment;
import com.midenix.theme.fragment.FontFragment;
import com.midenix.theme.fragment.GameFragment;
import com.midenix.theme.fragment.KeyboardFragment;
import com.midenix.theme.fragment.LockerFragment;
import com.midenix.theme.fragment.MainFragment;
import com.midenix.theme.fragment.ThemeFragment;
import com.midenix.theme.fragment.WallpaperFragment;
import com.midenix.theme.util.DeviceUtils;
import com.midenix.theme.util.LauncherUtils;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {
	/**
	 * Holds one view per position in tabOrder, so tab clicks can restyle every row.
	 */
	View[] tabViews = null;
	/**
	 * Holds a tab id, not a display position. It starts at 0 and is saved under stateKey.
	 */
	int currentTab;
	BaseFragment currentFragment;

	private static String stateKey = "BDL_SELFRG";

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(stateKey, currentTab);
	}

	/**
	 * Display order of tab ids. Position 2 shows tab 3 and position 3 shows tab 2, so ids, not
	 * positions, index the resource arrays. An id of -1 would produce a divider row.
	 */
	static final int[] tabOrder = { 0, 1, 3, 2, 4, 5, 6, 7, 8 };
	/**
	 * Indexed by tab id; entry 0 serves the main tab and is also the default action bar title.
	 */
	private static final int[] titleResIds = { R.string.app_name,
			R.string.title_theme_fragment, R.string.title_app_fragment,
			R.string.title_game_fragment, R.string.title_font_fragment,
			R.string.title_emoji_fragment, R.string.title_keyboard_fragment,
			R.string.title_wallpaper_fragment, R.string.title_locker_fragment };

	private static final int[] iconResIds = { R.drawable.theme_branding,
			R.drawable.nav_theme, R.drawable.nav_app,
			R.drawable.nav_game, R.drawable.nav_font, R.drawable.nav_emoji,
			R.drawable.nav_keyboard, R.drawable.nav_wallpaper,
			R.drawable.nav_locker };

	/**
	 * A value of -1 marks a divider row, which gets no icon, title, styling or click handler.
	 */
	private static boolean isDividerTab(final int tab) {
		return tab == -1;
	}

	/**
	 * Colours the title and tints the icon with the active or inactive palette; divider ids return
	 * before any child view is looked up.
	 */
	final void styleTab(final View tab, final int tabId,
			final boolean isCurTab) {
		if (isDividerTab(tabId)){
			return;
		}

		final ImageView icon = (ImageView) tab.findViewById(R.id.image);
		final TextView text = (TextView) tab.findViewById(R.id.title);
		text.setTextColor(isCurTab ? getResources().getColor(
				R.color.nav_item_text_color_active) : getResources().getColor(
				R.color.nav_item_text_color_inactive));
		icon.setColorFilter(isCurTab ? getResources().getColor(
				R.color.main_nav_item_color_active) : getResources().getColor(
				R.color.main_nav_item_color_inactive));
	}

	private ViewGroup tabContainer;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The SDK is initialised before the splash request, and the splash receives the saved
        // state bundle.
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.SKY)
                        .setLogo(R.drawable.ic_launcher)
                        .setAppName(getString(R.string.app_name))
        );

		setContentView(R.layout.main_activity);

		// Home-as-up lets the drawer toggle's icon open and close the drawer through
		// onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);

		drawerView = findViewById(R.id.left_drawer);

		tabContainer = (ViewGroup) findViewById(R.id.main_fragment_tab_parent);
		drawerToggle = new DrawerToggle(this, drawerLayout);
		// The toggle doubles as the drawer listener, so its open and close callbacks update the
		// action bar title.
		drawerLayout.setDrawerListener(drawerToggle);
		// The preference flag makes this a one-time step. On first run an event string is chosen
		// by whether a given package is installed, and then the flag is committed so later
		// launches skip the check.
		if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
				"counted_natural_increased", false)) {
			if (!DeviceUtils.isPackageInstalled(this,
					"home.solo.launcher.free")) {
				MobclickAgent.onEvent(this,
						"natural_increased");
			} else {
				MobclickAgent.onEvent(this,
						"not_natural_increased");
			}
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putBoolean("counted_natural_increased", true).commit();
		}

		// The saved tab is read before the rows are built, so its row is styled active.
		if (savedInstanceState != null) {
			currentTab = savedInstanceState.getInt(stateKey);
		}
		tabViews = new View[tabOrder.length];
		// Clears any children from the layout so that child order in tabContainer matches the
		// indexes of tabViews.
		tabContainer.removeAllViews();

		for (int i = 0; i < tabOrder.length; ++i) {
			final int tab = tabOrder[i];
			final boolean active = currentTab == tab;
			int layoutRes;
			if (isDividerTab(tab)) {
				layoutRes = R.layout.main_fragment_divider_tab;
			} else {
				layoutRes = R.layout.main_fragment_tab;
			}

			final View tabView = getLayoutInflater().inflate(layoutRes,
					tabContainer, false /* attachToRoot */);

			if (isDividerTab(tab)) {
				tabView.setClickable(false);
				tabView.setFocusable(false);
				tabView.setContentDescription("");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					tabView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
				}
			} else {
				final ImageView icon = (ImageView) tabView
						.findViewById(R.id.image);
				final TextView text = (TextView) tabView
						.findViewById(R.id.title);
				final ImageView divider = (ImageView) tabView
						.findViewById(R.id.divider);

				// Ids outside the arrays fall back to 0, which hides the icon; every value in
				// tabOrder, 0 to 8, lies inside both arrays.
				final int iconResId = tab >= 0 && tab < iconResIds.length ? iconResIds[tab]
						: 0;
				final int titleResId = tab >= 0 && tab < titleResIds.length ? titleResIds[tab]
						: 0;

				icon.setVisibility(iconResId > 0 ? View.VISIBLE : View.GONE);
				if (iconResId > 0) {
					icon.setImageResource(iconResId);
				}

				text.setText(getString(titleResId));
				// only the app tab shows a divider
				if (tab == 2) {
					divider.setVisibility(View.VISIBLE);
				} else {
					divider.setVisibility(View.GONE);
				}
				styleTab(tabView, tab, active);

				tabView.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(final View tabView) {
						// Tapping the active tab only closes the drawer. Any other tab creates a
						// new fragment, updates currentTab, closes the drawer, swaps the content
						// and restyles each row by comparing its id with the tapped one. For
						// example, tapping position 3 sets currentTab to 2, and only tabViews[3]
						// gets the active colours.
						if (tab == currentTab)
							drawerLayout.closeDrawer(GravityCompat.START);
						else {
							currentFragment = createFragment(tab);
							currentTab = tab;
							drawerLayout.closeDrawer(drawerView);
							if (currentFragment != null) {
								showFragment(currentFragment);
							}

							if (tabViews != null) {
								for (int i = 0; i < tabViews.length; i++) {
									if (i < tabOrder.length) {
										styleTab(tabViews[i], tabOrder[i],
												tab == tabOrder[i]);
									}
								}
							}
							drawerToggle.syncState();
						}
					}
				});
			}

			tabViews[i] = tabView;
			tabContainer.addView(tabViews[i]);
		}

		// Both values are read by the share menu action: an image file in LauncherUtils.baseDir
		// named after this package, and this package's store listing URL.
		sharePath = LauncherUtils.baseDir + this.getPackageName()
				+ "_share.jpg";
		shareUrl = "http://play.google.com/store/apps/details?id="
				+ this.getPackageName();

		ensureShareImage();
		
        StartAppAd.showSlider(this);
				// restore from saved instance
			if (savedInstanceState != null) {
				final FragmentManager fragmentManager = this
						.getFragmentManager();
				if (fragmentManager.findFragmentById(R.id.layout_content) == null) {
					currentFragment = createFragment(currentTab);
					showFragment(currentFragment);
				}
			} else {
				currentFragment = new MainFragment();
				showFragment(currentFragment);
			}
	}

	/**
	 * Copies the raw recommend_icon resource to sharePath, creating baseDir first if needed. An
	 * existing file is never rewritten; after an IOException the partial file is removed, so the
	 * next start writes it again.
	 */
	private void ensureShareImage() {
		final File bs = new File(LauncherUtils.baseDir);
		if (!bs.exists()) {
			bs.mkdirs();
		}

		final File file = new File(sharePath);
		if (!file.exists()) {
			InputStream ins = null;
			FileOutputStream fos = null;
			try {
				file.createNewFile();
				ins = getResources().openRawResource(
						R.drawable.recommend_icon);
				if (ins != null) {
					fos = new FileOutputStream(file);
					int byteCount;
					final byte[] buffer = new byte[1024];
					// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
					while ((byteCount = ins.read(buffer)) != -1) {
						fos.write(buffer, 0, byteCount);
					}
					fos.flush();
					fos.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
				file.delete();
			} finally {
				try {
					if (fos != null)
						fos.close();
					if (ins != null)
						ins.close();
				} catch (final IOException e) {
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
        // CampaignHelper decides, given a package name, whether LauncherUtils.onExit runs;
        // otherwise the activity simply finishes.
        if (CampaignHelper.shouldShowExitPrompt(this, "home.solo.launcher.free")) {
			LauncherUtils.onExit(this);
        } else {
			this.finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The toggle is checked first so the home icon toggles the drawer before any menu id is
		// matched.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		switch (item.getItemId()) {
		case R.id.menu_share: {
			MobclickAgent.onEvent(this,
					"click_menu_share");
			final String msg = this.getString(R.string.menu_share_content,
					this.getString(R.string.app_name), shareUrl);
			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			final PackageManager pm = getPackageManager();
			final List<ResolveInfo> matches = pm.queryIntentActivities(intent,
					0);

			// Builds one ACTION_SEND intent per matching activity, each bound to that package
			// through setPackage and carrying the share image as EXTRA_STREAM. Every branch below
			// sets both the subject and the text.
			if (!matches.isEmpty()) {

				final List<Intent> targetedShareIntents = new ArrayList<Intent>();
				for (final ResolveInfo info : matches) {
					Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
					targetedShareIntent.setType("text/plain");
					targetedShareIntent.setType("image/*");
					targetedShareIntent.putExtra(Intent.EXTRA_STREAM,
							Uri.parse("file://" + sharePath));

					final ActivityInfo activityInfo = info.activityInfo;
					if (activityInfo.packageName.contains("gm")
							|| activityInfo.name.contains("mail")) {
						targetedShareIntent.putExtra(Intent.EXTRA_TEXT, msg);
						targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT,
								getResources().getString(R.string.menu_share));
					} else if (activityInfo.packageName.contains("zxing")) {
						targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT,
								getResources().getString(R.string.menu_share));
						targetedShareIntent.putExtra(Intent.EXTRA_TEXT, msg);
					} else {
						targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT,
								getResources().getString(R.string.menu_share));
						targetedShareIntent.putExtra(Intent.EXTRA_TEXT, msg);
					}
					targetedShareIntent.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targetedShareIntent);
				}

				// The first targeted intent becomes the chooser's main target and the rest go in
				// EXTRA_INITIAL_INTENTS; matches is non-empty here, so remove(0) always succeeds.
				Intent chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0), getResources()
								.getString(R.string.menu_share));
				if (chooserIntent != null) {
					chooserIntent.putExtra(
							Intent.EXTRA_INITIAL_INTENTS,
							targetedShareIntents
									.toArray(new Parcelable[] {}));
					try {
						startActivity(chooserIntent);
					} catch (ActivityNotFoundException e) {

					}
				}
			}
			break;
		}
		case R.id.menu_rate:
			MobclickAgent.onEvent(this,
					"click_menu_rate");
			DeviceUtils.openMarket(this, getPackageName(), false);
			break;

		case R.id.menu_more:
			MobclickAgent.onEvent(
							this,
							"click_menu_more");
			// When a package with the given name is running at version code 64 or higher, its
			// named activity is started directly in a new task. Otherwise a market search opens,
			// and a toast is shown if no app handles market links.
			if (DeviceUtils.isProcessRunning(this, "home.solo.launcher.free")
					&& DeviceUtils.getVersionCode(this, "home.solo.launcher.free") >= 64) {
				MobclickAgent.onEvent(this,
						"more_solo_play");
				try {
					final Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClassName("home.solo.launcher.free",
							"home.solo.launcher.free.theme.ThemeActivity");
					startActivity(intent);
				} catch (final Exception e) {
					e.printStackTrace();
				}
			} else {
				MobclickAgent.onEvent(this,
						"more_play_store");

				try {

					final Uri uri = Uri.parse("market://search?q=pub:Example Studio");
					final Intent intent = new Intent(Intent.ACTION_VIEW)
							.setData(uri);
					startActivity(intent);
				} catch (final ActivityNotFoundException anf) {
					Toast.makeText(this,
							R.string.no_app_found_to_handle_this_task,
							Toast.LENGTH_SHORT).show();
					anf.printStackTrace();
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		return true;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Run in onPostCreate, after the drawer has restored its state, so the indicator matches
		// whether the drawer is open.
		drawerToggle.syncState();
	}

	private String sharePath;
	private String shareUrl;

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarded so the toggle can reload its configuration-dependent resources.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Sets the action bar title from titleResId on every drawer open and close. It reads the outer
	 * field at each callback, so the title follows the most recent showFragment call.
	 */
	final class DrawerToggle extends ActionBarDrawerToggle {
		private MainActivity host;

		public DrawerToggle(final Activity activity,
				final DrawerLayout drawerLayout) {
			// The close description takes titleResId's value at construction, which is still
			// app_name because showFragment has not yet run.
			super(activity, drawerLayout, R.drawable.ic_drawer, R.string.app_name,
					titleResId);
			this.host = MainActivity.this;

		}

		@Override
		public final void onDrawerClosed(final View view) {
			host.getActionBar().setTitle(host.getString(titleResId));

		}

		@Override
		public final void onDrawerOpened(final View drawerView) {
			MobclickAgent.onEvent(host,
					"on_drawer_opened");
			host.getActionBar().setTitle(host.getString(titleResId));

		}
	}

	/**
	 * Maps a tab id to a new fragment and passes a matching event string to MobclickAgent.onEvent. Ids without a
	 * case, including -1, return null and fire nothing, and no fragment is ever reused.
	 */
	final BaseFragment createFragment(final int tab) {
		BaseFragment mContent = null;
		switch (tab) {
		case 0:
			mContent = new MainFragment();
			MobclickAgent.onEvent(this,
					"enter_fragment_main");
			break;

		case 2:
			mContent = new AppFragment();
			MobclickAgent.onEvent(this,
					"enter_fragment_app");
			break;

		case 3:
			mContent = new GameFragment();
			MobclickAgent.onEvent(this,
					"enter_fragment_game");
			break;

		case 4:
			mContent = new FontFragment();
			MobclickAgent.onEvent(this,
					"enter_fragment_font");
			break;

		case 5:
			mContent = new EmojiFragment();
			MobclickAgent.onEvent(this,
					"enter_fragment_emoji");
			break;

		case 6:
			mContent = new KeyboardFragment();
			MobclickAgent.onEvent(
							this,
							"enter_fragment_keyboard");
			break;

		case 7:
			mContent = new WallpaperFragment();
			MobclickAgent.onEvent(
							this,
							"enter_fragment_wallpaper");
			break;

		case 8:
			mContent = new LockerFragment();
			MobclickAgent.onEvent(
							this,
							"enter_fragment_locker");
			break;

		case 1:
			mContent = new ThemeFragment();
			MobclickAgent.onEvent(this,
					"enter_fragment_theme");
			break;

		}
		return mContent;
	}

	/**
	 * Replaces whatever is in layout_content and ignores null. titleResId changes only when the
	 * fragment reports a positive title resource; otherwise the previous title remains.
	 */
	private void showFragment(final BaseFragment mContent) {
		if (null != mContent) {
			final FragmentManager fm = getFragmentManager();
			final FragmentTransaction ft = fm.beginTransaction();

			ft.replace(R.id.layout_content, mContent);

			ft.commit();
			if (mContent.getTitleRes() > 0) {
				titleResId = mContent.getTitleRes();
			}
		}
	}

	/**
	 * The title stays at this default until a fragment with its own title resource is shown.
	 */
	private int titleResId = R.string.app_name;

	DrawerLayout drawerLayout;

	View drawerView;

	DrawerToggle drawerToggle;
}
