/*
 * Renders a league table in list order, each Mannschaft row showing place, name, games played,
 * points and logo. The club held in SimpleFootballManager.myTeam is marked by underlining its
 * name, matched by id.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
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

import service.SimpleFootballManager;

import utils.Utils;

public class TabelleAdapter extends BaseAdapter {
	List<Mannschaft> liMannschaft;
	Context context;
	
	public TabelleAdapter(List<Mannschaft> liMannschaft, Context context) {
		/**
		 * Die Liste enthält die Tabelle mit allen Mannschaften der gegebenen
		 * Liga
		 * */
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

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflater.inflate(R.layout.tabelle_view, parent, false);
		
		TextView t = (TextView) rowView.findViewById(R.id.tx_platz1);
		// The place gets a trailing dot, e.g. 3 shows as "3."; games and points are turned into
		// strings by concatenating with "".
		t.setText(liMannschaft.get(position).getPlatz()+".");
		
		TextView vereinsname = (TextView) rowView.findViewById(R.id.tx_verein_name1);
		vereinsname.setText(liMannschaft.get(position).getName());
		
		TextView spiele = (TextView) rowView.findViewById(R.id.tx_spiele1);
		spiele.setText(liMannschaft.get(position).getSpiele()+"");
		
		TextView punkte = (TextView) rowView.findViewById(R.id.tx_punkte1);
		punkte.setText(liMannschaft.get(position).getPunkte()+"");	
		
		
		/*
		 * Unterstreiche den Eigenen Verein
		 */
		if(liMannschaft.get(position).getId()==SimpleFootballManager.myTeam.getId()){
			// The row whose id equals myTeam's id is underlined, so myTeam must be set before the
			// table is shown; OR-ing the flag keeps any paint flags the layout already set.
			vereinsname.setPaintFlags(vereinsname.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		}
	
		
		// Teams with an empty logo URL skip the loader, so the image view keeps whatever the
		// layout provides.
		if(!liMannschaft.get(position).getLogoUrl().equals("")){
			ImageView image = (ImageView) rowView.findViewById(R.id.imageView12);
			ImageLoader imageLoader = ImageLoader.getInstance();
		    // The ImageLoader singleton is initialised with a default configuration before the
		    // logo is requested with Utils.getOptions.
		    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		    
		    imageLoader.displayImage(liMannschaft.get(position).getLogoUrl(), image, Utils.getOptions(context));		   
		}
	
		return rowView;
	}

}
