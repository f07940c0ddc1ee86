/*
 * Fetches the account settings into SimpleFootballManager.settings, persists them through
 * storage.saveSettings, then reports through finish; any exception reports false with "failed".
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
public class GetSettings extends BaseLogic{
	private int accountId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetSettings(int accountId) {		
		this.accountId = accountId;
	}
	
	public void execute() {		
		try {
			SimpleFootballManager.settings = TableApi.GetSettings(accountId);
			// Runs only after the new settings have been assigned; if the fetch throws, this save
			// is skipped.
			SimpleFootballManager.storage.saveSettings();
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
