/*
 * Tests of the statistics tab, the third tab (index 2). The league table lists place, name, games
 * and points for each team and underlines only the own team. The scorer list opens the player's
 * detail screen. The fixtures list starts scrolled to the next game, and only some of its games
 * open a live ticker.
 */
package de.calbetor.fussballclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

import de.calbetor.fussballclub.svlochhausen.R;

public class StatistikTest extends AppTestBase {

	@Test
	public void theTableFromTheBackendRanksTheLeagueAndUnderlinesTheOwnTeam() {
		View statistik = showTab(startApp(), 2);
		ListView table = (ListView) statistik.findViewById(R.id.listView_tabelle);

		assertEquals(List.of("1.", "SC Gast", "5", "13", "2.", "FC Test", "5", "10", "3.", "FC Test II", "5", "10"), texts(table));
		// Each table row holds four TextViews, so index 1 is "SC Gast" and index 5 is "FC Test",
		// the own team.
		assertEquals(0, underlined(table, 1));
		assertEquals(Paint.UNDERLINE_TEXT_FLAG, underlined(table, 5));
	}

	private int underlined(ListView table, int text) {
		// Masking leaves either 0 or UNDERLINE_TEXT_FLAG, which the asserts compare against.
		return find(table, TextView.class).get(text).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG;
	}

	@Test
	public void theScorersOpenThePlayer() {
		MainActivity app = startApp();
		ListView scorers = (ListView) showTab(app, 2).findViewById(R.id.listView_scorrer);
		assertEquals(List.of("Jan Krank", "5 Tore | 0 Vorlagen", "Max Tor", "3 Tore | 1 Vorlagen"), texts(scorers));

		// Position 0 is "Jan Krank", the top scorer, whose name the player screen must show.
		scorers.performItemClick(null, 0, 0);
		PlayerDetailActivity player = startedActivity(app, PlayerDetailActivity.class);
		assertTrue(texts(player.findViewById(android.R.id.content)).contains("Jan Krank"));
	}

	@Test
	public void theFixturesShowResultsAndAGameWithSpielverlaufOpensItsTicker() {
		MainActivity app = startApp();
		ListView games = (ListView) showTab(app, 2).findViewById(R.id.listView_spiele);
		// scrolled to the next game
		assertEquals(2, games.getFirstVisiblePosition());
		assertEquals(List.of("01.12.2026 15:00 Uhr", "FC Test", "- : - ", "SC Gast"), texts(games).subList(0, 4));
		// getView builds row 0 fresh from the adapter, which reaches a played game that is not on
		// screen.
		View played = games.getAdapter().getView(0, null, games);
		assertEquals("2 : 1", ((TextView) played.findViewById(R.id.tx_ergebnis)).getText());

		games.performItemClick(null, 0, 0);
		// The game at position 0 starts nothing, while the one at position 3 starts the ticker.
		assertNull(shadowOf(app).getNextStartedActivity());
		games.performItemClick(null, 3, 0);
		LiveTickerDetailActitiy ticker = startedActivity(app, LiveTickerDetailActitiy.class);
		// Nine texts means a header of three (home, score, away) plus two entries of three
		// (minute, type, text).
		waitFor(() -> texts(ticker.findViewById(android.R.id.content)).size() == 9);
		assertEquals(List.of("SC Gast", "0 : 1", "FC Test", "1.", "Anpfiff", "Los geht's", "30.", "Tor", "0 : 1 durch Max Tor"),
				texts(ticker.findViewById(android.R.id.content)));
	}
}
