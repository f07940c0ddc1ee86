/*
 * Loads the news for a team together with this device's likes and flags the liked items, but only
 * while SimpleFootballManager.news is still null. Otherwise it just reports success, so news must
 * be cleared before a reload.
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load news and their likes of Api
 * 
 */
public class GetNews extends BaseLogic{
	private String deviceToken;
	private int mannschaftId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetNews(int mannschaftId, String deviceToken) {		
		this.mannschaftId = mannschaftId;
		this.deviceToken = deviceToken;
	}
	
	public void execute() {
		try {
			// This check works as a cache: a news list already held, even one loaded for another
			// mannschaftId, is kept as it is.
			if(SimpleFootballManager.news == null){
				SimpleFootballManager.news = TableApi.GetNews(mannschaftId);		
				SimpleFootballManager.newsLikes = TableApi.GetNewsLikes(deviceToken);
	
				// An item is marked liked when any like's fkNews equals its id; this loop never
				// sets an item to false.
				for(int t = 0; t < SimpleFootballManager.news.size(); t++){
					for(int u = 0; u < SimpleFootballManager.newsLikes.size(); u++){
						if(SimpleFootballManager.news.get(t).getId() == SimpleFootballManager.newsLikes.get(u).getFkNews()){
							SimpleFootballManager.news.get(t).setLiked(true);
						}				
					}
				}	
			}	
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
