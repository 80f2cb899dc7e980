/*
 * Gives PullToRefreshBase a three-column GridView and decides when an upward pull may begin: never
 * without an adapter, at once for an empty one, otherwise only while the adapter's last item is
 * fully on screen. Adapter and click listener go straight to the inner grid.
 */
package com.midenix.theme.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Three-column grid that loads more when pulled up past its last item.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context) {
		GridView gridView = new GridView(context);
		gridView.setNumColumns(3);
		return gridView;
	}

	@Override
	protected boolean isReadyForPull() {
		ListAdapter adapter = refreshableView.getAdapter();
		if (adapter == null) {
			return false;
		}
		if (adapter.isEmpty()) {
			return true;
		}
		int lastVisible = refreshableView.getLastVisiblePosition();
		if (lastVisible < adapter.getCount() - 1) {
			return false;
		}
		// the last item must be fully shown
		View lastChild = refreshableView.getChildAt(lastVisible - refreshableView.getFirstVisiblePosition());
		// getChildAt counts attached children only, hence the offset: with positions 12 to 17
		// shown, position 17 is child 5, and its bottom must sit above the bottom padding.
		return lastChild.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}
}
