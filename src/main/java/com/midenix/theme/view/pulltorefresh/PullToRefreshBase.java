package com.midenix.theme.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Vertical layout holding a scrollable view above a loading footer. Pulling up past the end of the
 * scrollable view calls the refresh listener once and shows the footer until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public static enum Mode {
		DISABLED, PULL_FROM_END
	};

	public static interface OnRefreshListener<V extends View> {
		public void onRefresh(PullToRefreshBase<V> refreshView);
	}

	protected final T refreshableView;
	private final ProgressBar footer;
	private final int touchSlop;
	private final int pullThreshold;

	private Mode mode = Mode.DISABLED;
	private OnRefreshListener<T> onRefreshListener;
	private boolean refreshing = false;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullThreshold = touchSlop * 3;

		refreshableView = createRefreshableView(context);
		addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

		footer = new ProgressBar(context);
		footer.setIndeterminate(true);
		footer.setVisibility(View.GONE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		addView(footer, params);
	}

	/**
	 * Creates the scrollable view; called from the constructor.
	 */
	protected abstract T createRefreshableView(Context context);

	/**
	 * Whether the scrollable view shows its end, so that pulling further up refreshes.
	 */
	protected abstract boolean isReadyForPull();

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	/**
	 * Hides the loading footer and lets the next pull refresh again.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		footer.setVisibility(View.GONE);
	}

	private boolean canPull() {
		return mode == Mode.PULL_FROM_END && !refreshing && isReadyForPull();
	}

	private void checkPull(float y) {
		if (downY - y > pullThreshold && canPull()) {
			refreshing = true;
			footer.setVisibility(View.VISIBLE);
			onRefreshListener.onRefresh(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// takes the gesture from the scrollable view once the finger moves up at its end
			if (downY - event.getY() > touchSlop && canPull()) {
				checkPull(event.getY());
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			checkPull(event.getY());
			break;
		}
		return mode == Mode.PULL_FROM_END;
	}
}
