/*
 * Builds the image loader's display options lazily and keeps them in static fields, so every
 * screen shares the same two option objects. One set draws pictures plainly, the other rounded.
 * There is also a helper that sets a list's selector drawable.
 */
package utils;

import android.content.Context;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.calbetor.fussballclub.svlochhausen.R;

public class Utils {

	private static DisplayImageOptions options;
	private static DisplayImageOptions roundedOptions;

	/**
	 * Image options of the lists and pictures: cached in memory and on disc
	 */
	public static DisplayImageOptions getOptions(Context context) {
		// The options are built on the first call only, and every later call returns the same
		// object.
		if (options == null) {
			options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
		}
		return options;
	}

	/**
	 * Image options for round pictures (players, team logos)
	 */
	public static DisplayImageOptions getRoundedOptions(Context context) {
		if (roundedOptions == null) {
			// RoundedBitmapDisplayer(100) rounds the corners with a radius of 100 pixels, so small
			// pictures such as player photos come out round.
			roundedOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
					.displayer(new RoundedBitmapDisplayer(100)).build();
		}
		return roundedOptions;
	}

	public static void setListViewSelector(ListView listView) {
		listView.setSelector(R.drawable.list_selector_transparent);
	}
}
