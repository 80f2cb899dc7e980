/*
 * Sets up application-wide singletons. onCreate builds an image loader configuration, hands it to
 * Universal Image Loader's shared ImageLoader, and then publishes this object as instance for
 * static access. Two Volley queues are created lazily: one for general requests and one behind
 * the shared Volley ImageLoader backed by BitmapCache.
 */
package com.elbelix.com.launcher.theme.iwacth;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.common.util.CampaignHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.midenix.theme.util.BitmapCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application {
	/**
	 * Default request TAG
	 */
	private static final String logTag = CampaignHelper
			.makeTag(MyApplication.class);

	@Override
	public void onCreate() {
		super.onCreate();

		Context context = getApplicationContext();
		final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
		// instance is set only here, so getInstance returns null until the application object has
		// been created.
		instance = this;
	}

	private static MyApplication instance = null;

	public static synchronized MyApplication getInstance() {
		return instance;
	}

	/**
	 * The queue is created on the first call. Tagging groups requests so they can be cancelled
	 * together through the queue.
	 */
	public final <T> void addToRequestQueue(Request<T> req, String tag) {
		// set the default tag if tag is empty
		req.setTag(TextUtils.isEmpty(tag) ? logTag : tag);

		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		requestQueue.add(req);
	}

	private ImageLoader imageLoader;

	/**
	 * Creates the loader on the first call, on its own queue separate from requestQueue, and
	 * returns the same instance on every later call.
	 */
	public final ImageLoader getImageLoader() {
		if (imageLoader == null) {
			if (imageRequestQueue == null) {
				imageRequestQueue = Volley
						.newRequestQueue(getApplicationContext());
			}
			imageLoader = new ImageLoader(imageRequestQueue,
					BitmapCache.getInstance());
		}
		return imageLoader;
	}

	private RequestQueue imageRequestQueue;
	private RequestQueue requestQueue;
}
