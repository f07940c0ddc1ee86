/*
 * Loads the players of the given team through TableApi into SimpleFootballManager.players and
 * reports through finish. The constructor calls getId on mannschaft, so a null team fails at
 * construction rather than in execute.
 */
package logic;

import core.BaseLogic;

import sellarix.Mannschaft;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * load team players
 * 
 */
public class GetPlayers extends BaseLogic{
	private Mannschaft mannschaft;	
	private String storageName;
	
    /**
     * Initialisieren der Parameter
     */
	public GetPlayers(Mannschaft mannschaft) {		
		this.mannschaft = mannschaft;
		
		// For a team id of 5 this gives "players_5".
		this.storageName = "players_" + mannschaft.getId();
	}
	
	public void execute() {		
		try {
			SimpleFootballManager.players = TableApi.GetPlayers(mannschaft.getId());
			this.finish(true, "success");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			this.finish(false, "failed");
		} catch (Exception e) {
			e.printStackTrace();
			this.finish(false, "failed");
		}
	}
}
