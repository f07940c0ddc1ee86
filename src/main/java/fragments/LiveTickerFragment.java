/*
 * Lists the games that have a live ticker for the current team, behind a switch that subscribes
 * the device to the team's push messages or removes it. updateUI decides what is shown: with the
 * switch on it shows a progress bar and requests the games from LogicCore, and callback then fills
 * the list or shows a status text; with the switch off it shows only a status text.
 * onCheckedChanged writes the choice into the team's UserSettings, saves it and calls updateUI. A
 * tap on a game stores it in SimpleFootballManager.currentLiveTickerSpieltag and opens the detail
 * screen with team, account and colour ids.
 */
package fragments;

import adapter.LiveTickerSpieleAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.analytics.tracking.android.EasyTracker;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.LiveTickerDetailActitiy;
import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import service.SimpleFootballManager;

import storage.UserSettings;

import utils.Utils;

public class LiveTickerFragment extends SherlockFragment implements AdapterView.OnItemClickListener, ICallbackListener, CompoundButton.OnCheckedChangeListener {
	
	ListView lv;
	ProgressBar progress;
	TextView tv_status;
	View view;
	Switch switch_ticker;
	Activity activity;
	
	@Override
	public void onStart() {
		super.onStart();
		 EasyTracker.getInstance().setContext(getActivity());
		  EasyTracker.getTracker().sendView("LiveTickerListController with TeamId: "+SimpleFootballManager.myTeam.getId() + " | accountId: "+SimpleFootballManager.settings.getFkAccountTyp());
	}
	
	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}
	
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
		 super.onCreateView(inflater, container, savedInstanceState);
			
		 view = inflater.inflate(R.layout.live_ticker, null);
		 
		 initViewComponents();
	        
		 // The listener is attached in initViewComponents before this call, so a stored value of
		 // true runs onCheckedChanged. That method finds the ticker already active, registers
		 // nothing, and saves and refreshes.
		 switch_ticker.setChecked(SimpleFootballManager.getSettingsByTeamId(SimpleFootballManager.myTeam.getId()).isLiveTickerActive());
	        
		 updateUI();
		 
	  return view;
	   
	  }
	 
	private void hideUi(){
		
		// Shown while a request is running; showUi in callback reverses it.
		lv.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
	}
		
	private void showUi(){
		lv.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
	}
	
	private void initViewComponents(){
		lv = (ListView) view.findViewById(R.id.listView1);
		Utils.setListViewSelector(lv);
		lv.setOnItemClickListener(this);
		
		switch_ticker = (Switch) view.findViewById(R.id.switch1);
		switch_ticker.setOnCheckedChangeListener(this);
		
		progress = (ProgressBar) view.findViewById(R.id.progressBar1);
		tv_status = (TextView)view.findViewById(R.id.textView_status);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// The position indexes liveTickerSpiele directly because the adapter below is built on the
		// same list.
		SimpleFootballManager.currentLiveTickerSpieltag = SimpleFootballManager.liveTickerSpiele.get(pos);
		
		Intent intent = new Intent(getActivity(), LiveTickerDetailActitiy.class);
		intent.putExtra("livetickerId", SimpleFootballManager.currentLiveTickerSpieltag.getId());
		intent.putExtra("accountId",SimpleFootballManager.settings.getFkAccountTyp());
		intent.putExtra("teamId", SimpleFootballManager.myTeam.getId());
		intent.putExtra("fkColorIndicator", SimpleFootballManager.settings.getFkIndicatorColor());
		getActivity().startActivity(intent);
		
	}

	@Override
	public void callback(final BaseLogic.LogicResultArgs resultArgs) {
		// The result may come from a background thread, so views are only touched inside
		// runOnUiThread on the activity saved in onAttach.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(resultArgs.success){
					showUi();
					// A null or empty list counts as "no game running": the list is shown but has
					// no adapter and the status text explains why.
					if(SimpleFootballManager.liveTickerSpiele == null || SimpleFootballManager.liveTickerSpiele.size() == 0){
						 tv_status.setText("Es läuft gerade kein Spiel");
					}else{
						 // INVISIBLE rather than GONE keeps the text's space in the layout.
						 tv_status.setVisibility(View.INVISIBLE);
						
						LiveTickerSpieleAdapter adapter = new LiveTickerSpieleAdapter(SimpleFootballManager.liveTickerSpiele, getActivity());
						lv.setAdapter(adapter);
					}
						
				}else{
					Toast.makeText(getActivity(), "Es ist ein Fehler aufgetreten. Bitte verscuh es gleich nochmal", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	private void updateUI(){
		hideUi();
        
        // Reads the switch itself, not the stored settings, so it follows what onCheckedChanged
        // has just set.
        if(switch_ticker.isChecked()){
        	
        	LogicCore.getInstance().GetLiveTickerSpiele(SimpleFootballManager.myTeam.getId(), SimpleFootballManager.settings.getFkAccountTyp(), this);  	
        }else{
        	// With the ticker off nothing is requested and both the list and the progress bar are
        	// hidden, leaving only the status text.
        	lv.setVisibility(View.INVISIBLE);
        	progress.setVisibility(View.INVISIBLE);
        	tv_status.setVisibility(View.VISIBLE);
        	tv_status.setText("LiveTicker ist nicht aktiviert");
        }
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		
		// The settings are per team, so the team id is stamped on them before they are stored
		// again.
		UserSettings settings = 	SimpleFootballManager.getSettingsByTeamId(SimpleFootballManager.myTeam.getId());
		
		if(isChecked){
			settings.setTeamId(SimpleFootballManager.myTeam.getId());
			
			// Push is registered only on a change from inactive to active, so setting the switch
			// to a state it already holds sends no second request.
			if(!settings.isLiveTickerActive()){
				// The platform name, push token and team id as text are sent; the null listener
				// means the result is not awaited.
				LogicCore.getInstance().RegisterPush("Android", SimpleFootballManager.currentPushToken,Integer.toString(SimpleFootballManager.myTeam.getId()), null);
			}
			
			settings.setLiveTickerActive(true);
			
    	}else{
    		settings.setTeamId(SimpleFootballManager.myTeam.getId());
    		
    		// Unregisters only if the ticker was active, mirroring the check on the way on.
    		if(settings.isLiveTickerActive())
    			LogicCore.getInstance().UnregisterPush(SimpleFootballManager.currentPushToken,Integer.toString(SimpleFootballManager.myTeam.getId()), null);
    		
    		settings.setLiveTickerActive(false);
    	}
		
		// Puts the changed settings back into the shared collection before writing it all to
		// storage.
		SimpleFootballManager.addUserSettings(settings);
		SimpleFootballManager.storage.saveUserSettings();
		
		updateUI();
	}


	
	
}
