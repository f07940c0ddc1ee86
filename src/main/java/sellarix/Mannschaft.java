/*
 * Mutable, serializable team record holding league-table figures (points, goals scored and
 * conceded, games, position), descriptive club data, three source links and three refresh markers.
 * Goal difference is computed on demand rather than stored, so it always matches the two goal
 * fields. The shouldRefresh methods compare a caller-supplied data version against the stored
 * markers, and they only turn false once the new version is stored through the matching setter.
 * toDetailInfoList turns a few club fields plus fixed texts into an ordered label-to-value map.
 */
package sellarix;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;

import util.Utils;

public class Mannschaft implements Serializable  {
		private int Id;
		private String Name;
		private String LogoUrl;
		private int Punkte;
		private int GeschosseneTore;
		private int GefangeneTore;
		private int Spiele;
		private int InLigaVon;
		private int fkAdresse; 
		private String TeamfotoUrl;
		private int Platz;
		private String Abkuerzung;
		private String Vereinsfarben;
		private int Mitglieder;
		private Date Gruendungsjahr;	
		private String Liga;
		private int fkAccount;
		private String LinkToParse_tabelle;
		private String LinkToParse_spieler;
		private String LinkToParse_scorrer;
		
		/**
		 * These markers hold the data version last recorded for each kind of refresh; of the
		 * three, the shouldRefresh methods read only lastTextRefresh and lastImageRefresh.
		 */
		private int lastRefresh;
		private int lastTextRefresh;
		private int lastImageRefresh;
		
		/**
		 * Computed from the two goal counts at call time, so it can be negative: 30 scored and 18
		 * conceded give 12, while 10 and 25 give -15.
		 */
		public int getDifferenz(){
			return GeschosseneTore - GefangeneTore;
		}
		
		/**
		 * Returns false for every input; the argument is not read.
		 */
		public boolean shouldRefreshAll(int currentDataVersion)
		{
			return false;
		}
		
		/**
		 * True whenever the stored image marker differs from the given version in either
		 * direction: stored 4 with current 5 gives true, stored 5 with current 5 gives false. It
		 * keeps returning true until setLastImageRefresh is called with the current version.
		 */
		public boolean shouldRefreshImages(int currentDataVersion)
		{
			if (currentDataVersion != lastImageRefresh)
				return true;
			else
				return false;
			
		}
		
		/**
		 * Same test as shouldRefreshImages but against lastTextRefresh, so text and images can be
		 * marked up to date independently of each other.
		 */
		public boolean shouldRefreshText(int currentDataVersion)
		{
			if (currentDataVersion != lastTextRefresh)
				return true;
			else
				return false;
			
		}
		
		/**
		 * A LinkedHashMap keeps the rows in the order they are put, which fixes the display order.
		 * Mitglieder is turned into text by concatenation, Vereinsfarben and Liga go in as-is and
		 * may be null, and the last three rows are constant texts that do not depend on the team.
		 */
		public LinkedHashMap<String, String> toDetailInfoList()
		{
			LinkedHashMap<String, String> tempList = new LinkedHashMap<String, String>();

			// The founding date is passed through Utils for formatting before it becomes the value
			// of this first row.
			tempList.put("Gr\u00fcndung", "" + Utils.getFormattedDateTimeString(Gruendungsjahr));
			tempList.put("Mitglieder", "" + getMitglieder());
			tempList.put("Vereinsfarben", Vereinsfarben);
			tempList.put("Liga", Liga);
			tempList.put("Impressum", "Datenschutz");
			tempList.put("App Version", "1.2");
			tempList.put("Icons", "www.icons8.com");
			
			
			return tempList;	
		}
		
		public int getId() {
			return Id;
		}
		public void setId(int id) {
			Id = id;
		}
		public String getName() {
			return Name;
		}
		public void setName(String name) {
			Name = name;
		}
		public String getLogoUrl() {
			return LogoUrl;
		}
		public void setLogoUrl(String logoUrl) {
			LogoUrl = logoUrl;
		}
		public int getPunkte() {
			return Punkte;
		}
		public void setPunkte(int punkte) {
			Punkte = punkte;
		}
		public int getGeschosseneTore() {
			return GeschosseneTore;
		}
		public void setGeschosseneTore(int geschosseneTore) {
			GeschosseneTore = geschosseneTore;
		}
		public int getGefangeneTore() {
			return GefangeneTore;
		}
		public void setGefangeneTore(int gefangeneTore) {
			GefangeneTore = gefangeneTore;
		}
		
		public int getSpiele() {
			return Spiele;
		}
		public void setSpiele(int spiele) {
			Spiele = spiele;
		}
		public int getInLigaVon() {
			return InLigaVon;
		}
		public void setInLigaVon(int inLigaVon) {
			InLigaVon = inLigaVon;
		}
		public int getFkAdresse() {
			return fkAdresse;
		}
		public void setFkAdresse(int fkAdresse) {
			this.fkAdresse = fkAdresse;
		}
		public String getTeamfotoUrl() {
			return TeamfotoUrl;
		}
		public void setTeamfotoUrl(String teamfotoUrl) {
			TeamfotoUrl = teamfotoUrl;
		}
		public int getPlatz() {
			return Platz;
		}
		public void setPlatz(int platz) {
			Platz = platz;
		}
		public String getAbkuerzung() {
			return Abkuerzung;
		}
		public void setAbkuerzung(String abkuerzung) {
			Abkuerzung = abkuerzung;
		}
		public String getVereinsfarben() {
			return Vereinsfarben;
		}
		public void setVereinsfarben(String vereinsfarben) {
			Vereinsfarben = vereinsfarben;
		}
		public int getMitglieder() {
			return Mitglieder;
		}
		public void setMitglieder(int mitglieder) {
			Mitglieder = mitglieder;
		}
		public Date getGruendungsjahr() {
			return Gruendungsjahr;
		}
		public void setGruendungsjahr(Date gruendungsjahr) {
			Gruendungsjahr = gruendungsjahr;
		}
		public String getLiga() {
			return Liga;
		}
		public void setLiga(String liga) {
			Liga = liga;
		}
		public int getFkAccount() {
			return fkAccount;
		}
		public void setFkAccount(int fkAccount) {
			this.fkAccount = fkAccount;
		}
		public String getLinkToParse_tabelle() {
			return LinkToParse_tabelle;
		}
		public void setLinkToParse_tabelle(String linkToParse_tabelle) {
			LinkToParse_tabelle = linkToParse_tabelle;
		}
		public String getLinkToParse_spieler() {
			return LinkToParse_spieler;
		}
		public void setLinkToParse_spieler(String linkToParse_spieler) {
			LinkToParse_spieler = linkToParse_spieler;
		}
		public String getLinkToParse_scorrer() {
			return LinkToParse_scorrer;
		}
		public void setLinkToParse_scorrer(String linkToParse_scorrer) {
			LinkToParse_scorrer = linkToParse_scorrer;
		}
		public int getLastRefresh() {
			return lastRefresh;
		}
		public void setLastRefresh(int lastRefresh) {
			this.lastRefresh = lastRefresh;
		}
		public int getLastTextRefresh() {
			return lastTextRefresh;
		}
		public void setLastTextRefresh(int lastTextRefresh) {
			this.lastTextRefresh = lastTextRefresh;
		}
		public int getLastImageRefresh() {
			return lastImageRefresh;
		}
		public void setLastImageRefresh(int lastImageRefresh) {
			this.lastImageRefresh = lastImageRefresh;
		}		
}
