/*
 * Loads the games for one mannschaftId through TableApi.GetSpieleVonSpieltag into
 * SimpleFootballManager.nextSpieltage, then reports through finish. Any exception skips the
 * assignment and reports false with "failed".
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load the games of the matchday of Api
 * 
 */
public class GetSpieleVonSpieltag extends BaseLogic{
	private int mannschaftId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetSpieleVonSpieltag(int mannschaftId) {		
		this.mannschaftId = mannschaftId;
	}
	
	public void execute() {
		try {
						
			SimpleFootballManager.nextSpieltage = TableApi.GetSpieleVonSpieltag(mannschaftId);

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
