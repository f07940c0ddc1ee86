/*
 * Loads the account's app teams and sponsors into SimpleFootballManager, then sets currentSponsor
 * through GetRandomSponsor, and reports through finish; any exception reports false with "failed".
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * load the app teams and sponsors
 * 
 */
public class GetAppMannschaften extends BaseLogic{
	private int accountId;
	
	private String storageName;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetAppMannschaften(int accountId) {		
		this.accountId = accountId;
		
		storageName = "appTeams";
	}
	
	public void execute() {
		try {
			SimpleFootballManager.appTeams = TableApi.GetAppMannschaften(accountId);
			
			SimpleFootballManager.sponsoren = TableApi.GetAppSponsoren(accountId);

			// Reached only after both loads above succeed; a throw from either skips this step, so
			// currentSponsor keeps its old value.
			SimpleFootballManager.currentSponsor = SimpleFootballManager.GetRandomSponsor();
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
