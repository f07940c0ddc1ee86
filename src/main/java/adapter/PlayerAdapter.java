/*
 * Lists players in player_row views with full name, position text, the value of getRueckennummer
 * and a rounded portrait. Players without a picture URL get a built-in person icon; otherwise the
 * picture is loaded by the Universal Image Loader singleton while a progress bar in the row
 * reports the loading state through a listener.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import de.calbetor.fussballclub.svlochhausen.R;

import java.util.List;

import sellarix.Player;

import utils.Utils;

public class PlayerAdapter extends BaseAdapter {
	List<Player> liPlayer;
	Context context;
	
	public PlayerAdapter(List <Player> liPlayer, Context context){
		this.liPlayer = liPlayer;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return liPlayer.size();
	}

	@Override
	public Object getItem(int position) {
		return liPlayer.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflater.inflate(R.layout.player_row, parent, false);
		
		TextView t = (TextView) rowView.findViewById(R.id.textView1);
		// First and last name are joined with a single space.
		t.setText(liPlayer.get(position).getVorname()+" "+liPlayer.get(position).getNachname());
		
		TextView position_p = (TextView) rowView.findViewById(R.id.textViewPosition);
		position_p.setText(liPlayer.get(position).getPositionAsString());
		
		TextView r_number = (TextView) rowView.findViewById(R.id.textView2);
		r_number.setText(liPlayer.get(position).getRueckennummer());
				
		// Both views are final so that the anonymous listener below can capture them.
		final ImageView image = (ImageView) rowView.findViewById(R.id.imageView12);
		final ProgressBar progress_image = (ProgressBar) rowView.findViewById(R.id.progressBar_image);
		// An empty URL skips the loader entirely, so the progress bar keeps the visibility the
		// layout gives it.
		if(liPlayer.get(position).getBildUrl().equals("")){
			image.setImageResource(R.drawable.ic_action_person);
			
		}else{
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
			// Utils.getRoundedOptions styles the portrait; the listener shows the progress bar
			// when loading starts and hides it again after completion, failure or cancellation.
			imageLoader.displayImage(liPlayer.get(position).getBildUrl(), image, Utils.getRoundedOptions(context),
				    new SimpleImageLoadingListener() {
				        @Override
				        public void onLoadingStarted(String imageUri, View view) {
				        	progress_image.setVisibility(View.VISIBLE);
				        }
				        @Override
				        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				        	progress_image.setVisibility(View.GONE);
				        }
				        @Override
				        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				        	progress_image.setVisibility(View.GONE);
				        }
				        @Override
				        public void onLoadingCancelled(String imageUri, View view) {
				        	progress_image.setVisibility(View.GONE);
				        }
				    });
			
		}
		
		return rowView;
	}

}
