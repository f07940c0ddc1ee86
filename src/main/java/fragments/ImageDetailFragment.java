/*
 * Shows one image at full size with its title over it, and a progress bar while the image loads.
 * The Image object travels in the fragment's arguments under the key "image": the one-argument
 * constructor stores it, and onCreateView reads it back, so onCreateView needs arguments holding
 * an Image. The activity saved in onAttach supplies the context for the image loader's
 * configuration and display options, so it must be set before the view is built.
 */
package fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import de.calbetor.fussballclub.svlochhausen.R;

import bravorio.Image;

import utils.Utils;

public class ImageDetailFragment extends Fragment {

	private Image image;
	private View view;
	private ProgressBar progress;
	private Activity activity;

	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	
	
	public ImageDetailFragment(Image image) {
		super();
		// kept in the arguments, which come back when the fragment is rebuilt
		Bundle arguments = new Bundle();
		arguments.putSerializable("image", image);
		setArguments(arguments);
	}
	
	/**
	 * Used when the fragment is recreated; the image then comes only from the arguments bundle
	 * restored with it.
	 */
	public ImageDetailFragment(){}	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// Inflated with no parent, so the layout is not attached here; the fragment's container
		// takes the returned view.
		view = inflater.inflate(R.layout.activity_image_detail, null);
		image = (Image) getArguments().getSerializable("image");
		
		progress = (ProgressBar) view.findViewById(R.id.progressBar1);
				
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		  
		// The loader is one shared instance for the whole app; Universal Image Loader ignores a
		// second init, so the first configuration made by any screen stays in effect.
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
		
		// Every end of a load (success, failure or cancel) hides the progress bar again, so it
		// shows only while a load is running.
		imageLoader.displayImage(image.getUrl(), imageView,Utils.getOptions(activity), new SimpleImageLoadingListener(){

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				progress.setVisibility(View.VISIBLE);
				
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				progress.setVisibility(View.GONE);
				
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				progress.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				progress.setVisibility(View.GONE);
			}
			
			
		});
		
		TextView tx_overlay = (TextView) view.findViewById(R.id.tx_overlay);
		tx_overlay.setText(image.getTitle());
		
		return view;
	
	}

	
	
	}
