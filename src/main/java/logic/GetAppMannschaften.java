package logic;

import core.BaseLogic;

import java.io.IOException;

import sellarix.Mannschaft;

import service.SimpleFootballManager;
import service.TableApi;

import util.OptimizedList;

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
			OptimizedList<Mannschaft> mannschaften = TableApi.GetAppMannschaften(accountId);
			SimpleFootballManager.appTeams = mannschaften;
			
			SimpleFootballManager.sponsoren = TableApi.GetAppSponsoren(accountId);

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
