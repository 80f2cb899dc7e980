/*
 * Measures itself from the pager's page count and draws stroked circles three radii apart, centred
 * in the padded area. It installs itself as the pager's page-change listener. Scroll callbacks
 * feed currentPage and pageOffset for smooth mode, while onPageSelected feeds snapPage for snap
 * mode.
 */
package com.midenix.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of circles, one per page of a ViewPager, with the current page's circle filled. The filled
 * circle follows the pager smoothly while it scrolls, or jumps when a page is selected in snap
 * mode.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final float radius;
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private ViewPager viewPager;
	private boolean snap;
	private int currentPage;
	private float pageOffset;
	private int snapPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// A 4 dp radius; the stroke set below is 1 dp wide.
		radius = 4 * density;

		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(density);
		strokePaint.setColor(0xFF9E9E9E);

		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xFF1976D2);
	}

	public void setViewPager(ViewPager pager, boolean snap) {
		viewPager = pager;
		this.snap = snap;
		currentPage = pager.getCurrentItem();
		snapPage = currentPage;
		pageOffset = 0;
		// Replaces any listener the pager already had, so only this indicator hears its page
		// changes until destroy() clears it.
		pager.setOnPageChangeListener(this);
		// The page count may have changed, so the size is measured again before redrawing.
		requestLayout();
		invalidate();
	}

	/**
	 * Stops following the pager's page changes.
	 */
	public void destroy() {
		viewPager.setOnPageChangeListener(null);
	}

	private int getCount() {
		// 0 before a pager is set, so measuring gives only padding and onDraw draws nothing.
		return viewPager == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With 3 pages, a 4 px radius and a 1 px stroke the width is 24 + 8 + 1 + 1 = 34 px plus
		// padding.
		int count = getCount();
		// circles are 2 radius wide with 1 radius between them, plus the stroke
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
				+ Math.max(0, count - 1) * radius + strokePaint.getStrokeWidth() + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius
				+ strokePaint.getStrokeWidth() + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		float distance = 3 * radius;
		float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		// Centres the row: 3 circles at distance 12 span 24, so in a 34 px content area the
		// centres land at 5, 17 and 29.
		float left = getPaddingLeft() + (contentWidth - (count - 1) * distance) / 2;
		float cy = getPaddingTop() + contentHeight / 2;

		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * distance, cy, radius, strokePaint);
		}
		// In smooth mode the fill can sit between circles: page 1 with offset 0.5 draws at 1.5
		// distances, halfway to circle 2.
		float page = snap ? snapPage : currentPage + pageOffset;
		canvas.drawCircle(left + page * distance, cy, radius, fillPaint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Stored in snap mode too, but only smooth mode redraws from it.
		currentPage = position;
		pageOffset = positionOffset;
		if (!snap) {
			invalidate();
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Smooth mode ignores selection, since its position comes from onPageScrolled.
		if (snap) {
			snapPage = position;
			invalidate();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
