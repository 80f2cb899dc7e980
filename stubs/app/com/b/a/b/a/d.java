// Stand-in for the image loader's scale type (obfuscated name): maps to Universal Image Loader's ImageScaleType.
package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Image scale type.
 */
public enum d {
	EXACTLY(ImageScaleType.EXACTLY);

	public final ImageScaleType type;

	d(ImageScaleType type) {
		this.type = type;
	}
}
