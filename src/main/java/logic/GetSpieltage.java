/*
 * Loads the spieltage of one team for one account into SimpleFootballManager, along with the team
 * list from TableApi.GetTabelle, then reports through finish; any exception reports false with
 * "failed".
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load info static off APi
 * 
 */
public class GetSpieltage extends BaseLogic{
	private int mannschaftId;
	private int accountId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetSpieltage(int mannschaftId, int accountId) {		
		this.mannschaftId = mannschaftId;
		this.accountId = accountId;
	}
	
	public void execute() {
		try {
			// GetTabelle is called twice with the same mannschaftId, once for gegnerTeams and once
			// for teams. If GetSpieltage throws in between, gegnerTeams is already updated and
			// teams is not.
			SimpleFootballManager.gegnerTeams = TableApi.GetTabelle(this.mannschaftId);
			
			SimpleFootballManager.spieltage = TableApi.GetSpieltage(this.mannschaftId, this.accountId);
			SimpleFootballManager.teams = TableApi.GetTabelle(mannschaftId);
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
