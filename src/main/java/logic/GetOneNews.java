/*
 * Loads one news item by newsId, plus this device's likes, and sets the item's liked flag, but
 * only when SimpleFootballManager.currentNews is null; otherwise it reports success without
 * loading.
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load one news and its like state of Api
 * 
 */
public class GetOneNews extends BaseLogic{
	private String deviceToken;
	private int newsId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetOneNews(int newsId, String deviceToken) {		
		this.newsId = newsId;
		this.deviceToken = deviceToken;
	}
	
	public void execute() {
		try {
			// Because of this check, an item already in currentNews is kept even when newsId names
			// a different one, so currentNews must be cleared first to load another item.
			if(SimpleFootballManager.currentNews == null){
				SimpleFootballManager.currentNews = TableApi.GetOneNews(newsId);		
				SimpleFootballManager.newsLikes = TableApi.GetNewsLikes(deviceToken);
	
				// The flag is set when any like's fkNews equals the item's id; with no match it
				// keeps its value.
				for(int u = 0; u < SimpleFootballManager.newsLikes.size(); u++){
					if(SimpleFootballManager.currentNews.getId() == SimpleFootballManager.newsLikes.get(u).getFkNews()){
						SimpleFootballManager.currentNews.setLiked(true);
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
