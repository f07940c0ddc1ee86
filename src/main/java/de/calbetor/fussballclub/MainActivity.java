/*
 * Loads the selected team's data through LogicCore and, once the callback reports success, builds
 * four action bar tabs; selecting a tab creates a new fragment from SCREENS. At start, a
 * background thread registers with Google Cloud Messaging and leaves the token in
 * SimpleFootballManager.currentPushToken. The options menu fetches the club's teams and shows them
 * in a dialog. The picked position is stored in the manager and the load runs again, which first
 * removes the old tabs.
 */
package de.calbetor.fussballclub;

import adapter.MannschaftenAdapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.svlochhausen.R;

import fragments.LiveTickerFragment;
import fragments.MeinTeamFragment;
import fragments.NewsHolderFragment;
import fragments.StatistikFragment;

import java.io.IOException;

import logic.LogicCore;

import service.SimpleFootballManager;

/**
 * The launcher: loads the selected team's data and shows it on four tabs.
 */
public class MainActivity extends SherlockFragmentActivity implements ICallbackListener, ActionBar.TabListener {

	// the club app's project number at Google Cloud Messaging
	public static final String SENDER_ID = "0";

	/**
	 * TABS and SCREENS are parallel arrays: the tab at position i shows SCREENS[i], so both must
	 * keep the same length and order.
	 */
	private static final String[] TABS = { "News", "Team", "Statistik", "LiveTicker" };
	private static final Class<?>[] SCREENS = { NewsHolderFragment.class, MeinTeamFragment.class, StatistikFragment.class,
			LiveTickerFragment.class };

	/**
	 * Shown while a load runs and hidden in the callback on success and failure alike, so it never
	 * stays visible after a result.
	 */
	ProgressBar progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		progress = (ProgressBar) findViewById(R.id.progressBar1);

		// Registration blocks on the network, so it runs off the UI thread; on an IOException the
		// token field keeps whatever value it had.
		new Thread(new Runnable() {

			public void run() {
				try {
					SimpleFootballManager.currentPushToken = GoogleCloudMessaging.getInstance(MainActivity.this).register(SENDER_ID);
					Log.i("MainActivity", "GCM token " + SimpleFootballManager.currentPushToken);
				} catch (IOException e) {
					Log.e("MainActivity", "GCM registration failed", e);
				}
			}
		}).start();

		loadTeam();
	}

	/**
	 * The account id comes from a string resource parsed as an int; a non-numeric value throws
	 * NumberFormatException.
	 */
	private int getAccountId() {
		return Integer.parseInt(getString(R.string.app_team_id));
	}

	private void loadTeam() {
		progress.setVisibility(View.VISIBLE);
		// Without this, each reload would add four more tabs, because showScreens appends to
		// whatever the bar already holds.
		getSupportActionBar().removeAllTabs();
		LogicCore.getInstance().GetInitialDatasetWithTeams(getAccountId(), SimpleFootballManager.UDID, this);
	}

	@Override
	public void callback(final BaseLogic.LogicResultArgs args) {
		// The logic may report from another thread, so the view and toast work is posted to the UI
		// thread.
		runOnUiThread(new Runnable() {

			public void run() {
				progress.setVisibility(View.GONE);
				if (args.success) {
					showScreens();
				} else {
					Toast.makeText(MainActivity.this, "Die Daten konnten nicht geladen werden", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	private void showScreens() {
		ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		for (String name : TABS) {
			bar.addTab(bar.newTab().setText(name).setTabListener(this));
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// a new screen each time: a fragment with child fragments can't be added again
		ft.replace(R.id.container, Fragment.instantiate(this, SCREENS[tab.getPosition()].getName()));
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Mannschaft w\u00e4hlen");
		return true;
	}

	/**
	 * The team chooser: lists the club's teams, the picked one is loaded.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any menu item opens the chooser; onCreateOptionsMenu adds just one.
		LogicCore.getInstance().GetAppMannschaften(getAccountId(), new ICallbackListener() {

			public void callback(final BaseLogic.LogicResultArgs args) {
				runOnUiThread(new Runnable() {

					public void run() {
						if (!args.success) {
							Toast.makeText(MainActivity.this, "Die Mannschaften konnten nicht geladen werden", Toast.LENGTH_LONG).show();
							return;
						}
						new AlertDialog.Builder(MainActivity.this).setTitle("Mannschaft w\u00e4hlen")
								.setAdapter(new MannschaftenAdapter(SimpleFootballManager.appTeams, MainActivity.this),
										new DialogInterface.OnClickListener() {

											public void onClick(DialogInterface dialog, int position) {
												// The tapped list position is stored in the manager,
												// then loadTeam clears the tabs and runs the initial
												// load again.
												SimpleFootballManager.selectedTeamPosition = position;
												loadTeam();
											}
										}).show();
					}
				});
			}
		});
		return true;
	}
}
