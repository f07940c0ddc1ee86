/*
 * Wraps each endpoint of the football app backend in a static method that takes plain ids or
 * tokens and returns typed model objects. Every method builds its own NetworkManager typed to the
 * expected result, adds its arguments as name-value pairs, calls createRequest with the endpoint
 * URL and then GetList with the matching model class, so calls share no state. Methods that return
 * one record take the first element of that list, and one of them parses the record's message as a
 * number. All methods declare IllegalStateException and IOException and pass them to the caller
 * without catching.
 */
package service;

import core.NetworkManager;

import java.io.IOException;

import bravorio.AdminSettings;
import bravorio.Image;

import sellarix.Impressum;
import sellarix.JsonResponse;
import sellarix.LiveTicker;
import sellarix.Mannschaft;
import sellarix.News;
import sellarix.NewsLike;
import sellarix.Player;
import sellarix.Settings;
import sellarix.Spieltag;
import sellarix.Sponsor;

import util.OptimizedList;

/**
 * Has no fields and only static methods, so it is used without creating an instance.
 */
public class TableApi {

	/**
	 * Fetches the squad from getKader1.php, sending the team id under the key "id"; string
	 * concatenation turns the int into text, so 17 is sent as "17".
	 */
	public static OptimizedList<Player> GetPlayers(int MannschaftsId)
			throws IllegalStateException, IOException {

		System.out.println("Send Request getKader1.php");
		NetworkManager<Player> nm = new NetworkManager<Player>();

		nm.addBasicNameValuePair("id", MannschaftsId + "");

		// The pair is added before createRequest, and every method here keeps that order; GetList
		// with the model class is always the last call and yields the result.
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getKader1.php");

		return nm.GetList(Player.class);

	}

	/**
	 * Same shape as GetPlayers, with the team id as "id", but reads the result as News records
	 * from getNews.php.
	 */
	public static OptimizedList<News> GetNews(int MannschaftsId)
			throws IllegalStateException, IOException {

		System.out.println("Send Request getNews.php");
		NetworkManager<News> nm = new NetworkManager<News>();

		nm.addBasicNameValuePair("id", MannschaftsId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getNews.php");

		return nm.GetList(News.class);

	}

	/**
	 * Uses the admin path and sends the id under "accountId", unlike the team lookups, which use
	 * "id".
	 */
	public static OptimizedList<AdminSettings> GetAdminSettings(int accountId)
			throws IllegalStateException, IOException {
		System.out.println("Send Request getAdminSettings.php");
		NetworkManager<AdminSettings> nm = new NetworkManager<AdminSettings>();
		nm.addBasicNameValuePair("accountId", accountId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/admin/getAdminSettings.php");

		return nm.GetList(AdminSettings.class);
	}

	/**
	 * The key is "spieltagsId", with an s, while GetOneLiveTickerSpiel sends "spieltagId"; each
	 * key must match what its endpoint reads.
	 */
	public static OptimizedList<LiveTicker> GetLiveTickers(int spieltagsId)
			throws IllegalStateException, IOException {
		System.out.println("Send Request getAllLiveTickerDetails.php");
		NetworkManager<LiveTicker> nm = new NetworkManager<LiveTicker>();
		nm.addBasicNameValuePair("spieltagsId", spieltagsId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getAllLiveTickerDetails.php");

		return nm.GetList(LiveTicker.class);
	}

	/**
	 * Returns one Settings object rather than a list.
	 */
	public static Settings GetSettings(int AccountId)
			throws IllegalStateException, IOException {
		System.out.println("Send Request getSettings.php");
		NetworkManager<Settings> nm = new NetworkManager<Settings>();
		nm.addBasicNameValuePair("accountId", AccountId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getSettings.php");

		// Only the first element of the list is returned; any further records are dropped.
		return nm.GetList(Settings.class).get(0);
	}

	/**
	 * Sends the team id as "id" and reads Spieltag records from getSpieleVonSpieltag_0.php.
	 */
	public static OptimizedList<Spieltag> GetSpieleVonSpieltag(int MannschaftsId)
			throws IllegalStateException, IOException {
		System.out.println("Send Request getSpieleVonSpieltag_0.php");
		NetworkManager<Spieltag> nm = new NetworkManager<Spieltag>();
		nm.addBasicNameValuePair("id", MannschaftsId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getSpieleVonSpieltag_0.php");

		return nm.GetList(Spieltag.class);
	}

	/**
	 * Returns Player records like GetPlayers, but from the injured-players endpoint.
	 */
	public static OptimizedList<Player> GetVerletzteSpieler(int MannschaftsId)
			throws IllegalStateException, IOException {
		System.out.println("Send Request getVerletzteSpieler.php");
		NetworkManager<Player> nm = new NetworkManager<Player>();
		nm.addBasicNameValuePair("id", MannschaftsId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getVerletzteSpieler.php");

		return nm.GetList(Player.class);
	}

	/**
	 * Also maps its result to Player, so scorer data arrives in the same model class as the squad.
	 */
	public static OptimizedList<Player> GetScorrerList(int MannschaftsId)
			throws IllegalStateException, IOException {
		System.out.println("Send Request getScorrerList4.php");
		NetworkManager<Player> nm = new NetworkManager<Player>();
		nm.addBasicNameValuePair("id", MannschaftsId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getScorrerList4.php");

		return nm.GetList(Player.class);
	}

	/**
	 * Sends two pairs, the team id as "id" and the account id as "accountId"; for ids 5 and 2 the
	 * request carries id=5 and accountId=2.
	 */
	public static OptimizedList<Spieltag> GetSpieltage(int MannschaftsId,
			int accountId) throws IllegalStateException, IOException {
		System.out.println("Send Request getAllSpiele.php");
		NetworkManager<Spieltag> nm = new NetworkManager<Spieltag>();
		nm.addBasicNameValuePair("id", MannschaftsId + "");
		nm.addBasicNameValuePair("accountId", accountId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getAllSpiele.php");

		return nm.GetList(Spieltag.class);
	}

	/**
	 * Takes the same two pairs as GetSpieltage but targets the live-ticker games endpoint.
	 */
	public static OptimizedList<Spieltag> GetLiveTickerSpiele(int MannschaftsId,
			int accountId) throws IllegalStateException, IOException {

		System.out.println("Send Request getAllLiveTickerSpiele.php");

		NetworkManager<Spieltag> nm = new NetworkManager<Spieltag>();
		nm.addBasicNameValuePair("id", MannschaftsId + "");
		nm.addBasicNameValuePair("accountId", accountId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getAllLiveTickerSpiele.php");

		return nm.GetList(Spieltag.class);
	}

	/**
	 * Returns the first Spieltag of the list for a single game id.
	 */
	public static Spieltag GetOneLiveTickerSpiel(int spieltagId)
			throws IllegalStateException, IOException {
		System.out.println("Send Request getOneLiveTickerSpiel.php");

		NetworkManager<Spieltag> nm = new NetworkManager<Spieltag>();
		nm.addBasicNameValuePair("spieltagId", spieltagId+"");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getOneLiveTickerSpiel.php");

		return nm.GetList(Spieltag.class).get(0);
	}

	/**
	 * Reads the team record as a list and keeps only its first element.
	 */
	public static Mannschaft GetMannschaft(int MannschaftsId)
			throws IllegalStateException, IOException {

		System.out.println("Send Request getAppMannschaft_0_3.php");
		NetworkManager<Mannschaft> nm = new NetworkManager<Mannschaft>();
		nm.addBasicNameValuePair("id", MannschaftsId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getAppMannschaft_0_3.php");

		return nm.GetList(Mannschaft.class).get(0);
	}

	/**
	 * Uses getTabelleInLigaVon.php; GetLigaTabelle below sends the same "id" pair to a different
	 * endpoint.
	 */
	public static OptimizedList<Mannschaft> GetTabelle(int MannschaftsId)
			throws IllegalStateException, IOException {

		System.out.println("Send Request getTabelleInLigaVon.php");

		NetworkManager<Mannschaft> nm = new NetworkManager<Mannschaft>();
		nm.addBasicNameValuePair("id", MannschaftsId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getTabelleInLigaVon.php");

		return nm.GetList(Mannschaft.class);
	}

	/**
	 * The parameter is an account id, yet it is sent under the key "id", the same key the team
	 * lookups use.
	 */
	public static OptimizedList<Mannschaft> GetAppMannschaften(int accountId)
			throws IllegalStateException, IOException {

		System.out.println("Send Request getAppMannschaften6.php");
		NetworkManager<Mannschaft> nm = new NetworkManager<Mannschaft>();
		nm.addBasicNameValuePair("id", accountId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getAppMannschaften6.php");

		return nm.GetList(Mannschaft.class);
	}

	/**
	 * Sends the device type, token and team id as given, with no conversion, and returns the first
	 * JsonResponse.
	 */
	public static JsonResponse RegisterPush(String deviceTyp, String token, String teamId) throws IllegalStateException, IOException {

		NetworkManager<JsonResponse> nm = new NetworkManager<JsonResponse>();
		nm.addBasicNameValuePair("device_type", deviceTyp);
		nm.addBasicNameValuePair("device", token);
		nm.addBasicNameValuePair("fkTeamId", teamId);

		// Prints the same text as RegisterNewsPush, so the console alone does not tell the two
		// calls apart.
		System.out.println("send register 2");

		nm.createRequest("http://backend.teamdata.example/fussball_app_api/notification/register_smartphone.php");
		return nm.GetList(JsonResponse.class).get(0);
	}

	/**
	 * Takes the same three pairs as RegisterPush but posts them to the news notification path.
	 */
	public static JsonResponse RegisterNewsPush(String deviceTyp, String token, String teamId) throws IllegalStateException, IOException {

		NetworkManager<JsonResponse> nm = new NetworkManager<JsonResponse>();
		nm.addBasicNameValuePair("device_type", deviceTyp);
		nm.addBasicNameValuePair("device", token);
		nm.addBasicNameValuePair("fkTeamId", teamId);

		System.out.println("send register 2");

		nm.createRequest("http://backend.teamdata.example/fussball_app_api/notification/register_news_smartphone.php");
		return nm.GetList(JsonResponse.class).get(0);
	}

	/**
	 * Needs no device type; only the token and team id identify the registration to remove.
	 */
	public static JsonResponse UnregisterPush(String token, String teamId) throws IllegalStateException, IOException {
		NetworkManager<JsonResponse> nm = new NetworkManager<JsonResponse>();
		nm.addBasicNameValuePair("device", token);
		nm.addBasicNameValuePair("fkTeamId", teamId);

		nm.createRequest("http://backend.teamdata.example/fussball_app_api/notification/unregister_smartphone.php");
		return nm.GetList(JsonResponse.class).get(0);
	}

	/**
	 * Mirrors UnregisterPush for the news notification path.
	 */
	public static JsonResponse UnregisterNewsPush(String token, String teamId) throws IllegalStateException, IOException {
		NetworkManager<JsonResponse> nm = new NetworkManager<JsonResponse>();
		nm.addBasicNameValuePair("device", token);
		nm.addBasicNameValuePair("fkTeamId", teamId);

		nm.createRequest("http://backend.teamdata.example/fussball_app_api/notification/unregister_news_smartphone.php");
		return nm.GetList(JsonResponse.class).get(0);
	}
	
	/**
	 * Returns the count by parsing the message of the first response with Integer.parseInt, so
	 * "12" gives 12, while a null, empty or non-numeric message throws NumberFormatException,
	 * which is unchecked and not among the declared exceptions.
	 */
	public static int getRegisteredLiveTickerUsersCount(int teamId) throws IllegalStateException, IOException {
		NetworkManager<JsonResponse> nm = new NetworkManager<JsonResponse>();
		nm.addBasicNameValuePair("fkTeamId", teamId+"");

		nm.createRequest("http://backend.teamdata.example/fussball_app_api/countRegisteredUserByTeam.php");
		// the server sends the count as the response message
		return Integer.parseInt(nm.GetList(JsonResponse.class).get(0).getMessage());
	}

	/**
	 * Records a like for one news item by device token, sending the news id under "fkNews" and the
	 * token under "deviceToken".
	 */
	public static JsonResponse SendSaveNewsAsLiked(String deviceToken, int fkNews) throws IllegalStateException, IOException {
		NetworkManager<JsonResponse> nm = new NetworkManager<JsonResponse>();
		nm.addBasicNameValuePair("fkNews", fkNews + "");
		nm.addBasicNameValuePair("deviceToken", deviceToken);
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/saveNewsLike.php");
		return nm.GetList(JsonResponse.class).get(0);
	}

	/**
	 * Looks up likes by device token alone, the same token SendSaveNewsAsLiked sends.
	 */
	public static OptimizedList<NewsLike> GetNewsLikes(String deviceToken) throws IllegalStateException, IOException {
		NetworkManager<NewsLike> nm = new NetworkManager<NewsLike>();
		nm.addBasicNameValuePair("deviceToken", deviceToken);
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getNewsLikes.php");
		return nm.GetList(NewsLike.class);
	}
	
	/**
	 * Sends the account id under "id" and returns the first Impressum record.
	 */
	public static Impressum GetImpressum(int accountId) throws IllegalStateException, IOException {
		NetworkManager<Impressum> nm = new NetworkManager<Impressum>();
		nm.addBasicNameValuePair("id",accountId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getImpressum.php");
		return nm.GetList(Impressum.class).get(0);
	}

	/**
	 * The printed text names a slightly different file than the URL, so search logs by the printed
	 * text, not by the URL.
	 */
	public static OptimizedList<Mannschaft> GetLigaTabelle(int MannschaftsId)
			throws IllegalStateException, IOException {
		System.out.println("Send Request getLigaTabellInLigaVon.php");

		NetworkManager<Mannschaft> nm = new NetworkManager<Mannschaft>();
		nm.addBasicNameValuePair("id", MannschaftsId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getLigaTabelleInLigaVon.php");

		return nm.GetList(Mannschaft.class);
	}

	/**
	 * Pages through news images; for team 3 and page 2 the request carries teamId=3 and page=2,
	 * and the page value is passed through unchanged.
	 */
	public static OptimizedList<Image> GetNewsImages(int mannschaftId, int page) throws IllegalStateException, IOException {
		NetworkManager<Image> nm = new NetworkManager<Image>();
		nm.addBasicNameValuePair("teamId", mannschaftId + "");
		nm.addBasicNameValuePair("page", page + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getNewsImages.php");

		return nm.GetList(Image.class);
	}

	/**
	 * Fetches one news item by "newsId" and returns the first record of the list.
	 */
	public static News GetOneNews(int newsId) throws IllegalStateException, IOException {
		NetworkManager<News> nm = new NetworkManager<News>();
		nm.addBasicNameValuePair("newsId", newsId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getOneNews.php");

		return nm.GetList(News.class).get(0);
	}

	/**
	 * Sends the account id under "fkAccount", a key no other method here uses.
	 */
	public static OptimizedList<Sponsor> GetAppSponsoren(int accountId) throws IllegalStateException, IOException {
		NetworkManager<Sponsor> nm = new NetworkManager<Sponsor>();
		nm.addBasicNameValuePair("fkAccount", accountId + "");
		nm.createRequest("http://backend.teamdata.example/fussball_app_api/getSponsoren.php");

		return nm.GetList(Sponsor.class);
	}
}
