/*
 * Shows each Mannschaft in the list as a team-chooser row with its name, league and logo, the logo
 * fetched by the Universal Image Loader singleton with the options from Utils.getOptions.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.calbetor.fussballclub.svlochhausen.R;

import java.util.List;

import sellarix.Mannschaft;

import utils.Utils;

public class MannschaftenAdapter extends BaseAdapter {
	List<Mannschaft> liMannschaft;
	Context context;
	
	public MannschaftenAdapter(List<Mannschaft> liMannschaft, Context context) {
		this.liMannschaft = liMannschaft;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return liMannschaft.size();
	}

	@Override
	public Object getItem(int position) {
		return liMannschaft.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated for every call; convertView is not reused.
		View rowView = inflater.inflate(R.layout.team_chooser_row, parent, false);
		TextView t = (TextView) rowView.findViewById(R.id.textView1);
		t.setText(liMannschaft.get(position).getName());
		
		TextView tx_liga = (TextView) rowView.findViewById(R.id.textViewLiga);
		tx_liga.setText(liMannschaft.get(position).getLiga());
		
		
		ImageView image = (ImageView) rowView.findViewById(R.id.imageView1);
		// The shared ImageLoader instance is initialised with a default configuration from this
		// context before each display call.
		ImageLoader imageLoader = ImageLoader.getInstance();
	    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	    
	    // The logo URL is passed straight to the loader without an empty check, unlike the
	    // adapters here that skip blank URLs.
	    imageLoader.displayImage(liMannschaft.get(position).getLogoUrl(), image, Utils.getOptions(context));
	    
		return rowView;
	}

}
