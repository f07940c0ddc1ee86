/*
 * Turns a list of LiveTicker entries into list rows, each showing the entry's title, message and
 * minute and an icon picked from its icon code. A fresh row is inflated for every getView call,
 * and a null list is reported as zero rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.calbetor.fussballclub.svlochhausen.R;

import java.util.List;

import sellarix.LiveTicker;

public class LiveTickerDetailsAdapter extends BaseAdapter {
	List<LiveTicker> liTickerDetails;
	Context context;
	
	public LiveTickerDetailsAdapter(List<LiveTicker> liTickerDetails, Context context) {
		this.liTickerDetails = liTickerDetails;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows at all.
		return liTickerDetails != null ? liTickerDetails.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return liTickerDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflater.inflate(R.layout.live_ticker_details_row, parent, false);
		// An empty list leaves the inflated row with the layout's default content.
		if(liTickerDetails.size()!=0){
			TextView t = (TextView) rowView.findViewById(R.id.tx_datum);
			t.setText(liTickerDetails.get(position).getTitel());
			
			TextView tx_vereine = (TextView) rowView.findViewById(R.id.tx_vereine);
			tx_vereine.setText(liTickerDetails.get(position).getMessage());
			
			TextView tx_spieltag = (TextView) rowView.findViewById(R.id.tx_spieltag);
			// The minute gets a trailing dot, so minute 45 shows as "45.".
			tx_spieltag.setText(liTickerDetails.get(position).getSpielminute()+".");
			
			ImageView image_icon = (ImageView) rowView.findViewById(R.id.imageView1);
			// 1= Tor-Icon, 2= Uhr-Icon, 3= Alles andere
			if(liTickerDetails.get(position).getIcon()==1){
				image_icon.setImageResource(R.drawable.football);
			}
			if(liTickerDetails.get(position).getIcon()==2){
				image_icon.setImageResource(R.drawable.watch);
			}
			// An icon value outside 1 to 3 sets no image, leaving whatever the row layout
			// declares.
			if(liTickerDetails.get(position).getIcon()==3){
				image_icon.setImageResource(R.drawable.empty_flag);
			}
			
			
		} 
		
	
		return rowView;
	}

}
