/*
 * Drives the app's main screen: it wires views found through the host activity, shows a pager of
 * four preview images, and routes its buttons through one onClick switch. An apply click first
 * checks that the target launcher activity resolves, then schedules two delayed tasks that apply
 * the theme and then close the screen, in that order. App entries arrive through the handler into
 * the shared apps list, which the shuffle button and the success screen both read and both allow
 * to be null. Resume and pause start and stop the ripple wave, the analytics session and the ad
 * object together.
 */
package com.midenix.theme.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.common.util.CampaignHelper;
import com.gc.materialdesign.views.ButtonFloat;
import com.midenix.theme.model.AppInfo;
import com.midenix.theme.util.AppLoader;
import com.midenix.theme.util.DeviceUtils;
import com.midenix.theme.util.LauncherUtils;
import com.midenix.theme.view.CirclePageIndicator;
import com.midenix.theme.view.JazzyViewPager;
import com.midenix.theme.view.LightProgressDialog;
import com.midenix.theme.view.OutlineContainer;
import com.midenix.theme.view.RippleView;
import com.startapp.android.publish.StartAppAd;
import com.elbelix.com.launcher.theme.iwacth.ApplySuccessActivity;
import com.elbelix.com.launcher.theme.iwacth.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainFragment extends BaseFragment implements View.OnClickListener{
	
	private JazzyViewPager pager;
	
	private CirclePageIndicator indicator = null;
	private AlertDialog progressDialog = null;
	private RippleView rippleView = null;
	private ButtonFloat shuffleButton;
	String title = null;
	/**
	 * Filled only by the handler's what==0 message and null until then, so every reader checks it
	 * for null and emptiness.
	 */
	ArrayList<AppInfo> apps;
	private ArrayList<Drawable> drawables = null;
	
	/**
	 * Created on the first resume and reused afterwards; onPause relies on a resume having run
	 * before it.
	 */
	private StartAppAd startAppAd = null;
	
	@Override
	public final int getTitleRes() {
		return R.string.title_main;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// These views are looked up through the host activity's hierarchy, which contains this
		// fragment's inflated layout by the time onActivityCreated runs.
		indicator = (CirclePageIndicator) getActivity().findViewById(R.id.indicator);
		pager = (JazzyViewPager) getActivity().findViewById(R.id.vPager);
		rippleView = (RippleView) getActivity().findViewById(R.id.ripple_view);
		shuffleButton = (ButtonFloat) getActivity().findViewById(R.id.shuffle_button);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The ripple is half the screen width wide and half that high; a 1080 px wide display
		// gives 540 x 270.
		int width = metrics.widthPixels / 2;
		int height = width/2;
		rippleView.setDimension(width, height);
		rippleView.startWave();
		rippleView.setOnClickListener(this);
		getActivity().findViewById(R.id.rate_button).setOnClickListener(this);
		getActivity().findViewById(R.id.more_button).setOnClickListener(this);
		getActivity().findViewById(R.id.main_download_btn).setOnClickListener(this);
		
		progressDialog = LightProgressDialog.create(getActivity(), R.string.message_processing);
		
		// Network state is read only once, here, so the shuffle button's visibility is fixed for
		// this view's life.
		if (DeviceUtils.isNetworkAvailable(getActivity())) {
			shuffleButton.setVisibility(View.VISIBLE);
			shuffleButton.setOnClickListener(this);
		}else {
			shuffleButton.setVisibility(View.GONE);
		}
		MobclickAgent.onEvent(getActivity(), "launch_count");
		// One-time install-source event: the first launch records whether the target launcher
		// package was already installed, then saves the flag so later launches skip this block;
		// commit writes it synchronously.
		boolean counted = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("counted_natural_increased", false);
		if(!counted) {
			boolean installed_solo_launcher = DeviceUtils.isPackageInstalled(getActivity(), "home.solo.launcher.free");
			if (!installed_solo_launcher) {
				MobclickAgent.onEvent(getActivity(), "natural_increased");
			} else {
				MobclickAgent.onEvent(getActivity(), "not_natural_increased");
			}
			PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("counted_natural_increased", true).commit(); 
		}
		
		drawables = new ArrayList<Drawable>();
		// Clears any pages left from an earlier view before a new adapter is set; the adapter
		// reads drawables, so the list must be filled first.
		pager.removeAllViews();
		Resources resources = getResources();
		title = resources.getString(R.string.title_main);
		drawables.add(resources.getDrawable(R.drawable.demo1));
		drawables.add(resources.getDrawable(R.drawable.demo2));
		drawables.add(resources.getDrawable(R.drawable.demo3));
		drawables.add(resources.getDrawable(R.drawable.demo4));
		pager.setAdapter(new ThemePagerAdapter());
		indicator.setViewPager(pager, false);
		
		// The loaded entries come back through handler as a what==0 message and are stored in
		// apps.
		AppLoader.loadApps(getActivity(), 10, handler);
		
	}
	
	/**
	 * Bound to the looper of the thread that constructs the fragment, so messages run there; only
	 * what==0, carrying the app list, is acted on.
	 */
	private Handler handler = new Handler(){
		
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 0:
				apps = (ArrayList<AppInfo>) msg.obj;
				break;
			}
			
			super.handleMessage(msg);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		
		if(startAppAd == null) {
			startAppAd = new StartAppAd(getActivity());
		}
		startAppAd.onResume();
		
		MobclickAgent.onResume(getActivity());
		if (rippleView != null) {
			rippleView.startWave();
		}
		
		// slide the shuffle button off screen, then bring it back and shake it
		ViewPropertyAnimator animator = shuffleButton.animate();
		// Cancelling first stops a slide still running from an earlier resume before the new one
		// starts.
		animator.cancel();
		animator.translationX(getResources().getDisplayMetrics().widthPixels).setListener(new ShakeListener(shuffleButton)).start();
		
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Safe to dereference here because onResume, which creates the ad object, always runs
		// before onPause.
		startAppAd.onPause();
		
		MobclickAgent.onPause(getActivity());
		
		// A progress dialog shown by an apply click is closed so it does not outlive the paused
		// screen.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		
		if (rippleView != null) {
			rippleView.stopWave();
		}
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (indicator != null) {
			indicator.destroy();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both download ids take the same path to the dialog.
		case R.id.main_download_btn:
		case R.id.download_btn:
			MobclickAgent.onEvent(getActivity(), "show_download_dialog");
			showDownloadDialog();
			break;
		
		case R.id.ripple_view:
			// An explicit class intent resolves only if that launcher activity exists, which is
			// used as the installed check.
			Intent intent = new Intent();
			PackageManager pm = getActivity().getPackageManager();
			intent.setClassName("home.solo.launcher.free", "home.solo.launcher.free.Launcher");
			boolean installed = pm.queryIntentActivities(intent, 0).size() > 0;
			if (installed) {
				MobclickAgent.onEvent(getActivity(), "click_apply_button");
				progressDialog.show();
				LauncherUtils.prepareApply(getActivity());
				final boolean isDefaultLauncher = LauncherUtils.isDefaultLauncher(getActivity());
				// A launcher that isn't the default is started now; a default one is started later
				// by FinishApplyTask.
				if (!isDefaultLauncher) {
					LauncherUtils.startLauncher(getActivity());
				}
				// Apply runs at 500 ms and finish at 1000 ms on this thread's queue, so the theme
				// is applied before the screen closes and the success screen appears.
				Handler mHandler = new Handler();
						mHandler.postDelayed(new ApplyThemeTask(this), 500);
						mHandler.postDelayed(new FinishApplyTask(this, isDefaultLauncher), 1000);
			}else {
				MobclickAgent.onEvent(getActivity(), "show_download_dialog");
				showDownloadDialog();
			}
			break;
			
		case R.id.rate_button:
			MobclickAgent.onEvent(getActivity(), "showInterstitial_not_loaded");
			// Opens the store page for this app's own package.
			DeviceUtils.openMarket(getActivity(), getActivity().getPackageName(), false);
			MobclickAgent.onEvent(getActivity(), "click_rate_button");
			break;
			
			
		case R.id.more_button:
        	MobclickAgent.onEvent(getActivity(), "showInterstitial_not_loaded");
            final String pkgName = "home.solo.launcher.free";
			boolean soloLauncherRunning = DeviceUtils.isProcessRunning(getActivity(), pkgName);
            // Opens the launcher's own theme screen only when its process is running and its
            // version code is at least 64; otherwise it falls back to a store search.
            if (soloLauncherRunning && DeviceUtils.getVersionCode(getActivity(), pkgName) >= 64) {
            	MobclickAgent.onEvent(getActivity(), "more_solo_play");
                try {
                    Intent intentLauncher = new Intent();
                    intentLauncher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentLauncher.setClassName("home.solo.launcher.free", "home.solo.launcher.free.theme.ThemeActivity");
                    startActivity(intentLauncher);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
            	MobclickAgent.onEvent(getActivity(), "more_play_store");
                try {
                    Uri uri = Uri.parse("market://search?q=pub:Sample Studio");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW).setData(uri);
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), R.string.toast_no_google_play, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
		case R.id.shuffle_button:
			MobclickAgent.onEvent(getActivity(), "click_shuffle_btn");
			shuffleApps();
	        break;
		}
	}
	
	/**
	 * Walks the apps from the saved position, opens the first one whose package isn't installed
	 * and tries at most apps.size() entries. With 5 apps and a saved 2, it starts at 3; if app 3
	 * is installed it tries 4, and if 4 isn't installed it opens and -1 is saved.
	 */
	private void shuffleApps() {
		if (apps != null && apps.size() > 0) {
			// continue after the last shuffled app, skipping those already handled
			int index = CampaignHelper.getInt(getActivity(), "shuffle_index") + 1;
			for (int i = 0; i < apps.size(); i++) {
				// Clamping keeps the index in range: once it passes the end, the remaining tries
				// re-check the last app instead of wrapping to 0.
				index = Math.max(0, Math.min(index, apps.size() - 1));
				AppInfo info = apps.get(index);
				if (!CampaignHelper.isInstalled(getActivity(), info.getPackageName())) {
					MobclickAgent.onEvent(getActivity(), "open_shuffle_app");
					AppLoader.openApp(getActivity(), info);
					break;
				}
				index++;
			}
			
			// Reaching or passing the last position stores -1, so the next shuffle starts again at
			// index 0.
			int resultIndex = index >= apps.size() - 1 ? -1 : index;
			CampaignHelper.putInt(getActivity(), "shuffle_index", resultIndex);
		}
	}
	private void showDownloadDialog() {
		// Back and outside touches can't cancel it; the download button is what dismisses it.
		DownloadDialog dialog = new DownloadDialog(getActivity());
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * Each page is a centered LinearLayout holding one preview drawable with 5 px padding; the
	 * pager records it by position so destroyItem can find and remove it later.
	 */
	final class ThemePagerAdapter extends PagerAdapter{

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			
			LinearLayout linearLayout = new LinearLayout(getActivity());
			ImageView image = new ImageView(getActivity());
			image.setImageDrawable(drawables.get(position));
			
			image.setPadding(5, 5, 5, 5);
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.addView(image);

			container.addView(linearLayout, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
			pager.setObjectForPosition(linearLayout, position);
			return linearLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			// Page count follows drawables, four entries as filled in onActivityCreated.
			return drawables.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// The pager may wrap pages in an OutlineContainer, so the wrapper's first child is
			// compared with the page object; otherwise the view itself is.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}
		
	}
	
	final class DownloadDialog extends AlertDialog implements View.OnClickListener{

		private Context context;
		
		public DownloadDialog(Context context) {
			super(context);
			this.context = context;
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
			setContentView(linearLayout);
			
			Button downloadButton = (Button) linearLayout.findViewById(R.id.download_button_1);
			downloadButton.setOnClickListener(this);
			
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.download_button_1:
				// Marks the click, opens the store page for the launcher package, runs the
				// after-open hook and then closes the dialog.
				LauncherUtils.markDownloadClicked(context);
				MobclickAgent.onEvent(context, "click_download_ok_button");
				DeviceUtils.openMarket(getActivity(), "home.solo.launcher.free", true);
				LauncherUtils.afterMarketOpened(getActivity());
				dismiss();
				break;
			}
		}
	}

	static final class ApplyThemeTask implements Runnable {

		/**
		 * Keeps the fragment rather than its activity, so the activity is re-read at run time and
		 * a detached fragment is noticed.
		 */
		private MainFragment fragment;
	
		ApplyThemeTask(MainFragment mainFragment) {
			fragment = mainFragment;
		}	
		@Override
		public void run() {
			// The screen was left within the delay; the apply stays pending for ThemeControlReceiver.
			if (fragment.getActivity() == null)
				return;
			// Passes this app's own package name and the main title read in onActivityCreated.
			LauncherUtils.applyTheme(fragment.getActivity(),  fragment.getActivity().getPackageName(), fragment.title);
		}


	}

	static final class FinishApplyTask implements Runnable {

		private MainFragment fragment;
		private boolean isDefaultLauncher;
	
		FinishApplyTask(MainFragment mainFragment, boolean defaultLauncher) {
			fragment = mainFragment;
			isDefaultLauncher = defaultLauncher;
		}	
		@Override
		public void run() {
			// Left within the delay: there is no activity to finish or start from.
			if (fragment.getActivity() == null)
				return;
			// A default launcher was not started in onClick, so it is started here.
			if (isDefaultLauncher) {
				LauncherUtils.startLauncher(fragment.getActivity());
			}
			fragment.getActivity().finish();
			MobclickAgent.onEvent(fragment.getActivity(), "apply_success");

			Intent intent = new Intent(fragment.getActivity(), ApplySuccessActivity.class);
			// The list is attached only once it has loaded and is non-empty; otherwise the success
			// screen gets no apps extra.
			if (fragment.apps  != null && fragment.apps .size() > 0) {
				intent.putExtra("apps", fragment.apps);
			}
			fragment.getActivity().startActivity(intent);
		}

	}

	static final class ShakeListener implements Animator.AnimatorListener {

		private ButtonFloat button;
	
		ShakeListener(ButtonFloat buttonFloat) {
			button = buttonFloat;
		}
		@Override
		public void onAnimationStart(Animator animation) {}
	
		@Override
		public void onAnimationRepeat(Animator animation) {}
	
		@Override
		public void onAnimationEnd(Animator animation) {
			// Pivots are set to the centre so the shake rotates the button about its middle.
			int w = button.getWidth() / 2;
			int h = button.getHeight() / 2;
			button.setPivotX(w);
			button.setPivotY(h);
			ObjectAnimator normal = ObjectAnimator.ofFloat(button, "translationX", 0.0f);
			normal.setDuration(1000);
			normal.setInterpolator(new DecelerateInterpolator());
		
			ObjectAnimator shake = ObjectAnimator.ofFloat(button, "rotation", 0, -25, 25, -25, 25, 0);
			shake.setDuration(2000);
			shake.setInterpolator(new LinearInterpolator());
		
			AnimatorSet set = new AnimatorSet();
			ArrayList<Animator> list = new ArrayList<Animator>();
			list.add(normal);
			list.add(shake);
		
			// Twenty more shakes, each waiting 1.5 s, play in sequence after the first: 1000 +
			// 2000 + 20 x (1500 + 2000) gives 73,000 ms of motion in total.
			for (int i = 0; i < 20; i++) {
				ObjectAnimator start = shake.clone();
				start.setStartDelay(1500);
				list.add(start);
			}
		
			set.playSequentially(list);
			set.start();
		}
	
		@Override
		public void onAnimationCancel(Animator animation) {}

	}
}
