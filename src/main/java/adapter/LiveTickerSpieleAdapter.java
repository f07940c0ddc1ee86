/*
 * Builds rows for the live-ticker match list from Spieltag entries, choosing a match layout or the
 * spiele_row_spielfrei layout per entry. Match rows name both teams through
 * SimpleFootballManager.getTeamById and show a status that depends on whether the kickoff time
 * read from SimpleFootballManager.liveTickerSpiele lies in the future.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.calbetor.fussballclub.svlochhausen.R;

import java.util.Date;
import java.util.List;

import sellarix.Mannschaft;
import sellarix.Spieltag;

import service.SimpleFootballManager;

public class LiveTickerSpieleAdapter extends BaseAdapter {
	List<Spieltag> liSpieltag;
	Context context;
	
	public LiveTickerSpieleAdapter(List<Spieltag> liSpieltag, Context context) {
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

		// Any value other than 0 selects the spielfrei layout; the same test later decides which
		// views are filled, so the two tests must stay in step, because the match views are only
		// looked up in the match layout.
		if(liSpieltag.get(position).getIsSpielfrei()==0){
			rowView = inflater.inflate(R.layout.liveticker_spiele_row, parent, false);
		}else{
			rowView = inflater.inflate(R.layout.spiele_row_spielfrei, parent, false);
		}
		
		if(liSpieltag.size()!=0){
			Mannschaft heim = SimpleFootballManager.getTeamById(liSpieltag.get(position).getFkHeimMannschaft());
			Mannschaft ausw = SimpleFootballManager.getTeamById(liSpieltag.get(position).getFkGegnerMannschaft());

			if(liSpieltag.get(position).getIsSpielfrei()==0){
				TextView t = (TextView) rowView.findViewById(R.id.tx_datum);
				t.setText("Anpfiff: "+liSpieltag.get(position).getFormattedDateTimeStringIPhone() + " Uhr");
				
				TextView tx_vereine = (TextView) rowView.findViewById(R.id.tx_vereine);
				tx_vereine.setText(heim.getName() + " - " + ausw.getName());
				
				TextView tx_status = (TextView) rowView.findViewById(R.id.tx_status);
				// The kickoff time comes from the shared SimpleFootballManager.liveTickerSpiele at
				// the same position, not from liSpieltag, so both lists must be ordered alike.
				Date datum = SimpleFootballManager.liveTickerSpiele.get(position).getDatum();
				Date now = new Date();
				
				// A kickoff after the current time shows the registered live-ticker user count,
				// e.g. "12 aktive User"; a kickoff now or earlier shows "jetzt Live".
				if(datum.after(now)){
					tx_status.setText(SimpleFootballManager.registeredLiveTickerUser +" aktive User");
				}else{
					tx_status.setText("jetzt Live");
				}
			}else{
				TextView t = (TextView) rowView.findViewById(R.id.tx_datum);
				t.setText(liSpieltag.get(position).getFormattedDateString());
				
				TextView tx_spieltag = (TextView) rowView.findViewById(R.id.tx_spieltag);
				tx_spieltag.setText(liSpieltag.get(position).getSpieltagnummer()+".");
			}
		}
		return rowView;
	}

}
