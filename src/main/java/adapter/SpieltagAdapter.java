/*
 * Builds match-day rows from Spieltag entries, switching between a full match layout and the
 * spiele_row_spielfrei layout by the entry's spielfrei flag. Match rows resolve both teams through
 * SimpleFootballManager.getTeamById for names and logos, show the score only for released results
 * and show a type label only for non-zero types. Spielfrei rows show just the date.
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
import sellarix.Spieltag;

import service.SimpleFootballManager;

import utils.Utils;

public class SpieltagAdapter extends BaseAdapter {
	List<Spieltag> liSpieltag;
	Context context;
	 
	public SpieltagAdapter(List<Spieltag> liSpieltag, Context context) {
		this.liSpieltag = liSpieltag;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return liSpieltag.size();
	}

	@Override
	public Object getItem(int position) {
		return liSpieltag.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView;
		
		// The flag is tested twice, here for the layout and below for which views to fill; both
		// tests must agree, because match views such as tx_ergebnis are only looked up in the
		// match layout.
		if(liSpieltag.get(position).getIsSpielfrei()==0){	
			rowView = inflater.inflate(R.layout.spiele_row, parent, false);
		}else{
			rowView = inflater.inflate(R.layout.spiele_row_spielfrei, parent, false);
		}
		
		if(liSpieltag.size()!=0){

			Mannschaft heim = SimpleFootballManager.getTeamById(liSpieltag.get(position).getFkHeimMannschaft());
			Mannschaft ausw = SimpleFootballManager.getTeamById(liSpieltag.get(position).getFkGegnerMannschaft());
			
			if(liSpieltag.get(position).getIsSpielfrei()==0){
				
				TextView t = (TextView) rowView.findViewById(R.id.tx_datum);
				t.setText(liSpieltag.get(position).getFormattedDateTimeStringIPhone() + " Uhr");
				
				TextView tx_vereine = (TextView) rowView.findViewById(R.id.tx_vereine);
				tx_vereine.setText(heim.getName());
				
				TextView tx_verein_gast = (TextView) rowView.findViewById(R.id.tx_verein_gast);
				tx_verein_gast.setText(ausw.getName()); 
				
				TextView tx_erg1 = (TextView) rowView.findViewById(R.id.tx_ergebnis);
				// Only a freigegeben value of 1 shows the goals, e.g. 2 and 1 as "2 : 1"; any
				// other value shows the placeholder "- : - ".
				if(liSpieltag.get(position).getFreigegeben()==1){
					tx_erg1.setText(liSpieltag.get(position).getTore_heim()+" : "+liSpieltag.get(position).getTore_gast());
				}else{
					tx_erg1.setText("- : - ");
				}
				
				ImageView image_heim = (ImageView) rowView.findViewById(R.id.image_heim);
				ImageView image_gast = (ImageView) rowView.findViewById(R.id.image_gast);
				
				ImageLoader imageLoader = ImageLoader.getInstance();
			    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
				    
				// The logo URLs come from fresh getTeamById calls for the same keys already used
				// for heim and ausw.
				String imgUrl_heim = SimpleFootballManager.getTeamById(liSpieltag.get(position).getFkHeimMannschaft()).getLogoUrl();
				String imgUrl_gast = SimpleFootballManager.getTeamById(liSpieltag.get(position).getFkGegnerMannschaft()).getLogoUrl();
				
				/*
				 * Aktiviere die Spieltagstyp Beschreibung
				 */
				TextView tx_type = (TextView) rowView.findViewById(R.id.textView_type);
				// A type of 0 hides the label with GONE, so it takes no space; any other value
				// shows getTypeName.
				if(liSpieltag.get(position).getType()==0){
					tx_type.setVisibility(View.GONE);
				}else{
					tx_type.setVisibility(View.VISIBLE);
					tx_type.setText(liSpieltag.get(position).getTypeName());
				}
				
				// Empty logo URLs are not sent to the loader, leaving the layout's own images;
				// non-empty ones load with rounded options.
				if(!imgUrl_gast.equals("")){
					imageLoader.displayImage(imgUrl_gast, image_gast, Utils.getRoundedOptions(context));
				}
				if(!imgUrl_heim.equals("")){
					imageLoader.displayImage(imgUrl_heim, image_heim, Utils.getRoundedOptions(context));
				}
				
				
			}else{
				
				TextView t = (TextView) rowView.findViewById(R.id.tx_datum);
				t.setText(liSpieltag.get(position).getFormattedDateString());
				
				TextView tx_spieltag = (TextView) rowView.findViewById(R.id.tx_spieltag);
				// The spieltag text is cleared, whereas the live-ticker list shows the match-day
				// number in this view.
				tx_spieltag.setText("");
			}
		}
		
		return rowView;
	}
}
