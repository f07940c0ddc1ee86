/*
 * Fetches the admin settings for one account through TableApi and stores them in the shared static
 * SimpleFootballManager.adminSettings field, then reports the outcome through finish. If the call
 * throws, the assignment is skipped, so the earlier value stays, and finish reports false with
 * "failed".
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load admin settings off APi
 * 
 */
public class GetAdminSettings extends BaseLogic{
	private int accountId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetAdminSettings(int accountId) {		
		this.accountId = accountId;
	}
	
	public void execute() {
		try {
			SimpleFootballManager.adminSettings = TableApi.GetAdminSettings(accountId);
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
