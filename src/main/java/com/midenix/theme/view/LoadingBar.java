package com.midenix.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin bar shown while content loads: a segment keeps running along a faint track until the
 * animation is stopped, which also hides the bar.
 */
public class LoadingBar extends View {

	private static final int DURATION = 1200;

	private final int barHeight;
	private final Paint trackPaint = new Paint();
	private final Paint barPaint = new Paint();

	private boolean animating = false;
	private long animationStart;

	public LoadingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		barHeight = (int) (4 * getResources().getDisplayMetrics().density);
		trackPaint.setColor(0x331976D2);
		barPaint.setColor(0xFF1976D2);
	}

	/**
	 * Shows the bar and starts its animation.
	 */
	public void startAnimation() {
		setVisibility(View.VISIBLE);
		if (!animating) {
			animating = true;
			animationStart = SystemClock.uptimeMillis();
		}
		postInvalidateOnAnimation();
	}

	/**
	 * Stops the animation and hides the bar.
	 */
	public void stopAnimation() {
		animating = false;
		setVisibility(View.GONE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(barHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float left = getPaddingLeft();
		float right = getWidth() - getPaddingRight();
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - barHeight) / 2f;
		canvas.drawRect(left, top, right, top + barHeight, trackPaint);
		if (animating) {
			// a segment a third of the track wide enters on the left and leaves on the right
			float progress = ((SystemClock.uptimeMillis() - animationStart) % DURATION) / (float) DURATION;
			float segment = (right - left) / 3;
			float start = left - segment + progress * (right - left + segment);
			canvas.drawRect(Math.max(left, start), top, Math.min(right, start + segment), top + barHeight, barPaint);
			postInvalidateOnAnimation();
		}
	}
}
