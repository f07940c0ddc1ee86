/*
 * Fills a list or grid with the gallery's photos. Each position gets a new ImageView, as wide as
 * its parent, whose picture the passed ImageLoader fetches from the Image's URL. The list is kept
 * by reference, so its current size and content are read on each call.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import bravorio.Image;

import util.OptimizedList;

import utils.Utils;

public class ImageAdapter extends BaseAdapter {
	Activity activity;
	ImageLoader imageLoader;
	OptimizedList<Image> images;

	public ImageAdapter(Activity activity, ImageLoader imageLoader, OptimizedList<Image> images) {
		this.activity = activity;
		this.imageLoader = imageLoader;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(activity);
		// The height of 240 is in pixels, so the row's size on screen depends on the display's
		// density.
		image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The shared options from utils.Utils cache each photo in memory and on disc.
		imageLoader.displayImage(images.get(position).getUrl(), image, Utils.getOptions(activity));
		return image;
	}
}
