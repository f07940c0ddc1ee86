/*
 * Lists the match days of the team in SimpleFootballManager.myTeam and opens a live ticker for
 * those that have one. onCreateView shows a progress bar and asks LogicCore for the match days,
 * passing the team id and the number in the app_team_id string resource. callback fills the list
 * from SimpleFootballManager.spieltage on the UI thread and scrolls to the position that
 * getCurrentSpieltagPosition returns. The team and its id are kept in saved state, so a recreated
 * fragment can restore myTeam and repeat the request.
 */
package fragments;

import adapter.SpieltagAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.LiveTickerDetailActitiy;
import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import sellarix.Mannschaft;
import sellarix.Spieltag;

import service.SimpleFootballManager;

public class SpieltageFragment extends Fragment implements ICallbackListener,
		AdapterView.OnItemClickListener {

	ListView lv;
	ProgressBar progress;
	Activity activity;

	/**
	 * Sends a screen view built from the team id and account type; both myTeam and settings are
	 * dereferenced, so they must be set before the fragment starts.
	 */
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().setContext(getActivity());
		EasyTracker.getTracker().sendView(
				"SpieltageListController with TeamId: "
						+ SimpleFootballManager.myTeam.getId()
						+ " | accountId: "
						+ SimpleFootballManager.settings.getFkAccountTyp());
	}

	/**
	 * The team is serialized because static state is lost if the process is killed; the separate
	 * id is what the restored request reads.
	 */
	public void onSaveInstanceState(Bundle outState) {

		outState.putSerializable("team", SimpleFootballManager.myTeam);
		outState.putInt("teamId", SimpleFootballManager.myTeam.getId());
		super.onSaveInstanceState(outState);

	}

	/**
	 * Kept for callback, which needs an Activity to post work to the UI thread.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_spieltag, null);

		lv = (ListView) view.findViewById(R.id.listView_spiele);
		lv.setSelector(R.drawable.list_selector_transparent);
		lv.setOnItemClickListener(this);

		progress = (ProgressBar) view.findViewById(R.id.progressBar1);

		hideUi();

		// The restored branch takes the team id from the bundle rather than from myTeam. In both
		// branches Integer.parseInt throws NumberFormatException if app_team_id is not a plain
		// integer.
		if (savedInstanceState != null) {
			SimpleFootballManager.myTeam = (Mannschaft) savedInstanceState
					.getSerializable("team");
			LogicCore.getInstance().GetSpieltage(
					savedInstanceState.getInt("teamId"),
					Integer.parseInt(getResources().getString(
							R.string.app_team_id)), this);
			Log.i("TAG", "ONRESTORED");
		} else {
			Log.i("TAG", "normal");
			LogicCore.getInstance().GetSpieltage(
					SimpleFootballManager.myTeam.getId(),
					Integer.parseInt(getResources().getString(
							R.string.app_team_id)), this);
		}
		return view;
	}

	private void hideUi() {
		lv.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
	}

	private void showUi() {
		lv.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
	}

	@Override
	public void callback(BaseLogic.LogicResultArgs args) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				SpieltagAdapter adapter = new SpieltagAdapter(
						SimpleFootballManager.spieltage, getActivity());
				lv.setAdapter(adapter);
				// Scrolls to the match day that SimpleFootballManager picks as current, instead of
				// leaving the list at its first row.
				lv.setSelection(SimpleFootballManager.getCurrentSpieltagPosition());
				showUi();
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

		// pos indexes spieltage directly, which lines up because the adapter is built from that
		// same list.
		Spieltag clickedSpieltag = SimpleFootballManager.spieltage.get(pos);

		// Only match days whose getHasSpielverlauf() is 1 open the ticker; any other value makes
		// the tap do nothing. The match day is also kept in currentLiveTickerSpieltag alongside
		// the ids put into the intent.
		if (clickedSpieltag.getHasSpielverlauf() == 1) {
			SimpleFootballManager.currentLiveTickerSpieltag = clickedSpieltag;
			Intent intent = new Intent(getActivity(),
					LiveTickerDetailActitiy.class);
			intent.putExtra("livetickerId",
					SimpleFootballManager.currentLiveTickerSpieltag.getId());
			intent.putExtra("accountId",
					SimpleFootballManager.settings.getFkAccountTyp());
			intent.putExtra("teamId", SimpleFootballManager.myTeam.getId());
			intent.putExtra("fkColorIndicator",
					SimpleFootballManager.settings.getFkIndicatorColor());
			getActivity().startActivity(intent);
		}

	}

}
