/*
 * Shows the current team's news list and opens a detail screen when an item is tapped.
 * onCreateView shows a progress bar and asks LogicCore for the news by team id and device id;
 * callback then builds a NewsAdapter over SimpleFootballManager.news on the UI thread. After each
 * load it may ask the user to allow news push, based on two flags in the team's UserSettings.
 * onResume refreshes the adapter so changes to the shared news list show on return.
 */
package fragments;

import adapter.NewsAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.NewsDetailActivity;
import de.calbetor.fussballclub.PushSettingsActivity;
import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import service.SimpleFootballManager;

import storage.UserSettings;

import utils.Utils;

public class NewsFragment extends Fragment implements AdapterView.OnItemClickListener, ICallbackListener{
	
	ListView lv;
	ProgressBar progress;
	NewsAdapter adapter;
	Activity activity;
	
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {		
	    
		savedInstanceState.putInt("teamId", SimpleFootballManager.myTeam.getId());
	    
	    super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		  EasyTracker.getInstance().setContext(getActivity());
		  EasyTracker.getTracker().sendView("NewsListController with TeamId: "+SimpleFootballManager.myTeam.getId() + " | accountId: "+SimpleFootballManager.settings.getFkAccountTyp());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The adapter is null until the first callback, so an early resume has nothing to refresh.
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
			
		View view = inflater.inflate(R.layout.news_holder, null);
		lv = (ListView) view.findViewById(R.id.listView1);
		Utils.setListViewSelector(lv);
		lv.setOnItemClickListener(this);
		progress = (ProgressBar) view.findViewById(R.id.progressBar1);
		hideUi();
		
		if(savedInstanceState != null){
			// After re-creation the team id comes from the saved state rather than the shared
			// myTeam.
			LogicCore.getInstance().GetNews(savedInstanceState.getInt("teamId") ,SimpleFootballManager.UDID, this);
		}else{
			LogicCore.getInstance().GetNews(SimpleFootballManager.myTeam.getId() ,SimpleFootballManager.UDID, this);
		}
		
		
		  
	  return view;
	   
	  }
	
	private void hideUi(){
		lv.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
	}
	
	private void showUi(){
		lv.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	
	@Override
    public void onItemClick(AdapterView<?> adapter, View arg1, int pos, long arg3) {
		
		
		 // The position indexes the shared news list directly; this list has no header row, so no
		 // offset is needed.
		 SimpleFootballManager.currentNews = SimpleFootballManager.news.get(pos);
		 

		 Intent i = new Intent(getActivity(), NewsDetailActivity.class);
		 i.putExtra("teamId", SimpleFootballManager.myTeam.getId());
		 i.putExtra("newsId", SimpleFootballManager.currentNews.getId());
		 i.putExtra("fkIndicatorColor", SimpleFootballManager.settings.getFkIndicatorColor());
		 getActivity().startActivity(i);
     }

	@Override
	public void callback(BaseLogic.LogicResultArgs args) {
		
		// The result may arrive off the main thread; the activity saved in onAttach runs the view
		// updates on the UI thread.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adapter = new NewsAdapter(SimpleFootballManager.news, getActivity());
				lv.setAdapter(adapter);
				showUi();
				
				
				// The prompt appears only while news push is off and asking is still allowed, so
				// it comes back after every load until one of the two flags changes.
				if(!SimpleFootballManager.getSettingsByTeamId(SimpleFootballManager.myTeam.getId()).isNewsPushActive() && 
						 SimpleFootballManager.getSettingsByTeamId( SimpleFootballManager.myTeam.getId()).isAskNewsPushAllowed()){
						 
						 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setMessage("Du musst Push Benachrichtigungen erlauben, um die neusten Nachrichten von deinem Team direkt aufs Smartphone gesendet zu bekommen.")
									.setTitle("wichtige Information");
							
							// Nothing is stored here, so the prompt returns on the next load
							// unless news push has been turned on by then.
							builder.setPositiveButton("erlauben", new DialogInterface.OnClickListener() {
						           @Override
						           public void onClick(DialogInterface dialog, int id) {
						               Intent i = new Intent(getActivity(), PushSettingsActivity.class);
										startActivity(i);
						           }
						       });

						       builder.setNegativeButton("Nein Danke", new DialogInterface.OnClickListener() {
						           @Override
						           public void onClick(DialogInterface dialog, int id) {
						        	   // Declining clears the ask flag for this team and saves it,
						        	   // which stops the prompt on later loads.
						        	   UserSettings settings =  SimpleFootballManager.getSettingsByTeamId(SimpleFootballManager.myTeam.getId());
						        	   settings.setTeamId(SimpleFootballManager.myTeam.getId());
						        	   settings.setAskNewsPushAllowed(false);
						        	   
						        	   SimpleFootballManager.addUserSettings(settings);
						        	   SimpleFootballManager.storage.saveUserSettings();
						        	   
						           }
						       });
							
							AlertDialog dialog = builder.create();
							dialog.show();
					 }
				
			}
		});		
	}

}
