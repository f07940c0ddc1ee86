/*
 * Loads the scorrer list of the given team into SimpleFootballManager.scorrerList and reports
 * through finish. On any exception the list keeps its old value and finish reports false with
 * "failed". A null team already throws in the constructor.
 */
package logic;

import core.BaseLogic;

import sellarix.Mannschaft;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load info static off APi
 * 
 */
public class GetScorrerList extends BaseLogic{
	private Mannschaft mannschaft;	
	private String storageName;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetScorrerList(Mannschaft mannschaft) {		
		this.mannschaft = mannschaft;
		this.storageName = "scorrers_" + mannschaft.getId();
	}
	
	public void execute() {		
		try {
			SimpleFootballManager.scorrerList = TableApi.GetScorrerList(this.mannschaft.getId());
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
