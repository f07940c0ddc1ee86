/*
 * Holds shared state in public static fields: UDID and push token, storage objects, lists of
 * teams, Spieltag entries, players, news, sponsors and settings, plus the currently selected
 * items. init must run first: it sets storage and UDID, creates an ImageStorage and an empty
 * NewsImages list, and loads userSettings and settings from the LocalStorage. Other lists are not
 * set by this class, and each lookup walks its list, so that list must be assigned before the
 * call. The by-id getters and getSettingsByTeamId return a new empty object rather than null on a
 * miss.
 */
package service;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import bravorio.AdminSettings;
import bravorio.Image;

import sellarix.Impressum;
import sellarix.LiveTicker;
import sellarix.Mannschaft;
import sellarix.News;
import sellarix.NewsLike;
import sellarix.Player;
import sellarix.Settings;
import sellarix.Spieltag;
import sellarix.Sponsor;

import storage.ImageStorage;
import storage.LocalStorage;
import storage.UserSettings;

import util.OptimizedList;

public class SimpleFootballManager {

	public static String UDID;

	public static String currentPushToken;
	
	public static OptimizedList<Sponsor> sponsoren;

  public static ImageStorage imageStorage;
  
  public static LocalStorage storage;
  
  public static OptimizedList<LiveTicker> liveTickerDetailsOfCurrentGame;
  
  public static OptimizedList<UserSettings> userSettings;

	public static OptimizedList<Mannschaft> teams;

	public static OptimizedList<Spieltag> spieltage;

	public static OptimizedList<Spieltag> nextSpieltage;
	
	public static OptimizedList<Spieltag> liveTickerSpiele;

	public static OptimizedList<Player> players;

	public static OptimizedList<Player> verletzteSpieler;
	
	public static int registeredLiveTickerUser;

	public static OptimizedList<Image> NewsImages;

	public static int lastRefresh;
	
	public static int selectedTeamPosition;

	public static Settings settings;

	public static OptimizedList<News> news;

	public static OptimizedList<NewsLike> newsLikes;

	public static Impressum impressum;

	public static Mannschaft myTeam;

	public static OptimizedList<Player> scorrerList;

	public static OptimizedList<AdminSettings> adminSettings;

	public static OptimizedList<Mannschaft> tabelle;

	public static News currentNews;

	public static Image currentNewsImage;

	public static Sponsor currentSponsor;

	public static Player currentPlayer;

	public static OptimizedList<Mannschaft> gegnerTeams;

	public static OptimizedList<Mannschaft> appTeams;

	public static Spieltag currentLiveTickerSpieltag;

  public static String linkToParse_tabelle;

	public SimpleFootballManager() {
	}

	/**
	 * storage is assigned first because the two load calls below go through it.
	 */
	public static void init(LocalStorage lStorage, String udid) {
	  storage = lStorage;
	  imageStorage = new ImageStorage();
	  UDID = udid;
	  SimpleFootballManager.NewsImages = new OptimizedList<Image>(0);
	  SimpleFootballManager.userSettings = storage.loadUserSettings();
	  SimpleFootballManager.settings = storage.loadSettings();
	}

	/**
	 * Returns the first entry with that team id; the fallback UserSettings is not added to the
	 * list, so changes to it are kept only if passed to addUserSettings.
	 */
	public static UserSettings getSettingsByTeamId(int teamId) {
	  Iterator<UserSettings> iterator = SimpleFootballManager.userSettings.iterator();
	  while (iterator.hasNext()) {
	    UserSettings settings = iterator.next();
	    if (settings.getTeamId() == teamId) {
	      return settings;
	    }
	  }
	  return new UserSettings();
	}

	public static void addUserSettings(UserSettings settings) {
	  // A stored entry with the same team id is removed before appending, so re-adding a team's
	  // settings moves it to the end of the list.
	  for (int i = 0; i < SimpleFootballManager.userSettings.size(); i++) {
	    UserSettings temp = SimpleFootballManager.userSettings.get(i);
	    if (temp.getTeamId() == settings.getTeamId()) {
	      SimpleFootballManager.userSettings.remove(i);
	    }
	  }
	  SimpleFootballManager.userSettings.add(settings);
	}

	/**
	 * The scan does not stop at a match, so with duplicate ids the last one wins; with no match
	 * currentNews keeps its earlier value.
	 */
	public static void setCurrentNews(int newsId) {
	  Iterator<News> iterator = news.iterator();
    while (iterator.hasNext()) {
      News news2 = iterator.next();
      if (news2.getId() == newsId) {
        SimpleFootballManager.currentNews = news2;
      }
    }
  }

	public static Mannschaft getTeamById(int id) {
		Iterator<Mannschaft> iterator = SimpleFootballManager.teams.iterator();
		while (iterator.hasNext()) {
			Mannschaft mannschaft = iterator.next();
			if (mannschaft.getId() == id) {
				return mannschaft;
			}
		}
		// A miss yields a new Mannschaft, so it cannot be detected with a null check.
		return new Mannschaft();
	}

	public static Spieltag getSpieltagById(int id) {
	  Iterator<Spieltag> iterator = SimpleFootballManager.spieltage.iterator();
    while (iterator.hasNext()) {
      Spieltag spieltag = iterator.next();
      if (spieltag.getId() == id) {
        return spieltag;
      }
    }
		return new Spieltag();
	}

	public static Spieltag getLiveTickerSpieltagById(int id) {
		Iterator<Spieltag> iterator = SimpleFootballManager.liveTickerSpiele.iterator();
		while (iterator.hasNext()) {
			Spieltag spieltag = iterator.next();
			if (spieltag.getId() == id) {
				return spieltag;
			}
		}
		return new Spieltag();
	}

	/**
	 * Returns the index of the first Spieltag whose isFreigegeben() is false; an empty list or one
	 * where all are true also gives 0, indistinguishable from the first entry matching.
	 */
	public static int getCurrentSpieltagPosition() {
		for (int i = 0; i < SimpleFootballManager.spieltage.size(); i++) {
			Spieltag spieltag = SimpleFootballManager.spieltage.get(i);

			if (!spieltag.isFreigegeben()) {
				return i;
			}
		}
		return 0;
	}

	public static List<Spieltag> getNext3Spieltage() {
		List<Spieltag> tempSpieltage = new LinkedList<Spieltag>();

		// counter is min(size, 3): five entries give 3, two give 2; the result is a new
		// LinkedList, so adding to or removing from it leaves nextSpieltage unchanged.
		int counter = SimpleFootballManager.nextSpieltage.size() > 3 ? 3 : SimpleFootballManager.nextSpieltage
				.size();

		for (int i = 0; i < counter; i++) {
			tempSpieltage.add(SimpleFootballManager.nextSpieltage.get(i));
		}
		return tempSpieltage;
	}

	/**
	 * Adds one like to the news entry sharing currentNews's id; currentNews must be set, and since
	 * getNewsPos falls back to 0, a miss adds the like to the first entry.
	 */
	public static void updateNews() {
		int newsPos = getNewsPos();
		int tempLikes = SimpleFootballManager.news.get(newsPos).getLikes();
		tempLikes++;
		SimpleFootballManager.news.get(newsPos).setLikes(tempLikes);
	}

	private static int getNewsPos() {
		for (int i = 0; i < SimpleFootballManager.news.size(); i++) {
			if (SimpleFootballManager.currentNews.getId() == SimpleFootballManager.news.get(i).getId()) {
				return i;
			}
		}
		return 0;
	}

	public static Sponsor GetRandomSponsor() {
		Random random = new Random();
		int min = 0;
		// sponsoren must be non-empty, since size 0 makes the bound nextInt(0), which throws
		// IllegalArgumentException; with 4 sponsors the bound is 4 and randomNum lies in 0..3.
		int max = SimpleFootballManager.sponsoren.size() - 1;

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = random.nextInt((max - min) + 1) + min;

		return SimpleFootballManager.sponsoren.get(randomNum);
	}

}
