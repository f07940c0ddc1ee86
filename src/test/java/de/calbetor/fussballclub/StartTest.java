/*
 * Tests of the app's first screen and its settings. They check the tab titles, and that the
 * selected team's news shows in order while another team's news is left out. Picking another team
 * in the menu's chooser switches myTeam and rebuilds the four tabs. A stopped backend yields an
 * error toast and no tabs. Declining the push prompt is kept in LocalStorage, so a restarted
 * manager shows no prompt.
 */
package de.calbetor.fussballclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.calbetor.fussballclub.svlochhausen.R;

import service.SimpleFootballManager;

import storage.LocalStorage;

public class StartTest extends AppTestBase {

	@Test
	public void startShowsTheSelectedTeamsNewsOnTheFirstOfFourScreens() {
		MainActivity app = startApp();

		assertEquals("News", app.getSupportActionBar().getTabAt(0).getText());
		assertEquals("LiveTicker", app.getSupportActionBar().getTabAt(3).getText());
		List<String> texts = texts(app.findViewById(R.id.container));
		// indexOf puts "Neuer Trainer" ahead of "Sieg zum Auftakt" on the screen.
		assertTrue(texts.indexOf("Neuer Trainer") < texts.indexOf("Sieg zum Auftakt"));
		assertTrue(texts.contains("5 Personen gef\u00e4llt das"));
		assertFalse(texts.contains("Die Zweite startet"));
	}

	@Test
	public void teamChooserSwitchesTheScreensToThePickedTeam() {
		MainActivity app = startApp();
		// The dialog shown at start is the push prompt. It is kept so the wait below can tell when
		// the chooser has replaced it.
		AlertDialog pushPrompt = ShadowAlertDialog.getLatestAlertDialog();

		shadowOf(app).clickMenuItem(0);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != pushPrompt);
		ListView teams = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// The list fills later. Each of the three rows gives two texts, a name and a league, hence
		// six strings.
		waitFor(() -> teams.getChildCount() == 3);
		assertEquals(List.of("FC Test", "Kreisliga", "FC Test II", "Kreisliga", "FC Test III", "B-Klasse"), texts(teams));

		// Position 1 is "FC Test II". The wait then requires both myTeam id 2 and the four tabs to
		// be rebuilt.
		teams.performItemClick(teams.getChildAt(1), 1, 0);
		waitFor(() -> SimpleFootballManager.myTeam.getId() == 2 && app.getSupportActionBar().getTabCount() == 4);
		List<String> texts = texts(showTab(app, 0));
		assertTrue(texts.contains("Die Zweite startet"));
		assertFalse(texts.contains("Neuer Trainer"));
	}

	@Test
	public void failedLoadSaysSo() {
		backend.stop();
		// The activity is built directly instead of through startApp, because the load is expected
		// to fail.
		MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();

		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Die Daten konnten nicht geladen werden", ShadowToast.getTextOfLatestToast());
		assertEquals(0, app.getSupportActionBar().getTabCount());
	}

	@Test
	public void noThanksToThePushPromptIsRememberedForTheTeam() {
		startApp();
		AlertDialog pushPrompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(pushPrompt.isShowing());

		pushPrompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		// a new start of the app reads the saved settings
		SimpleFootballManager.init(new LocalStorage(), SimpleFootballManager.UDID);
		// news and the shadow dialog record are cleared. The second start then depends only on the
		// settings read by init, and a new prompt would show up as the latest dialog.
		SimpleFootballManager.news = null;
		ShadowAlertDialog.reset();
		startApp();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
