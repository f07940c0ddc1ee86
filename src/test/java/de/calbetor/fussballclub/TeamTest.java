/*
 * Tests of the team tab, the second tab (index 1). It shows the club's data and the squad. A tap
 * on a squad row shows a premium toast and starts nothing while the account is basic. After
 * settings with account type 2 are loaded, the same tap opens the player's detail screen.
 */
package de.calbetor.fussballclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import service.SimpleFootballManager;

public class TeamTest extends AppTestBase {

	@Test
	public void aBasicAccountGetsThePremiumToastOnASquadTap() {
		MainActivity app = startApp();
		View team = showTab(app, 1);
		assertTrue(texts(team).containsAll(List.of("Gr\u00fcndungsjahr: 1950", "Mitglieder: 100", "Vereinsfarben: Rot", "Max Tor", "Sturm", "9")));

		ListView squad = (ListView) team.findViewById(R.id.listView1);
		// Position 1 is the row that opens "Max Tor" in the premium test.
		squad.performItemClick(null, 1, 0);
		assertEquals("Diese Funktion steht ab der Premium Version zur Verf\u00fcgung", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aPremiumAccountOpensThePlayer() {
		MainActivity app = startApp();
		// The settings arrive later, so the wait on fkAccountTyp has to pass before the tab is
		// shown and tapped.
		LogicCore.getInstance().GetSettings(2, null);
		waitFor(() -> SimpleFootballManager.settings.getFkAccountTyp() == 2);
		View team = showTab(app, 1);

		((ListView) team.findViewById(R.id.listView1)).performItemClick(null, 1, 0);
		PlayerDetailActivity player = startedActivity(app, PlayerDetailActivity.class);
		assertEquals(List.of("Max Tor", "R\u00fcckennummer: 9", "Sturm", "Tore: 3\nVorlagen: 1\nGelbe Karten: 2\nRote Karten: 0"),
				texts(player.findViewById(android.R.id.content)));
	}
}
