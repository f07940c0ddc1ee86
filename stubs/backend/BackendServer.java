/*
 * BackendServer: a small working replacement, for local runs and tests, of the
 * club backend (the fussball_app_api PHP scripts under
 * http://backend.teamdata.example/fussball_app_api/), which is not available here.
 *
 * It loads one JSON data file (an object with an array of records per kind:
 * settings, adminSettings, impressum, sponsors, teams, players, games, ticker,
 * news, images, newsLikes) and answers every path the app's TableApi calls,
 * computed from those records and the request's parameters (form-encoded POST
 * body or query string). Every answer is a JSON array. News likes and push
 * registrations are kept in memory while it runs. It also serves a FuPa-style
 * league table page, /fupa/tabelle.html?liga=N, for the app's HTML parser.
 *
 * Usage: java -cp gson.jar:. backend.BackendServer <dataFile> <port>   (port 0 = any free port)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class BackendServer {

	private static final String API = "/fussball_app_api/";
	private static final String FUPA_TABLE = "/fupa/tabelle.html";
	private static final int IMAGES_PER_PAGE = 12;
	private static final int FIT = 1;
	private static final Comparator<JsonObject> RANKING = Comparator
			.comparingInt((JsonObject t) -> num(t, "Punkte"))
			.thenComparingInt(t -> num(t, "GeschosseneTore") - num(t, "GefangeneTore"))
			.thenComparingInt(t -> num(t, "GeschosseneTore"))
			.reversed();

	private final JsonObject data;
	private final HttpServer server;
	/** push registrations: "ticker:TEAMID" resp. "news:TEAMID" -> device tokens */
	private final Map<String, Set<String>> registrations = new HashMap<>();

	private BackendServer(JsonObject data, HttpServer server) {
		this.data = data;
		this.server = server;
	}

	public static BackendServer start(String dataFile, int port) throws IOException {
		String json = Files.readString(Path.of(dataFile), StandardCharsets.UTF_8);
		JsonObject data = JsonParser.parseString(json).getAsJsonObject();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		BackendServer backend = new BackendServer(data, server);
		server.createContext("/", backend::handle);
		server.start();
		return backend;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: BackendServer <dataFile> <port>");
			System.exit(2);
		}
		System.out.println(start(args[0], Integer.parseInt(args[1])).getUrl());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> params = new HashMap<>();
			parseForm(exchange.getRequestURI().getRawQuery(), params);
			parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
			String path = exchange.getRequestURI().getPath();
			String body = answer(path, params);
			if (body == null) {
				send(exchange, 404, "text/plain; charset=utf-8", "not found: " + path + "\n");
			} else if (path.equals(FUPA_TABLE)) {
				send(exchange, 200, "text/html; charset=utf-8", body);
			} else {
				send(exchange, 200, "application/json; charset=utf-8", body);
			}
		} catch (RuntimeException e) {
			send(exchange, 500, "text/plain; charset=utf-8", "error: " + e + "\n");
		} finally {
			exchange.close();
		}
	}

	/** The answer to a request, or null for an unknown path. */
	private synchronized String answer(String path, Map<String, String> p) {
		if (path.equals(FUPA_TABLE)) {
			return tablePage(intParam(p, "liga"));
		}
		if (!path.startsWith(API)) {
			return null;
		}
		int id = intParam(p, "id");
		List<JsonObject> result = switch (path.substring(API.length())) {
			case "getKader1.php" -> players(id, pl -> true);
			case "getScorrerList4.php" -> sorted(players(id, pl -> num(pl, "Tore") > 0 || num(pl, "Torvorlagen") > 0),
					byInt("Tore").reversed());
			case "getVerletzteSpieler.php" -> players(id, pl -> num(pl, "fkGesundheitsstatus") != FIT);
			case "getAllSpiele.php" -> games(id, g -> true);
			case "getSpieleVonSpieltag_0.php" -> games(id, g -> num(g, "freigegeben") == 0);
			case "getAllLiveTickerSpiele.php" -> games(id, g -> num(g, "freigegeben") == 0 && num(g, "isLiveTicker") == 1);
			case "getOneLiveTickerSpiel.php" -> where("games", g -> num(g, "Id") == intParam(p, "spieltagId"));
			case "getAllLiveTickerDetails.php" -> sorted(where("ticker", t -> num(t, "fkSpieltag") == intParam(p, "spieltagsId")),
					byInt("OrderPosition"));
			case "getAppMannschaft_0_3.php" -> teams(where("teams", t -> num(t, "Id") == id));
			case "getAppMannschaften6.php" -> teams(where("teams", t -> num(t, "fkAccount") == id));
			case "getTabelleInLigaVon.php" -> teams(league(id));
			case "getLigaTabelleInLigaVon.php" -> ranked(teams(league(id)));
			case "getNews.php" -> sorted(where("news", n -> num(n, "fkMannschaft") == id), byText("Datum").reversed());
			case "getOneNews.php" -> where("news", n -> num(n, "Id") == intParam(p, "newsId"));
			case "getNewsImages.php" -> page(where("images", i -> num(i, "fkMannschaft") == intParam(p, "teamId")),
					intParam(p, "page"));
			case "getNewsLikes.php" -> where("newsLikes", l -> text(l, "deviceToken").equals(p.get("deviceToken")));
			case "saveNewsLike.php" -> List.of(saveLike(intParam(p, "fkNews"), p.getOrDefault("deviceToken", "")));
			case "getSettings.php" -> ofAccount("settings", intParam(p, "accountId"));
			case "getImpressum.php" -> ofAccount("impressum", id);
			case "admin/getAdminSettings.php" -> ofAccount("adminSettings", intParam(p, "accountId"));
			case "getSponsoren.php" -> ofAccount("sponsors", intParam(p, "fkAccount"));
			case "notification/register_smartphone.php" -> List.of(register("ticker", p));
			case "notification/register_news_smartphone.php" -> List.of(register("news", p));
			case "notification/unregister_smartphone.php" -> List.of(unregister("ticker", p));
			case "notification/unregister_news_smartphone.php" -> List.of(unregister("news", p));
			case "countRegisteredUserByTeam.php" -> List.of(response(true, String.valueOf(devices("ticker", p).size())));
			default -> null;
		};
		if (result == null) {
			return null;
		}
		JsonArray array = new JsonArray();
		result.forEach(array::add);
		return array.toString();
	}

	// --- queries on the records

	private List<JsonObject> players(int team, Predicate<JsonObject> filter) {
		return where("players", pl -> num(pl, "fkMannschaft") == team && filter.test(pl));
	}

	/** The team's games, home or away, by date. */
	private List<JsonObject> games(int team, Predicate<JsonObject> filter) {
		return sorted(where("games", g -> (num(g, "fkHeimMannschaft") == team || num(g, "fkGegnerMannschaft") == team)
				&& filter.test(g)), byText("Datum"));
	}

	private List<JsonObject> ofAccount(String kind, int account) {
		return where(kind, r -> num(r, "fkAccount") == account);
	}

	/** Every team in the league of team {@code id}. */
	private List<JsonObject> league(int id) {
		List<JsonObject> team = where("teams", t -> num(t, "Id") == id);
		return team.isEmpty() ? team : leagueTeams(num(team.get(0), "InLigaVon"));
	}

	private List<JsonObject> leagueTeams(int liga) {
		return where("teams", t -> num(t, "InLigaVon") == liga);
	}

	/** Copies of the team records, their server-relative table link made absolute. */
	private List<JsonObject> teams(List<JsonObject> teams) {
		List<JsonObject> copies = new ArrayList<>();
		for (JsonObject team : teams) {
			JsonObject copy = team.deepCopy();
			String link = text(copy, "LinkToParse_tabelle");
			if (link.startsWith("/")) {
				copy.addProperty("LinkToParse_tabelle", getUrl() + link);
			}
			copies.add(copy);
		}
		return copies;
	}

	/** Sorts the (copied) teams by the league ranking and numbers their places. */
	private static List<JsonObject> ranked(List<JsonObject> teams) {
		teams.sort(RANKING);
		for (int i = 0; i < teams.size(); i++) {
			teams.get(i).addProperty("Platz", i + 1);
		}
		return teams;
	}

	private static List<JsonObject> page(List<JsonObject> records, int page) {
		int from = Math.min((Math.max(page, 1) - 1) * IMAGES_PER_PAGE, records.size());
		return records.subList(from, Math.min(from + IMAGES_PER_PAGE, records.size()));
	}

	// --- likes and push registrations

	private JsonObject saveLike(int newsId, String device) {
		List<JsonObject> news = where("news", n -> num(n, "Id") == newsId);
		if (news.isEmpty()) {
			return response(false, "news " + newsId + " not found");
		}
		if (device.isEmpty()) {
			return response(false, "deviceToken missing");
		}
		if (!where("newsLikes", l -> num(l, "fkNews") == newsId && text(l, "deviceToken").equals(device)).isEmpty()) {
			return response(false, "news already liked by this device");
		}
		JsonObject like = new JsonObject();
		like.addProperty("Id", 1 + where("newsLikes", l -> true).stream().mapToInt(l -> num(l, "Id")).max().orElse(0));
		like.addProperty("fkNews", newsId);
		like.addProperty("deviceToken", device);
		records("newsLikes").add(like);
		news.get(0).addProperty("likes", num(news.get(0), "likes") + 1);
		return response(true, "news liked");
	}

	private Set<String> devices(String kind, Map<String, String> p) {
		return registrations.computeIfAbsent(kind + ":" + intParam(p, "fkTeamId"), k -> new LinkedHashSet<>());
	}

	private JsonObject register(String kind, Map<String, String> p) {
		String device = p.getOrDefault("device", "").trim();
		if (device.isEmpty() || intParam(p, "fkTeamId") < 0) {
			return response(false, "device and fkTeamId required");
		}
		return response(true, devices(kind, p).add(device) ? "device registered" : "device already registered");
	}

	private JsonObject unregister(String kind, Map<String, String> p) {
		boolean removed = devices(kind, p).remove(p.getOrDefault("device", "").trim());
		return response(true, removed ? "device unregistered" : "device was not registered");
	}

	private static JsonObject response(boolean success, String message) {
		JsonObject response = new JsonObject();
		response.addProperty("success", success);
		response.addProperty("message", message);
		return response;
	}

	// --- the FuPa-style league table page

	private String tablePage(int liga) {
		List<JsonObject> teams = ranked(teams(leagueTeams(liga)));
		if (teams.isEmpty()) {
			return null;
		}
		StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Tabelle</title></head><body>\n")
				.append("<table class=\"tabelle\">\n")
				.append("<tr><th>Platz</th><th></th><th>Mannschaft</th><th>Spiele</th><th>Tore</th><th>Punkte</th></tr>\n");
		for (JsonObject t : teams) {
			String logo = text(t, "LogoUrl");
			html.append("<tr><td>").append(num(t, "Platz")).append(".</td>")
					.append("<td>").append(logo.isEmpty() ? "" : "<img src=\"" + escape(logo) + "\">").append("</td>")
					.append("<td>").append(escape(text(t, "Name"))).append("</td>")
					.append("<td>").append(num(t, "Spiele")).append("</td>")
					.append("<td>").append(num(t, "GeschosseneTore")).append(':').append(num(t, "GefangeneTore")).append("</td>")
					.append("<td>").append(num(t, "Punkte")).append("</td></tr>\n");
		}
		return html.append("</table>\n</body></html>\n").toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	// --- records, fields and parameters

	private JsonArray records(String kind) {
		if (!data.has(kind) || !data.get(kind).isJsonArray()) {
			data.add(kind, new JsonArray());
		}
		return data.getAsJsonArray(kind);
	}

	private List<JsonObject> where(String kind, Predicate<JsonObject> filter) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement record : records(kind)) {
			if (record.isJsonObject() && filter.test(record.getAsJsonObject())) {
				found.add(record.getAsJsonObject());
			}
		}
		return found;
	}

	private static List<JsonObject> sorted(List<JsonObject> records, Comparator<JsonObject> order) {
		records.sort(order);
		return records;
	}

	private static Comparator<JsonObject> byInt(String key) {
		return Comparator.comparingInt(o -> num(o, key));
	}

	private static Comparator<JsonObject> byText(String key) {
		return Comparator.comparing(o -> text(o, key));
	}

	/** A record's number field, 0 when missing or not a number. */
	private static int num(JsonObject o, String key) {
		try {
			return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** A record's text field, "" when missing. */
	private static String text(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	/** A request's number parameter, -1 when missing or not a number. */
	private static int intParam(Map<String, String> params, String key) {
		try {
			return Integer.parseInt(params.getOrDefault(key, "").trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static void parseForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			if (!pair.isEmpty()) {
				int eq = pair.indexOf('=');
				params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
