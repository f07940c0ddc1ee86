/*
 * Exercises the live ticker tab. Its switch registers the device with the backend and saves the
 * team setting. A later visit shows the switch still on and lists the games, a tap opens the
 * detail screen, and switching off undoes the registration. A second test starts on the third
 * team, where no game is running.
 */
package de.calbetor.fussballclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import java.util.List;

import org.junit.Test;

import de.calbetor.fussballclub.svlochhausen.R;

import service.SimpleFootballManager;
import service.TableApi;

public class LiveTickerTest extends AppTestBase {

	@Test
	public void theSwitchRegistersForTheTickerListsItsGamesAndUnregisters() throws Exception {
		MainActivity app = startApp();
		View ticker = showTab(app, 3);
		assertTrue(texts(ticker).contains("LiveTicker ist nicht aktiviert"));

		((Switch) ticker.findViewById(R.id.switch1)).setChecked(true);
		waitForBackgroundWork();
		assertEquals(1, TableApi.getRegisteredLiveTickerUsersCount(1));
		assertTrue(SimpleFootballManager.getSettingsByTeamId(1).isLiveTickerActive());

		// Leaving and coming back makes onTabSelected build a new fragment, which has to restore
		// the switch from the saved setting.
		showTab(app, 0);
		ticker = showTab(app, 3);
		// the restored switch loads the games a second time; both loads are to be done
		waitForBackgroundWork();
		assertTrue(((Switch) ticker.findViewById(R.id.switch1)).isChecked());
		ListView games = (ListView) ticker.findViewById(R.id.listView1);
		assertEquals(List.of("Anpfiff: 01.12.2026 15:00 Uhr", "FC Test - SC Gast", "jetzt Live",
				"Anpfiff: 14.03.2099 15:00 Uhr", "SC Gast - FC Test", "1 aktive User"), texts(games));

		// The tap at position 1 opens the detail screen and makes game id 3 the current one.
		games.performItemClick(null, 1, 0);
		startedActivity(app, LiveTickerDetailActitiy.class);
		assertEquals(3, SimpleFootballManager.currentLiveTickerSpieltag.getId());

		((Switch) ticker.findViewById(R.id.switch1)).setChecked(false);
		waitForBackgroundWork();
		assertEquals(0, TableApi.getRegisteredLiveTickerUsersCount(1));
		assertFalse(SimpleFootballManager.getSettingsByTeamId(1).isLiveTickerActive());
		assertTrue(texts(ticker).contains("LiveTicker ist nicht aktiviert"));
	}

	@Test
	public void saysSoWhenNoGameRuns() {
		// The third entry of the team list, set before the app makes its first load.
		SimpleFootballManager.selectedTeamPosition = 2;
		View ticker = showTab(startApp(), 3);

		((Switch) ticker.findViewById(R.id.switch1)).setChecked(true);
		waitForLoads(ticker);
		assertTrue(texts(ticker).contains("Es l\u00e4uft gerade kein Spiel"));
	}
}
