/*
 * Drives LogicCore, the logic classes, HTML_Parser and TableApi against a BackendServer started
 * for each test from test-data.json, with backend.url pointing at it. Each test gets its own
 * storage folder and a fresh SimpleFootballManager.init, so saved files and settings start empty.
 * The call helper turns a callback into a return value. It also checks that a run finishes exactly
 * once, the rule BaseLogic.finish keeps.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import backend.BackendServer;

import logic.GetSpieleVonSpieltag;
import logic.GetVerletzteSpieler;
import logic.LogicCore;

import sellarix.Mannschaft;
import sellarix.Player;

import service.SimpleFootballManager;
import service.TableApi;

import storage.LocalStorage;
import storage.Storage;
import storage.UserSettings;

/**
 * The core's calls against the backend replacement, as the app makes them
 */
public class CoreTest {

	private BackendServer backend;
	private LogicCore core = LogicCore.getInstance();

	@Before
	public void start() throws Exception {
		backend = BackendServer.start("src/test/resources/test-data.json", 0);
		System.setProperty("backend.url", backend.getUrl());
		// The nanoTime suffix gives each test a folder of its own, so files saved by one test
		// cannot be read by the next.
		Storage.folder_name = "core-test-" + System.nanoTime();
		SimpleFootballManager.init(new LocalStorage(), "core-device");
	}

	@After
	public void stop() {
		backend.stop();
	}

	/**
	 * Runs a call and returns its one result
	 */
	private BaseLogic.LogicResultArgs call(Consumer<ICallbackListener> call) throws InterruptedException {
		// A blocking queue is used because the logic may call back from another thread.
		BlockingQueue<BaseLogic.LogicResultArgs> results = new LinkedBlockingQueue<BaseLogic.LogicResultArgs>();
		call.accept(results::add);
		// If nothing arrives within ten seconds this is null, and the caller's .success then fails
		// with a NullPointerException.
		BaseLogic.LogicResultArgs result = results.poll(10, TimeUnit.SECONDS);
		// The extra 300 ms wait catches a second finish, which BaseLogic must have dropped.
		assertNull("a second result", results.poll(300, TimeUnit.MILLISECONDS));
		return result;
	}

	@Test
	public void theInitialDatasetFillsTheManagerAndTheSettingsSurviveARestart() throws Exception {
		assertTrue(call(cb -> core.GetInitialDatasetWithTeams(1, "core-device", cb)).success);

		assertEquals("FC Test", SimpleFootballManager.myTeam.getName());
		assertEquals(List.of(2, 1), List.of(SimpleFootballManager.news.get(0).getId(), SimpleFootballManager.news.get(1).getId()));
		assertEquals("SC Gast", SimpleFootballManager.tabelle.get(0).getName());
		assertEquals("Jan Krank", SimpleFootballManager.scorrerList.get(0).getFullName());
		assertEquals(3, SimpleFootballManager.players.size());
		assertEquals(7, SimpleFootballManager.spieltage.size());
		assertEquals("FC Test e.V.", SimpleFootballManager.impressum.getText());
		// After the load the news are also saved to storage under the key news_1.
		assertTrue(Storage.load("news_1").contains("Sieg zum Auftakt"));

		UserSettings settings = new UserSettings();
		settings.setTeamId(1);
		settings.setLiveTickerActive(true);
		SimpleFootballManager.addUserSettings(settings);
		SimpleFootballManager.storage.saveUserSettings();

		// Initialising again with a new LocalStorage reads the saved settings back: team 1 keeps
		// its live ticker flag, while team 2 had nothing saved and reports false.
		SimpleFootballManager.init(new LocalStorage(), "core-device");
		assertTrue(SimpleFootballManager.getSettingsByTeamId(1).isLiveTickerActive());
		assertFalse(SimpleFootballManager.getSettingsByTeamId(2).isLiveTickerActive());
		assertEquals(1, SimpleFootballManager.settings.getFkAccountTyp());
	}

	@Test
	public void theCoreCallsWithoutAScreenOfTheirOwn() throws Exception {
		assertTrue(call(cb -> core.GetSettings(1, cb)).success);
		assertEquals(0, SimpleFootballManager.settings.getIsFromFuPa());
		assertTrue(call(cb -> core.GetMannschaft(2, cb)).success);
		assertEquals("FC Test II", SimpleFootballManager.myTeam.getName());
		assertTrue(call(cb -> core.GetInitialDataset(2, 1, cb)).success);
		assertEquals("Ole Zweiter", SimpleFootballManager.players.get(0).getFullName());
		assertEquals("Die Zweite startet", SimpleFootballManager.news.get(0).getTitel());
		assertTrue(call(cb -> core.GetAdminSettings(1, cb)).success);
		assertEquals("Tor f\u00fcr [verein]", SimpleFootballManager.adminSettings.get(0).getTitel_Push());
		assertTrue(call(cb -> core.GetImpressum(1, cb)).success);
		assertEquals("FC Test e.V.", SimpleFootballManager.impressum.getText());

		// Cleared first, so the null afterwards shows that loading a game's details does not make
		// that game the current one.
		SimpleFootballManager.currentLiveTickerSpieltag = null;
		assertTrue(call(cb -> core.GetLiveTickerDetails(3, cb)).success);
		assertEquals("Anpfiff", SimpleFootballManager.liveTickerDetailsOfCurrentGame.get(0).getTitel());
		assertNull(SimpleFootballManager.currentLiveTickerSpieltag);

		// These logic classes are constructed directly and run through the run helper.
		assertTrue(call(cb -> run(new GetSpieleVonSpieltag(1), cb)).success);
		assertEquals(List.of(7, 3, 4), SimpleFootballManager.getNext3Spieltage().stream().map(g -> g.getId()).toList());
		assertTrue(call(cb -> run(new GetVerletzteSpieler(1), cb)).success);
		assertEquals(List.of("Jan Krank"), SimpleFootballManager.verletzteSpieler.stream().map(Player::getFullName).toList());
	}

	/**
	 * The listener is added before execute because finish only tells the listeners registered by
	 * then; a run that finishes inside execute would otherwise be lost.
	 */
	private void run(BaseLogic logic, ICallbackListener cb) {
		logic.addListener(cb);
		logic.execute();
	}

	@Test
	public void aRunThatFailsReportsFailureOnce() throws Exception {
		// With the backend down every request fails, and each call must still report exactly one
		// failure.
		backend.stop();
		assertFalse(call(cb -> core.GetInitialDatasetWithTeams(1, "core-device", cb)).success);
		SimpleFootballManager.news = null;
		assertFalse(call(cb -> core.GetNews(1, "core-device", cb)).success);
		assertFalse(call(cb -> core.RegisterPush("Android", "core-device", "1", cb)).success);
	}

	@Test
	public void theLeagueTableFromTheFuPaPage() throws Exception {
		assertTrue(call(cb -> core.GetSettings(2, cb)).success);
		assertTrue(call(cb -> core.GetMannschaft(1, cb)).success);
		// Cleared so the table checked below can only come from this GetTabelle call.
		SimpleFootballManager.tabelle = null;

		assertTrue(call(cb -> core.GetTabelle(SimpleFootballManager.myTeam, cb)).success);
		// The first data row parses as place "1." to 1, games 5, goals "8:6" split into 8 scored
		// and 6 conceded, and points 13. The header row has no six td cells and is skipped, which
		// leaves three teams.
		Mannschaft first = SimpleFootballManager.tabelle.get(0);
		assertEquals(List.of(1, 5, 8, 6, 13), List.of(first.getPlatz(), first.getSpiele(), first.getGeschosseneTore(),
				first.getGefangeneTore(), first.getPunkte()));
		assertEquals("SC Gast", first.getName());
		// abs:src resolves the img source against the page URL, hence the backend address in
		// front; the second team has no img and gets an empty string.
		assertEquals(backend.getUrl() + "/fupa/gast.png", first.getLogoUrl());
		assertEquals("FC Test", SimpleFootballManager.tabelle.get(1).getName());
		assertEquals("", SimpleFootballManager.tabelle.get(1).getLogoUrl());
		assertEquals(3, SimpleFootballManager.tabelle.size());
	}

	@Test
	public void theBackendUrlSettingPointsTheCallsAtTheBackend() throws Exception {
		assertEquals(3, TableApi.GetPlayers(1).size());

		// The next request goes to the changed address, a path with nothing behind it, so it fails
		// with an IOException whose message starts with HTTP 404.
		System.setProperty("backend.url", backend.getUrl() + "/elsewhere");
		try {
			TableApi.GetPlayers(1);
			fail("no backend there");
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("HTTP 404"));
		}
	}
}
