/*
 * A process-wide Volley image cache: bitmaps are held in an LRU map keyed by URL. Its capacity is
 * one eighth of the VM's maximum memory, and getInstance creates the single instance on first use.
 */
package com.midenix.theme.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class BitmapCache implements ImageLoader.ImageCache {
	private static BitmapCache instance;
	private LruCache<String, Bitmap> cache;

	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	private BitmapCache() {
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		int cacheSize = maxMemory / 8;

		cache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected final int sizeOf(final String key, final Bitmap value) {
				// Entry sizes are counted in kilobytes to match the capacity unit. For example, a
				// 256 MB heap gives 262144 KB, so the cache holds 32768 KB.
				return value.getByteCount() / 1024;
			}
		};
	}
	@Override
	public final Bitmap getBitmap(final String url) {
		return cache.get(url);
	}

	@Override
	public final void putBitmap(final String url, final Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
