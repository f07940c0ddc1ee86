package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * Stand-in for Google Analytics v2's EasyTracker, which is not to be had here:
 * it takes the calls the screens make and sends nothing.
 */
public class EasyTracker {

	private static final EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance() {
		return instance;
	}

	public static EasyTracker getTracker() {
		return instance;
	}

	public void setContext(Context context) {
	}

	public void sendView(String view) {
	}
}
