// Stand-in for the image loader (obfuscated name): hands on to Universal Image Loader's ImageLoader.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The shared image loader.
 */
public class c_2 {

	private static final c_2 instance = new c_2();

	private final ImageLoader loader = ImageLoader.getInstance();

	/** Returns the shared loader. */
	public static c_2 a() {
		return instance;
	}

	/** Initialises the loader; later calls are ignored by the library. */
	public void a(d_2 configuration) {
		loader.init(configuration.configuration);
	}

	/** Loads the image at the URL into the view. */
	public void a(String url, ImageView imageView, a_2 options) {
		loader.displayImage(url, imageView, options.options);
	}
}
