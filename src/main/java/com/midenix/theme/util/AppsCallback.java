/*
 * Callback receiving an app list on success, or a bare failure signal.
 */
package com.midenix.theme.util;

public abstract class AppsCallback {

	public abstract void onSuccess(Object object);
	
	public abstract void onFailure();
}
