// Stand-in for the image loader's configuration (obfuscated name): holds Universal Image Loader's ImageLoaderConfiguration.
package com.b.a.b;

import android.content.Context;

import com.b.a.b.a.g;
import com.b.a.c.d;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loader configuration, built by {@link a} or taken as the default.
 */
public class d_2 {

	final ImageLoaderConfiguration configuration;

	d_2(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	/** Returns the default configuration. */
	public static d_2 a(Context context) {
		return new d_2(ImageLoaderConfiguration.createDefault(context));
	}

	/**
	 * Builder of a loader configuration.
	 */
	public static class a {

		private final ImageLoaderConfiguration.Builder builder;

		public a(Context context) {
			builder = new ImageLoaderConfiguration.Builder(context);
		}

		/** Runs load threads below normal priority. */
		public a a() {
			builder.threadPriority(Thread.NORM_PRIORITY - 2);
			return this;
		}

		/** Keeps one size of each image in memory. */
		public a b() {
			builder.denyCacheImageMultipleSizesInMemory();
			return this;
		}

		public a a(d generator) {
			builder.diskCacheFileNameGenerator(generator);
			return this;
		}

		/** Limits the disk cache to 50 MB. */
		public a c() {
			builder.diskCacheSize(50 * 1024 * 1024);
			return this;
		}

		public a a(g order) {
			builder.tasksProcessingOrder(order.type);
			return this;
		}

		/** Writes debug logs. */
		public a d() {
			builder.writeDebugLogs();
			return this;
		}

		public d_2 e() {
			return new d_2(builder.build());
		}
	}
}
