/*
 * Renders scorer rows from Player objects: the full name, a goals-and-assists line and a picture
 * fetched by the Universal Image Loader singleton with Utils.getOptions.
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

import sellarix.Player;

import utils.Utils;

public class ScorrerAdapter extends BaseAdapter {
	List<Player> liPlayer;
	Context context;
	
	public ScorrerAdapter(List<Player> liPlayer, Context context) {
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

		View rowView = inflater.inflate(R.layout.scorrer_row, parent, false);
		
		TextView t = (TextView) rowView.findViewById(R.id.textView1);
		t.setText(liPlayer.get(position).getVorname()+" "+liPlayer.get(position).getNachname());
		
		TextView torschuetze = (TextView) rowView.findViewById(R.id.textView2);
		// Goals and assists share one line, e.g. 5 goals and 2 assists give "5 Tore | 2 Vorlagen";
		// rows follow the order of the given list, since nothing is sorted here.
		torschuetze.setText(liPlayer.get(position).getTore() + " Tore | "+
		liPlayer.get(position).getTorevorlagen()+" Vorlagen");
		
		ImageView image = (ImageView) rowView.findViewById(R.id.imageView1);
		ImageLoader imageLoader = ImageLoader.getInstance();
	    // The loader singleton is initialised with a default configuration for this context on
	    // every call, then given the picture URL without an empty check.
	    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	    
	    imageLoader.displayImage(liPlayer.get(position).getBildUrl(), image, Utils.getOptions(context));
	    
		return rowView;
	}

}
