/*
 * Asks LogicCore for the ticker of one game, using the livetickerId, teamId and accountId extras
 * (each 0 when missing). When the result comes back, it shows both team names, the score and the
 * ticker entries. callback hands its work to runOnUiThread because it changes views. The shown
 * data is read from SimpleFootballManager's currentLiveTickerSpieltag and
 * liveTickerDetailsOfCurrentGame, which a successful load must have filled.
 */
package de.calbetor.fussballclub;

import adapter.LiveTickerDetailsAdapter;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import sellarix.Spieltag;

import service.SimpleFootballManager;

/**
 * The ticker entries of one game
 */
public class LiveTickerDetailActitiy extends SherlockActivity implements ICallbackListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_ticker_detail);

		LogicCore.getInstance().GetLiveTickerDetails(getIntent().getIntExtra("livetickerId", 0),
				getIntent().getIntExtra("teamId", 0), getIntent().getIntExtra("accountId", 0), this);
	}

	@Override
	public void callback(final BaseLogic.LogicResultArgs args) {
		runOnUiThread(new Runnable() {

			public void run() {
				// On failure only a toast appears, and the views stay empty.
				if (!args.success) {
					Toast.makeText(LiveTickerDetailActitiy.this, "Der LiveTicker konnte nicht geladen werden", Toast.LENGTH_LONG).show();
					return;
				}
				// Both names are looked up by the game's home and opponent team ids, and the score
				// is shown like "2 : 1".
				Spieltag spiel = SimpleFootballManager.currentLiveTickerSpieltag;
				((TextView) findViewById(R.id.tx_heim)).setText(SimpleFootballManager.getTeamById(spiel.getFkHeimMannschaft()).getName());
				((TextView) findViewById(R.id.tx_gast)).setText(SimpleFootballManager.getTeamById(spiel.getFkGegnerMannschaft()).getName());
				((TextView) findViewById(R.id.tx_ergebnis)).setText(spiel.getTore_heim() + " : " + spiel.getTore_gast());

				ListView list = (ListView) findViewById(R.id.listView1);
				list.setAdapter(new LiveTickerDetailsAdapter(SimpleFootballManager.liveTickerDetailsOfCurrentGame, LiveTickerDetailActitiy.this));
			}
		});
	}
}
