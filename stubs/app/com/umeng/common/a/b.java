// Stand-in for the Umeng common helpers: the string check used before compressing.
package com.umeng.common.a;

/**
 * String helpers.
 */
public class b {

	/** Returns true for a null or empty string. */
	public static boolean c(String s) {
		return s == null || s.length() == 0;
	}
}
