/*
 * Loads the league table for the given team into SimpleFootballManager.tabelle only while none is
 * held; otherwise it reports success at once. The choice of source reads settings, which must be
 * loaded first.
 */
package logic;

import core.BaseLogic;
import core.HTML_Parser;

import sellarix.Mannschaft;

import service.SimpleFootballManager;
import service.TableApi;

/**
 * Load info static off APi
 * 
 */
public class GetTabelle extends BaseLogic{
	private Mannschaft mannschaft;	
	
    /**
     * Initialisieren der Parameter.
     */
	public GetTabelle(Mannschaft mannschaft) {		
		this.mannschaft = mannschaft;
	}
	
	public void execute() {
		try {
			if(SimpleFootballManager.tabelle == null){
				// With isFromFuPa equal to 1, the table is parsed from the team's
				// linkToParse_tabelle and teams is also refreshed; otherwise only tabelle is
				// loaded, through TableApi.GetLigaTabelle.
				if(SimpleFootballManager.settings.getIsFromFuPa() == 1){
					SimpleFootballManager.tabelle = HTML_Parser.GetTabelle(mannschaft.getLinkToParse_tabelle());
					
					SimpleFootballManager.teams = TableApi.GetTabelle(mannschaft.getId());
				} else {
					SimpleFootballManager.tabelle = TableApi.GetLigaTabelle(mannschaft.getId());
				}			
			}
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
