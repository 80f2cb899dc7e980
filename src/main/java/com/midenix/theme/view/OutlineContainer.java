package com.midenix.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that wraps a pager page; the page itself is its first child.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
