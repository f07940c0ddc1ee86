/*
 * Loads live ticker data for one spieltagsId into shared SimpleFootballManager fields and reports
 * the outcome through finish. Any exception reports false with "failed", including one from a
 * later call, and any fields already assigned keep their new values.
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load info static of Api when LiveTicker start
 * 
 */
public class GetAllLiveTickerDetails extends BaseLogic{
	private int spieltagsId;
	private int teamId;
	private int accountId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetAllLiveTickerDetails(int spieltagsId, int teamId, int accountId) {		
		this.spieltagsId = spieltagsId;
		this.teamId = teamId;
		this.accountId = accountId;
	}
	
	public void execute() {
		try {
			SimpleFootballManager.liveTickerDetailsOfCurrentGame = TableApi.GetLiveTickers(spieltagsId);
			// An accountId of 0 skips both of these loads, so currentLiveTickerSpieltag and teams
			// keep what they held before and only liveTickerDetailsOfCurrentGame is refreshed.
			if(accountId != 0){
				System.out.println("Start loading LiveTicker Spiele");
				SimpleFootballManager.currentLiveTickerSpieltag = TableApi.GetOneLiveTickerSpiel(spieltagsId);
				SimpleFootballManager.teams = TableApi.GetTabelle(teamId);
			}
			this.finish(true, "success");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			this.finish(false, "failed");
		} catch (IOException e) {
			e.printStackTrace();
			this.finish(false, "failed");
		} catch (Exception e) {
			e.printStackTrace();
			this.finish(false, "failed");
		}
	}
}
