/*
 * Fills the shared SimpleFootballManager state for one team in a fixed order: spieltage, the
 * league table, players, scorrerList, a saved team photo, teams, news and impressum. It reads
 * settings and myTeam, so both must be set before execute runs. A throw stops the sequence,
 * keeping the fields already assigned, and the failure message names the exception kind.
 */
package logic;

import core.BaseLogic;
import core.HTML_Parser;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * load all neccessery data for given team
 * 
 */
public class GetInitialDataset extends BaseLogic{
	private int mannschaftId;
	private int accountId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetInitialDataset(int mannschaftId, int accountId) {		
		this.mannschaftId = mannschaftId;
		this.accountId = accountId;
	}
	
	public void execute() {
		try {
			SimpleFootballManager.spieltage = TableApi.GetSpieltage(mannschaftId, accountId);
			
			// With isFromFuPa equal to 1 the table is parsed from the team's linkToParse_tabelle
			// by HTML_Parser; any other value loads it through TableApi.GetLigaTabelle.
			if(SimpleFootballManager.settings.getIsFromFuPa() == 1)
				SimpleFootballManager.tabelle = HTML_Parser.GetTabelle(SimpleFootballManager.myTeam.getLinkToParse_tabelle());
			else
				SimpleFootballManager.tabelle = TableApi.GetLigaTabelle(mannschaftId);
			
			SimpleFootballManager.players = TableApi.GetPlayers(mannschaftId);
			SimpleFootballManager.scorrerList = TableApi.GetScorrerList(mannschaftId);
			// The image key joins the team's abbreviation and id with an underscore; for example,
			// abbreviation "ABC" and id 7 give "ABC_7".
			SimpleFootballManager.imageStorage.saveImage(SimpleFootballManager.myTeam.getTeamfotoUrl(), SimpleFootballManager.myTeam.getAbkuerzung() + "_" + SimpleFootballManager.myTeam.getId());			

			SimpleFootballManager.teams = TableApi.GetTabelle(mannschaftId);
			
			SimpleFootballManager.news = TableApi.GetNews(mannschaftId);		
			SimpleFootballManager.impressum = TableApi.GetImpressum(accountId);			
			this.finish(true, "success");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			// The message is "IllegalStateException" or "IOException" for those two types and
			// "failed" for any other exception, so callers can tell the cases apart.
			this.finish(false, "IllegalStateException");
		} catch (IOException e) {
			e.printStackTrace();
			this.finish(false, "IOException");
		} catch (Exception e) {
			e.printStackTrace();
			this.finish(false, "failed");
		}
	}
}
