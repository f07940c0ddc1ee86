/*
 * Fetches one team by mannschaftId through TableApi, makes it SimpleFootballManager.myTeam, and
 * reports through finish. On any exception myTeam is left as it was and finish reports false with
 * "failed".
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * load the given team
 * 
 */
public class GetMannschaft extends BaseLogic{
	private int mannschaftId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetMannschaft(int mannschaftId) {		
		this.mannschaftId = mannschaftId;
	}
	
	public void execute() {
		try {
			SimpleFootballManager.myTeam = TableApi.GetMannschaft(mannschaftId);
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
