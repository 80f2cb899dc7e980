package com.midenix.theme.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * ViewPager that remembers the object of each page by position, so the adapter can find the
 * page's view again when it destroys the item.
 */
public class JazzyViewPager extends ViewPager {

	private HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setObjectForPosition(Object obj, int position) {
		objects.put(Integer.valueOf(position), obj);
	}

	/**
	 * Returns the child holding the object registered for the position, or null when no child
	 * holds it.
	 */
	public View findViewFromObject(int position) {
		Object obj = objects.get(Integer.valueOf(position));
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (getAdapter().isViewFromObject(child, obj)) {
				return child;
			}
		}
		return null;
	}
}
