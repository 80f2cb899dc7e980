// Stand-in for the image loader's task order (obfuscated name): maps to Universal Image Loader's QueueProcessingType.
package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Order in which load tasks are run.
 */
public enum g {
	LIFO(QueueProcessingType.LIFO);

	public final QueueProcessingType type;

	g(QueueProcessingType type) {
		this.type = type;
	}
}
