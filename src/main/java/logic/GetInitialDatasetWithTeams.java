/*
 * Bootstraps the app for one account: it loads and saves settings, loads the app teams, and makes
 * the one at selectedTeamPosition myTeam. refreshText then fetches that team's data and writes
 * each part to storage. Next it loads the impressum, may replace the table with a parsed one, and
 * flags news items liked on this device. The order matters because refreshText fills news and
 * newsLikes, which the final loop reads; any exception ends with finish(false, "failed") and keeps
 * earlier assignments and saves.
 */
package logic;

import core.BaseLogic;
import core.HTML_Parser;

import java.io.IOException;

import sellarix.Mannschaft;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * load all neccessery data for given team
 * 
 */
public class GetInitialDatasetWithTeams extends BaseLogic{
	private int accountId;
	/**
	 * Used only to fetch the news likes for this device.
	 */
	private String deviceToken;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetInitialDatasetWithTeams(int accountId, String deviceToken) {		
		this.accountId = accountId;
		this.deviceToken = deviceToken;
	}
	
	/**
	 * Loads the text data of the team and saves each part in the storage.
	 */
	private void refreshText(Mannschaft team) throws IllegalStateException, IOException {

		// Each part is assigned to the shared field first and then saved as JSON under a prefix
		// plus the team id; for example, team id 12 gives "spieltage_12", "scorrer_12",
		// "tabelle_12" and so on.
		SimpleFootballManager.spieltage = TableApi.GetSpieltage(team.getId(), accountId);
		SimpleFootballManager.storage.save("spieltage_" + team.getId(), SimpleFootballManager.spieltage.toJsonString());

		SimpleFootballManager.scorrerList = TableApi.GetScorrerList(team.getId());
		SimpleFootballManager.storage.save("scorrer_" + team.getId(), SimpleFootballManager.scorrerList.toJsonString());
		
		SimpleFootballManager.tabelle = TableApi.GetLigaTabelle(team.getId());
		SimpleFootballManager.storage.save("tabelle_" + team.getId(), SimpleFootballManager.tabelle.toJsonString());

		SimpleFootballManager.players = TableApi.GetPlayers(team.getId());
		SimpleFootballManager.storage.save("player_" + team.getId(), SimpleFootballManager.players.toJsonString());

		SimpleFootballManager.teams = TableApi.GetTabelle(team.getId());
		SimpleFootballManager.storage.save("teams_" + team.getId(), SimpleFootballManager.teams.toJsonString());

		SimpleFootballManager.news = TableApi.GetNews(team.getId());
		SimpleFootballManager.storage.save("news_" + team.getId(), SimpleFootballManager.news.toJsonString());

		// Likes are fetched by device rather than by team, yet they are saved under the team's key
		// "likes_" plus its id.
		SimpleFootballManager.newsLikes = TableApi.GetNewsLikes(deviceToken);
		SimpleFootballManager.storage.save("likes_" + team.getId(), SimpleFootballManager.newsLikes.toJsonString());

		// Written last, so the text version for the team is stored only after all seven saves
		// above have run; a throw earlier leaves it unchanged.
		SimpleFootballManager.storage.saveInt("version_text_" + team.getId(), team.getLastTextRefresh());			
	}
	
	
	public void execute() {
		Mannschaft mannschaft;
		try {
			SimpleFootballManager.settings = TableApi.GetSettings(accountId);
			SimpleFootballManager.storage.saveSettings();
			
			SimpleFootballManager.appTeams = TableApi.GetAppMannschaften(accountId);
			
			// selectedTeamPosition must be a valid index into appTeams as it was just loaded.
			mannschaft = SimpleFootballManager.appTeams.get(SimpleFootballManager.selectedTeamPosition);
			SimpleFootballManager.myTeam = mannschaft;
			
			this.refreshText(mannschaft);			

			SimpleFootballManager.impressum = TableApi.GetImpressum(accountId);	
			
			// For isFromFuPa equal to 1, the table that refreshText loaded and saved through
			// GetLigaTabelle is replaced in memory by the parsed one, while the stored "tabelle_"
			// copy keeps the API version.
			if(SimpleFootballManager.settings.getIsFromFuPa() == 1)
				SimpleFootballManager.tabelle = HTML_Parser.GetTabelle(mannschaft.getLinkToParse_tabelle());	
			// mark the news liked on this device
			for(int t = 0; t < SimpleFootballManager.news.size(); t++){
				for(int u = 0; u < SimpleFootballManager.newsLikes.size(); u++){
					// Each news id is compared with every like's fkNews, so the work grows with
					// news count times likes count. A match only ever sets liked to true, and
					// items without a match keep their current value.
					if(SimpleFootballManager.news.get(t).getId() == SimpleFootballManager.newsLikes.get(u).getFkNews()){
						SimpleFootballManager.news.get(t).setLiked(true);
					}
				}
			}		
			this.finish(true, "success");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			this.finish(false, "failed");
		} catch (IOException e) {
			e.printStackTrace();
			this.finish(false, "failed");
		}catch (Exception e) {
			e.printStackTrace();
			this.finish(false, "failed");
		}
	}
}
