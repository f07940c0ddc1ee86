/*
 * Builds the title and message of a push notice for one live-ticker event from the templates in an
 * AdminSettings. Callers set the player, team, minute, settings, home and guest names and scores,
 * then call getMessage or getTitle. Both read adminSettings first, so it must be set or a
 * NullPointerException follows. When the player's id is -1, settings ids 1, 2, 3 and 14 replace
 * the template with a fixed German text naming the team, and the remaining placeholders are filled
 * afterwards.
 */
package bravorio;

import java.io.Serializable;

import sellarix.Mannschaft;
import sellarix.Player;
import sellarix.Spieltag;

public class LiveTickerAction implements Serializable {

	private Player spieler;
	private Mannschaft mannschaft;
	private int spielminute;
	private AdminSettings adminSettings;
	private Spieltag spieltag;
	
	private String HeimMannschaft;
	private String GastMannschaft;
	private int toreHeim;
	private int toreGast;
	
 
	
	/**
	 * Puts the player's full name in for [spieler], then fills [min], [gast], [heim] and [erg].
	 * For example, "[heim] [erg] [gast]" with names A and B and scores 2 and 1 gives "A 2 : 1 B".
	 * A null Message_Push throws NullPointerException.
	 */
	public String getMessage(){
		String tempString = adminSettings.getMessage_Push();
		System.out.println("Push message: " + tempString);
			
			if(spieler != null){
				if(spieler.getId() != -1){
				if(tempString.contains("[spieler]")){
					tempString = tempString.replace("[spieler]", spieler.getFullName());
					System.out.println("REPLACED: " + tempString);
				}
				}else{
					
					// Fallback texts are used only for a player id of -1. Any other settings id
					// keeps the template, and mannschaft must be set for these four ids.
					if(adminSettings.getId() == 1){
						tempString = "Tor für "+ mannschaft.getName();
					}
					if(adminSettings.getId() == 2){
						tempString = "Gelbe Karte für "+ mannschaft.getName();
					}
					if(adminSettings.getId() == 3){
						tempString = "Rote Karte für "+ mannschaft.getName();
					}
					if(adminSettings.getId() == 14){
						tempString = "Gelb Rote Karte für "+ mannschaft.getName();
					}
				}	
			}
		
	// String.replace swaps every occurrence. A null GastMannschaft or HeimMannschaft throws
	// NullPointerException when its placeholder is present.
	if(tempString.contains("[min]")){
		// A spielminute of 67 becomes "67. Minute".
		tempString = tempString.replace("[min]", spielminute+". Minute");
	}
	if(tempString.contains("[gast]")){
		tempString = tempString.replace("[gast]", GastMannschaft);
	}
	if(tempString.contains("[heim]")){
		tempString = tempString.replace("[heim]", HeimMannschaft);
	}
	if(tempString.contains("[erg]")){
		tempString = tempString.replace("[erg]", toreHeim+" : "+toreGast );
	}
	return tempString;
	
	}
	
	/**
	 * Works like getMessage but [spieler] gets only the surname, and afterwards [verein] (team
	 * name), [gast] and [min] are filled; [heim] and [erg] stay as written in titles.
	 */
	public String getTitle(){
		String tempString = adminSettings.getTitel_Push();
		if(spieler != null){
			if(spieler.getId() != -1){
			if(tempString.contains("[spieler]")){
				tempString = tempString.replace("[spieler]", spieler.getNachname());
				}
			}else{
				if(adminSettings.getId() == 1){
					tempString = "Tor für "+ mannschaft.getName();
				}
				if(adminSettings.getId() == 2){
					tempString = "Gelbe Karte für "+ mannschaft.getName();
				}
				if(adminSettings.getId() == 3){
					tempString = "Rote Karte für "+ mannschaft.getName();
				}
				if(adminSettings.getId() == 14){
					tempString = "Gelb Rote Karte für "+ mannschaft.getName();
				}
			}
		}
		
		if(tempString.contains("[verein]")){
			tempString = tempString.replace("[verein]", mannschaft.getName());
		}
		if(tempString.contains("[gast]")){
			tempString = tempString.replace("[gast]", GastMannschaft);
		}
		if(tempString.contains("[min]")){
			tempString = tempString.replace("[min]", spielminute+". Minute");
		}
	return tempString;
	}
	
	public Player getSpieler() {
		return spieler;
	}
	public void setSpieler(Player spieler) {
		this.spieler = spieler;
	}
	public Mannschaft getMannschaft() {
		return mannschaft;
	}
	public void setMannschaft(Mannschaft mannschaft) {
		this.mannschaft = mannschaft;
	}
	public int getSpielminute() {
		return spielminute;
	}
	public void setSpielminute(int spielminute) {
		this.spielminute = spielminute;
	}

	public AdminSettings getAdminSettings() {
		return adminSettings;
	}

	public void setAdminSettings(AdminSettings adminSettings) {
		this.adminSettings = adminSettings;
	}

	public Spieltag getSpieltag() {
		return spieltag;
	}

	public void setSpieltag(Spieltag spieltag) {
		this.spieltag = spieltag;
	}

	public String getHeimMannschaft() {
		return HeimMannschaft;
	}

	public void setHeimMannschaft(String heimMannschaft) {
		HeimMannschaft = heimMannschaft;
	}

	public String getGastMannschaft() {
		return GastMannschaft;
	}

	public void setGastMannschaft(String gastMannschaft) {
		GastMannschaft = gastMannschaft;
	}

	public int getToreHeim() {
		return toreHeim;
	}

	public void setToreHeim(int toreHeim) {
		this.toreHeim = toreHeim;
	}

	public int getToreGast() {
		return toreGast;
	}

	public void setToreGast(int toreGast) {
		this.toreGast = toreGast;
	}

}
