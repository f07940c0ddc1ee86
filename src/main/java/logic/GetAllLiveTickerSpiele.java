/*
 * Refreshes teams, liveTickerSpiele and registeredLiveTickerUser in SimpleFootballManager for one
 * mannschaftId, one call after another, then reports through finish. The three calls are not
 * atomic: if the second or third throws, the fields set before it keep their new values while
 * finish reports false with "failed".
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
public class GetAllLiveTickerSpiele extends BaseLogic{
	private int mannschaftId;
	private int accountId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetAllLiveTickerSpiele(int mannschaftId, int accountId) {		
		this.mannschaftId = mannschaftId;
		this.accountId = accountId;
	}
	
	public void execute() {
		try {
			SimpleFootballManager.teams = TableApi.GetTabelle(mannschaftId);
			
			// Only this call also takes accountId; the other two are scoped by mannschaftId alone.
			SimpleFootballManager.liveTickerSpiele = TableApi.GetLiveTickerSpiele(mannschaftId, accountId);
			SimpleFootballManager.registeredLiveTickerUser = TableApi.getRegisteredLiveTickerUsersCount(mannschaftId);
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
