// Stand-in for the material design library's floating button: a clickable view drawn as a filled
// circle with the word of its android:text.
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round floating button; give it a fixed size in the layout.
 */
public class ButtonFloat extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final CharSequence text;

	public ButtonFloat(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF1E88E5);
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
		text = a.getText(0);
		a.recycle();
		setClickable(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
				Math.min(getWidth(), getHeight()) / 2f, paint);
		if (text != null) {
			canvas.drawText(text.toString(), getWidth() / 2f,
					(getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
		}
	}
}
