/*
 * Fetches the impressum for one account through TableApi into SimpleFootballManager.impressum and
 * reports through finish. A throw skips the assignment, so the old value stays, and finish reports
 * false with "failed".
 */
package logic;

import core.BaseLogic;

import java.io.IOException;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load Impressum static off APi
 * 
 */
public class GetImpressum extends BaseLogic{
	private int accountId;
	
    /**
     * Initialisieren der Parameter.
     */
	public GetImpressum(int accountId) {		
		this.accountId = accountId;
	}
	
	public void execute() {		
		try {
			SimpleFootballManager.impressum = TableApi.GetImpressum(accountId);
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
