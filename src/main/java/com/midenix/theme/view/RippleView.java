package com.midenix.theme.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Clickable button drawn as a rounded label with the word of its android:text attribute, from
 * which waves keep spreading to the view's edges while waving.
 */
public class RippleView extends View {

	private static final int WAVE_DURATION = 1800;
	private static final int WAVE_COUNT = 3;
	private static final int COLOR = 0xFF1976D2;

	private final CharSequence text;
	private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF buttonRect = new RectF();
	private final RectF waveRect = new RectF();

	private boolean waving = false;
	private long waveStart;

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
		text = a.getText(0);
		a.recycle();
		float density = getResources().getDisplayMetrics().density;

		buttonPaint.setColor(COLOR);
		wavePaint.setColor(COLOR);
		wavePaint.setStyle(Paint.Style.STROKE);
		wavePaint.setStrokeWidth(2 * density);
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setFakeBoldText(true);
		textPaint.setTextAlign(Paint.Align.CENTER);

		setClickable(true);
	}

	/**
	 * Sets the size of the view in pixels.
	 */
	public void setDimension(int width, int height) {
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = width;
		params.height = height;
		setLayoutParams(params);
	}

	/**
	 * Starts the waves; they go on until stopWave().
	 */
	public void startWave() {
		if (waving) {
			return;
		}
		waving = true;
		waveStart = SystemClock.uptimeMillis();
		postInvalidateOnAnimation();
	}

	public void stopWave() {
		waving = false;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// the label takes the middle half of the width and a third of the height
		float buttonWidth = w / 2f;
		float buttonHeight = h / 3f;
		buttonRect.set((w - buttonWidth) / 2, (h - buttonHeight) / 2, (w + buttonWidth) / 2,
				(h + buttonHeight) / 2);

		// 18 sp, made smaller when the word would not fit in the label
		float textSize = Math.min(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics()), buttonHeight / 2);
		textPaint.setTextSize(textSize);
		float textWidth = textPaint.measureText(text, 0, text.length());
		if (textWidth > buttonWidth * 0.9f) {
			textPaint.setTextSize(textSize * buttonWidth * 0.9f / textWidth);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (waving) {
			long elapsed = SystemClock.uptimeMillis() - waveStart;
			float maxDx = buttonRect.left - wavePaint.getStrokeWidth();
			float maxDy = buttonRect.top - wavePaint.getStrokeWidth();
			for (int i = 0; i < WAVE_COUNT; i++) {
				// each wave grows from the label to the edges and fades out on the way
				float progress = ((elapsed + i * WAVE_DURATION / WAVE_COUNT) % WAVE_DURATION)
						/ (float) WAVE_DURATION;
				waveRect.set(buttonRect);
				waveRect.inset(-maxDx * progress, -maxDy * progress);
				wavePaint.setAlpha((int) (255 * (1 - progress)));
				float corner = waveRect.height() / 2;
				canvas.drawRoundRect(waveRect, corner, corner, wavePaint);
			}
			postInvalidateOnAnimation();
		}

		float corner = buttonRect.height() / 2;
		canvas.drawRoundRect(buttonRect, corner, corner, buttonPaint);
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		float baseline = buttonRect.centerY() - (metrics.ascent + metrics.descent) / 2;
		canvas.drawText(text, 0, text.length(), buttonRect.centerX(), baseline, textPaint);
	}
}
