/*
 * Shows a grid of a team's news images and opens a full-screen viewer when one is tapped.
 * onCreateView shows a progress bar and asks LogicCore for the images with this fragment as
 * listener; callback then builds an ImageAdapter over the shared SimpleFootballManager.NewsImages
 * list. The team id comes from SimpleFootballManager.myTeam, or from the saved state under
 * "teamId" after re-creation. A tap stores the chosen image in
 * SimpleFootballManager.currentNewsImage and passes its position to ImageHolderActivity.
 */
package fragments;

import adapter.ImageAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.ImageHolderActivity;
import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import service.SimpleFootballManager;

public class ImageViewerFragment extends Fragment implements AdapterView.OnItemClickListener, ICallbackListener {
	
	private GridView gridView;
	private ImageAdapter adapter;
	private Activity activity;
	private ImageLoader imageLoader;
	ProgressBar progress;
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {		
		// Saved so a recreated fragment can ask for the same team's images through the saved
		// state.
		savedInstanceState.putInt("teamId", SimpleFootballManager.myTeam.getId());
	    
	    super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		 EasyTracker.getInstance().setContext(getActivity());
		  // The analytics view name includes the team id and account type, so each team and
		  // account type shows up as its own view.
		  EasyTracker.getTracker().sendView("ImageListController with TeamId: "+SimpleFootballManager.myTeam.getId() + " | accountId: "+SimpleFootballManager.settings.getFkAccountTyp());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
			
		View view = inflater.inflate(R.layout.album_layout, null);
		  imageLoader = ImageLoader.getInstance();
		  imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
		  
		  gridView = (GridView) view.findViewById(R.id.grid1);
		  gridView.setOnItemClickListener(this);
		  progress = (ProgressBar) view.findViewById(R.id.progressBar1);
		  // hideUi only makes the progress bar visible; the grid stays in place but empty until
		  // callback sets its adapter.
		  hideUi();
		  
		  if(savedInstanceState != null){
			  LogicCore.getInstance().GetNewsImages(savedInstanceState.getInt("teamId"), 1, this);
			  
		  }else{
			  LogicCore.getInstance().GetNewsImages(SimpleFootballManager.myTeam.getId(), 1, this);  
		  }
		  
		  
		  
		  
		  return view;
	   
	  }
	
	private void hideUi(){
		
		progress.setVisibility(View.VISIBLE);
	}
	
	private void showUi(){
		progress.setVisibility(View.GONE);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	  
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		
		// The position indexes NewsImages directly, which matches the grid because the adapter is
		// built on that same list.
		SimpleFootballManager.currentNewsImage = SimpleFootballManager.NewsImages.get(pos);		
		
		Intent i = new Intent(getActivity(), ImageHolderActivity.class);
		
		i.putExtra("currentPos", pos);
		i.putExtra("fkIndicatorColor", SimpleFootballManager.settings.getFkIndicatorColor());
		getActivity().startActivity(i);
			
	}

	@Override
	public void callback(final BaseLogic.LogicResultArgs args) {
		// The listener may run off the main thread, so all view changes go through the activity
		// saved in onAttach.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// On failure nothing changes: the progress bar stays visible and the grid stays
				// empty.
				if(args.success){
					  adapter = new ImageAdapter(activity,imageLoader,SimpleFootballManager.NewsImages);
					  gridView.setAdapter(adapter);
						
					  adapter.notifyDataSetChanged();
					  showUi();
				}			
			}
		});
		
	}

}
