/*
 * Shows the league table for the team in SimpleFootballManager.myTeam. onCreateView hides the list
 * behind a progress bar and asks LogicCore for the table, passing itself as listener. callback
 * builds a TabelleAdapter from SimpleFootballManager.tabelle on the UI thread and shows the list.
 * The team is saved so a recreated fragment can refill the static field before repeating the
 * request. Rows have no click handling.
 */
package fragments;

import adapter.TabelleAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import sellarix.Mannschaft;

import service.SimpleFootballManager;

public class TabelleFragment extends Fragment implements ICallbackListener {

	Activity activity;
	ListView lv;
	ProgressBar progress;

	/**
	 * Reports a screen view with team id and account type; both myTeam and settings are
	 * dereferenced, so they must be set before the fragment starts.
	 */
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().setContext(getActivity());
		EasyTracker.getTracker().sendView(
				"TabelleController with TeamId: "
						+ SimpleFootballManager.myTeam.getId()
						+ " | accountId: "
						+ SimpleFootballManager.settings.getFkAccountTyp());
	}

	/**
	 * The team is serialized because static state is lost if the process is killed; onCreateView
	 * reads it back.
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

		View view = inflater.inflate(R.layout.fragment_tabelle, null);
		
		lv = (ListView) view.findViewById(R.id.listView_tabelle);
		lv.setSelector(R.drawable.list_selector_transparent);

		progress = (ProgressBar) view.findViewById(R.id.progressBar1);

		// The spinner shows and the list stays hidden until callback has data.
		hideUi();

		// Both branches request the same table; the restored branch first puts myTeam back from
		// the bundle so the request uses the saved team.
		if (savedInstanceState != null) {
			SimpleFootballManager.myTeam = (Mannschaft) savedInstanceState
					.getSerializable("team");
			LogicCore.getInstance().GetTabelle(SimpleFootballManager.myTeam,
					this);
			Log.i("TAG", "ONRESTORED");
		} else {
			Log.i("TAG", "normal");
			LogicCore.getInstance().GetTabelle(SimpleFootballManager.myTeam,
					this);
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

	/**
	 * args is not read; the rows come from the shared static tabelle, and runOnUiThread moves the
	 * view changes onto the main thread.
	 */
	@Override
	public void callback(BaseLogic.LogicResultArgs args) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				TabelleAdapter adapter = new TabelleAdapter(
						SimpleFootballManager.tabelle, getActivity());
				lv.setAdapter(adapter);
				showUi();
			}
		});

	}

}
