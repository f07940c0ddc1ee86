/*
 * Shows a list of scorers for the team held in SimpleFootballManager.myTeam. onCreateView hides
 * the list behind a progress bar and asks LogicCore for the scorer list, passing itself as
 * listener. callback then builds a ScorrerAdapter from SimpleFootballManager.scorrerList on the UI
 * thread and reveals the list. Tapping a row stores that player as
 * SimpleFootballManager.currentPlayer and opens PlayerDetailActivity. The team goes into saved
 * state so the shared static field can be refilled when the fragment is recreated.
 */
package fragments;

import adapter.ScorrerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.PlayerDetailActivity;
import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import sellarix.Mannschaft;

import service.SimpleFootballManager;

public class ScorrerFragment extends Fragment implements AdapterView.OnItemClickListener,
		ICallbackListener {

	/**
	 * Set in onAttach and used by callback to reach the UI thread.
	 */
	Activity activity;
	TextView textView1, textView2;
	ListView lv;
	ImageView imageView;
	ProgressBar progress;

	/**
	 * The team object goes into the bundle because a static field does not survive the process
	 * being killed; onCreateView puts it back.
	 */
	public void onSaveInstanceState(Bundle outState) {

		outState.putSerializable("team", SimpleFootballManager.myTeam);
		outState.putInt("teamId", SimpleFootballManager.myTeam.getId());
		super.onSaveInstanceState(outState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_scorrer, null);

		lv = (ListView) view.findViewById(R.id.listView_scorrer);
		lv.setSelector(R.drawable.list_selector_transparent);
		lv.setOnItemClickListener(this);

		progress = (ProgressBar) view.findViewById(R.id.progressBar1);

		// The list stays hidden and the spinner shows until callback has data to display.
		hideUi();

		// Both branches make the same request; the restored branch first refills myTeam from the
		// bundle so the request uses the saved team.
		if (savedInstanceState != null) {
			SimpleFootballManager.myTeam = (Mannschaft) savedInstanceState
					.getSerializable("team");
			LogicCore.getInstance().GetScorrerList(
					SimpleFootballManager.myTeam, this);

		} else {
			LogicCore.getInstance().GetScorrerList(
					SimpleFootballManager.myTeam, this);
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
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().setContext(getActivity());
		EasyTracker
				.getTracker()
				.sendView(
						"ScorrerListController with TeamId: "
								+ SimpleFootballManager.myTeam.getId()
								+ " | accountId: "
								+ SimpleFootballManager.settings
										.getFkAccountTyp());

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	/**
	 * pos indexes scorrerList directly, which lines up because the adapter is built from that same
	 * list. The intent carries no extras, so the chosen player is left only in currentPlayer.
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

		SimpleFootballManager.currentPlayer = SimpleFootballManager.scorrerList
				.get(pos);
		Intent i = new Intent(getActivity(), PlayerDetailActivity.class);
		getActivity().startActivity(i);

	}

	/**
	 * runOnUiThread moves the adapter swap onto the main thread, whichever thread LogicCore calls
	 * back on; args is not read.
	 */
	public void callback(BaseLogic.LogicResultArgs args) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				ScorrerAdapter adapter = new ScorrerAdapter(
						SimpleFootballManager.scorrerList, getActivity());
				lv.setAdapter(adapter);
				showUi();
			}
		});

	}

}
