/*
 * Loads one page of news images for a team into SimpleFootballManager.NewsImages and reports
 * through finish. Any exception skips the assignment, so the field stays unchanged, and finish
 * reports false with "failed".
 */
package logic;

import core.BaseLogic;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load info static off APi
 * 
 */
public class GetNewsImages extends BaseLogic{
	private int mannschaftId;
	private int page;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetNewsImages(int mannschaftId, int page) {		
		this.mannschaftId = mannschaftId;
		this.page = page;
	}
	
	public void execute() {
		try {
			SimpleFootballManager.NewsImages = TableApi.GetNewsImages(mannschaftId, page);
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
