/*
 * Lays out a horizontal row in code with 16 dp padding all round and sets it as the view of an
 * AlertDialog that is returned unshown, so the caller must show and dismiss it.
 */
package com.midenix.theme.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a dialog showing an indeterminate progress next to a message.
 */
public final class LightProgressDialog {

	public static AlertDialog create(Context context, int messageRes) {
		// 16 dp converted to pixels by screen density, e.g. 32 px at density 2.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(padding, padding, padding, padding);

		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setIndeterminate(true);
		layout.addView(progressBar);

		TextView message = new TextView(context);
		message.setText(messageRes);
		// Left padding only, keeping the same 16 dp gap between spinner and text.
		message.setPadding(padding, 0, 0, 0);
		layout.addView(message);

		return new AlertDialog.Builder(context).setView(layout).create();
	}
}
