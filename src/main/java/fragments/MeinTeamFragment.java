/*
 * Shows the team page: a parallax header with team photo, crest, founding year, member count and
 * club colours, and below it the player list. onCreateView shows a progress bar, fills the header
 * from SimpleFootballManager.myTeam (replaced by the saved team after re-creation) and asks
 * LogicCore for the players; callback then builds a PlayerAdapter over
 * SimpleFootballManager.players. The header takes list position 0, so a player tap at position p
 * opens player p-1 in PlayerDetailActivity. Account type 1 gets a toast instead of the detail
 * screen.
 */
package fragments;

import adapter.PlayerAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.nirhart.parallaxscroll.views.ParallaxListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.PlayerDetailActivity;
import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import sellarix.Mannschaft;

import service.SimpleFootballManager;

import utils.Utils;

@SuppressLint("NewApi") public class MeinTeamFragment extends Fragment implements ICallbackListener, AdapterView.OnItemClickListener{

	ParallaxListView listView;
	TextView tx_headline;
	View view;
	ProgressBar progress;
	ProgressBar progress_image;
	ImageView iv_teamFoto;
	ImageView iv_wappen;
	Activity activity;
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {		
		// The whole team object is saved because the header needs more than the id; onCreateView
		// reads back only "team".
		savedInstanceState.putSerializable("team", SimpleFootballManager.myTeam);
		savedInstanceState.putInt("teamId", SimpleFootballManager.myTeam.getId());
	    
	    super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		  EasyTracker.getInstance().setContext(getActivity());
		  EasyTracker.getTracker().sendView("TeamController with TeamId: "+SimpleFootballManager.myTeam.getId() + " | accountId: "+SimpleFootballManager.settings.getFkAccountTyp());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
			
		view = inflater.inflate(R.layout.fragment_mein_team, null);
		View headerView = inflater.inflate(R.layout.header_view, null);
		
		
		iv_teamFoto = (ImageView) headerView.findViewById(R.id.iv_teamFoto);
		iv_teamFoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv_wappen = (ImageView) headerView.findViewById(R.id.imageView2);
		TextView gruendung = (TextView) headerView.findViewById(R.id.gruendung);
		TextView farben = (TextView) headerView.findViewById(R.id.farben);
		TextView mitglieder = (TextView) headerView.findViewById(R.id.mitglieder);
		
		listView = (ParallaxListView) view.findViewById(R.id.listView1);
		Utils.setListViewSelector(listView);
		// The header becomes the first list row, which shifts every player one position down in
		// onItemClick.
		listView.addParallaxedHeaderView(headerView);
		listView.setOnItemClickListener(this);
		progress = (ProgressBar) view.findViewById(R.id.progressBar1);
		// Hides the list and shows the progress bar until callback has built the adapter.
		hideUi();
		if(savedInstanceState != null){
			// Restoring overwrites the shared myTeam, so the rest of this method and every other
			// screen reading it see the restored team.
			SimpleFootballManager.myTeam = (Mannschaft) savedInstanceState.getSerializable("team");
			  LogicCore.getInstance().GetPlayers(SimpleFootballManager.myTeam, this);
			  Log.i("TAG", "ONRESTORED");
		}else{
			 Log.i("TAG", "normal");
			 LogicCore.getInstance().GetPlayers(SimpleFootballManager.myTeam, this);
		}
		
		Mannschaft myTeam = SimpleFootballManager.myTeam;
		
		// The value is treated as years since 1900: a returned 20 displays as "Gründungsjahr:
		// 1920".
		gruendung.setText("Gründungsjahr: " +(myTeam.getGruendungsjahr().getYear()+1900));
		mitglieder.setText("Mitglieder: "+myTeam.getMitglieder());
		farben.setText("Vereinsfarben: "+myTeam.getVereinsfarben());
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
		
		progress_image = (ProgressBar) view.findViewById(R.id.progressBar_image);
		
		// The team photo gets its own progress bar, hidden again on success, failure or cancel,
		// independent of the list's progress bar.
		imageLoader.displayImage(SimpleFootballManager.myTeam.getTeamfotoUrl(), iv_teamFoto,Utils.getOptions(getActivity()),new SimpleImageLoadingListener(){

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				progress_image.setVisibility(View.VISIBLE);
				
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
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
		
		// The crest loads with no listener, so it has no progress indicator.
		imageLoader.displayImage(SimpleFootballManager.myTeam.getLogoUrl(), iv_wappen,Utils.getOptions(getActivity()));
		
		// getActionBar is the platform action bar, which needs a newer API level; the class-level
		// NewApi suppression covers this call.
		getActivity().getActionBar().setTitle(myTeam.getName());
		return view;
	       
	  }
	
	private void hideUi(){
		listView.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
	}
	
	private void showUi(){
		listView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	
	/**
	 * The adapter is built whatever the result reports, so after a failed request the list shows
	 * whatever SimpleFootballManager.players already holds.
	 */
	@SuppressLint("NewApi")
	@Override
	public void callback(BaseLogic.LogicResultArgs args) {
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				PlayerAdapter adapter = new PlayerAdapter(SimpleFootballManager.players, getActivity());
				listView.setAdapter(adapter);
				showUi();
			}
		});
		 
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
			
		// position 0 is the parallax header
		if(pos != 0)
		{
			// Account type 1 cannot open player details; any other value can.
			if(SimpleFootballManager.settings.getFkAccountTyp() == 1){
				Toast.makeText(getActivity(), "Diese Funktion steht ab der Premium Version zur Verfügung", Toast.LENGTH_SHORT).show();
			}else{
				// Subtracts one for the header row: a tap at position 3 opens players.get(2).
				SimpleFootballManager.currentPlayer = SimpleFootballManager.players.get(pos-1);
				Intent i = new Intent(getActivity(), PlayerDetailActivity.class);
				getActivity().startActivity(i);
			}
		}			
	}
}
