// Stand-in for the material design library's floating button: a clickable view drawn as a filled circle.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round floating button; give it a fixed size in the layout.
 */
public class ButtonFloat extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ButtonFloat(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF1E88E5);
		setClickable(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
				Math.min(getWidth(), getHeight()) / 2f, paint);
	}
}
