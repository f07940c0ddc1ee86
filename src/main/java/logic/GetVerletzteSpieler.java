/*
 * Loads verletzteSpieler for one mannschaftId through TableApi into
 * SimpleFootballManager.verletzteSpieler, then reports through finish. Any exception skips the
 * assignment, so the old list stays, and finish reports false with "failed".
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load the injured players of Api
 * 
 */
public class GetVerletzteSpieler extends BaseLogic{
	private int mannschaftId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetVerletzteSpieler(int mannschaftId) {		
		this.mannschaftId = mannschaftId;
	}
	
	public void execute() {
		try {
						
			SimpleFootballManager.verletzteSpieler = TableApi.GetVerletzteSpieler(mannschaftId);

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
