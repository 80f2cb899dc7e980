// Stand-in for the image loader's bitmap displayer (obfuscated name): hands on to Universal Image Loader's SimpleBitmapDisplayer.
package com.b.a.b.c;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows the loaded bitmap as it is.
 */
public class b implements BitmapDisplayer {

	private final BitmapDisplayer displayer = new SimpleBitmapDisplayer();

	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		displayer.display(bitmap, imageAware, loadedFrom);
	}
}
