// Stand-in for the image loader's display options (obfuscated name): holds Universal Image Loader's DisplayImageOptions.
package com.b.a.b;

import android.graphics.Bitmap;

import com.b.a.b.a.d;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options, built by {@link b}.
 */
public class a_2 {

	final DisplayImageOptions options;

	a_2(DisplayImageOptions options) {
		this.options = options;
	}

	/**
	 * Builder of display options.
	 */
	public static class b {

		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		/** Clears the view before its image is loaded. */
		public b a() {
			builder.resetViewBeforeLoading(true);
			return this;
		}

		/** Keeps loaded images in memory. */
		public b b() {
			builder.cacheInMemory(true);
			return this;
		}

		/** Keeps downloaded images on disk. */
		public b c() {
			builder.cacheOnDisk(true);
			return this;
		}

		public b a(d scaleType) {
			builder.imageScaleType(scaleType.type);
			return this;
		}

		public b a(Bitmap.Config config) {
			builder.bitmapConfig(config);
			return this;
		}

		/** Honours the EXIF orientation of the image. */
		public b d() {
			builder.considerExifParams(true);
			return this;
		}

		public b a(com.b.a.b.c.b displayer) {
			builder.displayer(displayer);
			return this;
		}

		public a_2 e() {
			return new a_2(builder.build());
		}
	}
}
