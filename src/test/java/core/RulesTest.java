/*
 * Checks model rules without a backend or Android: the push text built from LiveTickerAction
 * templates, which fixture counts as current and which three come next. It also checks offer times
 * against today's weekday, the split of a location's semicolon lists and a version's JSON. Each
 * test builds its objects by hand through small helpers.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import bravorio.AdminSettings;
import bravorio.LiveTickerAction;

import brivavo.Location;
import brivavo.Offer;
import brivavo.Version;

import sellarix.Mannschaft;
import sellarix.Player;
import sellarix.Spieltag;

import service.SimpleFootballManager;

import util.OptimizedList;

/**
 * The rules the screens and pushes rest on
 */
public class RulesTest {

	/**
	 * Builds an action whose templates hold every placeholder: minute 30, home SC Gast, away FC
	 * Test, score 0 to 1, and player Max Tor with the given id.
	 */
	private LiveTickerAction action(int adminSettingsId, int playerId) {
		AdminSettings settings = new AdminSettings();
		settings.setId(adminSettingsId);
		settings.setTitel_Push("[spieler] f\u00fcr [verein] in der [min] gegen [gast]");
		settings.setMessage_Push("[min]: [spieler] trifft zum [erg] ([heim] - [gast])");
		Player player = new Player();
		player.setId(playerId);
		player.setVorname("Max");
		player.setNachname("Tor");
		Mannschaft team = new Mannschaft();
		team.setName("FC Test");
		LiveTickerAction action = new LiveTickerAction();
		action.setAdminSettings(settings);
		action.setSpieler(player);
		action.setMannschaft(team);
		action.setSpielminute(30);
		action.setHeimMannschaft("SC Gast");
		action.setGastMannschaft("FC Test");
		action.setToreHeim(0);
		action.setToreGast(1);
		return action;
	}

	@Test
	public void liveTickerPushTitleAndMessage() {
		LiveTickerAction named = action(1, 7);
		assertEquals("Tor f\u00fcr FC Test in der 30. Minute gegen FC Test", named.getTitle());
		// In the message, [min] becomes "30. Minute", [spieler] the full name "Max Tor", [erg] "0
		// : 1", and [heim] and [gast] the home and away names.
		assertEquals("30. Minute: Max Tor trifft zum 0 : 1 (SC Gast - FC Test)", named.getMessage());

		// With player id -1, the admin settings ids 1, 2, 3 and 14 ignore the templates and give a
		// fixed name plus " für " and the team, for title and message alike.
		String[] withoutPlayer = { "Tor", "Gelbe Karte", "Rote Karte", "Gelb Rote Karte" };
		int[] ids = { 1, 2, 3, 14 };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(withoutPlayer[i] + " f\u00fcr FC Test", action(ids[i], -1).getTitle());
			assertEquals(withoutPlayer[i] + " f\u00fcr FC Test", action(ids[i], -1).getMessage());
		}
		// Id 5 without a player still fills the template but leaves [spieler] as it stands.
		assertEquals("30. Minute: [spieler] trifft zum 0 : 1 (SC Gast - FC Test)", action(5, -1).getMessage());
	}

	/**
	 * Ids equal list positions, so the expected ids and positions below can be read either way.
	 */
	private OptimizedList<Spieltag> games(int... freigegeben) {
		OptimizedList<Spieltag> games = new OptimizedList<Spieltag>(0);
		for (int i = 0; i < freigegeben.length; i++) {
			Spieltag game = new Spieltag();
			game.setId(i);
			game.setFreigegeben(freigegeben[i]);
			games.add(game);
		}
		return games;
	}

	@Test
	public void theCurrentFixtureAndTheNextThreeGames() {
		SimpleFootballManager.spieltage = games(1, 1, 0, 0);
		// Released, released, not, not gives position 2, the first game not released; when all are
		// released the answer falls back to 0.
		assertEquals(2, SimpleFootballManager.getCurrentSpieltagPosition());
		SimpleFootballManager.spieltage = games(1, 1);
		assertEquals(0, SimpleFootballManager.getCurrentSpieltagPosition());

		SimpleFootballManager.nextSpieltage = games(0, 0, 0, 0, 0);
		// Of five upcoming games the first three come back; with two, only those two.
		assertEquals(List.of(0, 1, 2), SimpleFootballManager.getNext3Spieltage().stream().map(Spieltag::getId).toList());
		SimpleFootballManager.nextSpieltage = games(0, 0);
		assertEquals(2, SimpleFootballManager.getNext3Spieltage().size());
	}

	private Offer offer(String start, String end, int wochentag) {
		Offer offer = new Offer();
		offer.setStartzeit(start);
		offer.setEndzeit(end);
		offer.setFkWochentag(wochentag);
		return offer;
	}

	@Test
	public void offerTiming() {
		// getValue counts Monday as 1 through Sunday as 7, the numbering fkWochentag uses. today %
		// 7 + 1 is tomorrow, wrapping 7 to 1.
		int today = LocalDate.now().getDayOfWeek().getValue();
		assertTrue(offer("18:00:00", "20:00:00", today).isToday());
		assertFalse(offer("18:00:00", "20:00:00", today % 7 + 1).isToday());

		Offer evening = offer("18:00:00", "20:30:00", today);
		assertEquals("18:00", evening.getStartTimeAsString());
		assertEquals("20:30", evening.getEndTimeAsString());
		// Offers compare by start time, so 17:00 sorts before 18:00.
		assertEquals(-1, offer("17:00:00", "19:00:00", today).compareTo(evening));
		assertEquals(1, evening.compareTo(offer("17:00:00", "19:00:00", today)));

		// over midnight it ends tomorrow
		assertTrue(offer("20:00:00", "02:00:00", today).isNowOrInFurute());
		// This offer ends one second after midnight, so it is over whenever the test runs later
		// than that.
		assertFalse(offer("00:00:00", "00:00:01", today).isNowOrInFurute());

		evening.setDrink(0);
		assertTrue(evening.isMeal());
		evening.setDrink(2);
		assertTrue(evening.isDrink());
	}

	@Test
	public void locationListsAndVersion() {
		Location location = new Location();
		// ";;" separates entries and ";" a key from its value, so "Mo;18-22 Uhr;;Di;Ruhetag" gives
		// two days.
		location.setOeffnungszeiten("Mo;18-22 Uhr;;Di;Ruhetag");
		location.setBeschreibung("K\u00fcche;bayerisch");
		assertEquals(Map.of("Mo", "18-22 Uhr", "Di", "Ruhetag"), location.getFormattedOeffnungszeiten());
		// The key set keeps the order in which the entries appear in the text.
		assertEquals(List.of("Mo", "Di"), List.copyOf(location.getFormattedOeffnungszeiten().keySet()));
		assertEquals(Map.of("K\u00fcche", "bayerisch"), location.getFormattedBeschreibung());

		Version version = new Version();
		version.setVersionsId(3);
		// The JSON is written with single quotes.
		assertEquals("{'versionsId':3}", version.toJsonString());
	}
}
