/*
 * Mutable, serializable match-day record covering date, result text, round number, a home flag,
 * team and season keys, full-time and half-time scores, and several integer flags. Three
 * formatters render Datum in different layouts. isFreigegeben gives a boolean view of one int
 * flag, and getTypeName maps the type code to a label.
 */
package sellarix;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Spieltag implements Serializable {
	private int Id;
	private Date Datum;
	private String Ergebnis;
	private int Spieltagnummer;
	private boolean isHeimspiel;
	/**
	 * The int flags isLiveTicker, freigegeben, isSpielfrei and hasSpielverlauf are kept as raw
	 * numbers; only freigegeben also has a boolean view.
	 */
	private int isLiveTicker;	
	private int fkGegnerMannschaft;
	private int fkHeimMannschaft;
	private int fkSaison;	
	private int tore_heim;	
	private int tore_gast;	
	private int freigegeben;	
	private int isSpielfrei;	
	private int tore_heim_halftime;	
	private int tore_gast_halftime;
	private int type;
	private int hasSpielverlauf;
	

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public Date getDatum() {
		return Datum;
	}
	public void setDatum(Date datum) {
		Datum = datum;
	}
	public String getErgebnis() {
		return Ergebnis;
	}
	public void setErgebnis(String ergebnis) {
		Ergebnis = ergebnis;
	}
	public int getSpieltagnummer() {
		return Spieltagnummer;
	}
	public void setSpieltagnummer(int spieltagnummer) {
		Spieltagnummer = spieltagnummer;
	}
	public boolean isHeimspiel() {
		return isHeimspiel;
	}
	public void setHeimspiel(boolean isHeimspiel) {
		this.isHeimspiel = isHeimspiel;
	}

	public int getFkSaison() {
		return fkSaison;
	}
	public void setFkSaison(int fkSaison) {
		this.fkSaison = fkSaison;
	}
	public int getFkGegnerMannschaft() {
		return fkGegnerMannschaft;
	}
	public void setFkGegnerMannschaft(int fkGegnerMannschaft) {
		this.fkGegnerMannschaft = fkGegnerMannschaft;
	}
	public int getFkHeimMannschaft() {
		return fkHeimMannschaft;
	}
	public void setFkHeimMannschaft(int fkHeimMannschaft) {
		this.fkHeimMannschaft = fkHeimMannschaft;
	}
	/**
	 * Puts the date and the time on two lines: day.month.year, then a line break, then 24-hour
	 * time. The default locale and time zone apply, and Datum must be non-null.
	 */
	public String getFormattedDateTimeString() {
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		dateFormat.applyPattern("dd.MM.yyyy\nHH:mm");

		return dateFormat.format(Datum);

	}
	/**
	 * Same fields as getFormattedDateTimeString, but a space replaces the line break so the result
	 * fits on one line.
	 */
	public String getFormattedDateTimeStringIPhone() {
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		dateFormat.applyPattern("dd.MM.yyyy HH:mm");

		return dateFormat.format(Datum);

	}
	/**
	 * Date only, two-digit day and month and four-digit year, with no time part.
	 */
	public String getFormattedDateString() {
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		dateFormat.applyPattern("dd.MM.yyyy");

		return dateFormat.format(Datum);

	}
	
	public int getTore_heim() {
		return tore_heim;
	}
	public void setTore_heim(int tore_heim) {
		this.tore_heim = tore_heim;
	}
	public int getTore_gast() {
		return tore_gast;
	}
	public void setTore_gast(int tore_gast) {
		this.tore_gast = tore_gast;
	}
	/**
	 * Any non-zero value gives true, so 1, 2 or -1 all count, and only 0 gives false.
	 */
	public boolean isFreigegeben() {
		return (freigegeben != 0 ? true:false);
	}
	public int getFreigegeben() {
		return freigegeben;
	}
	public void setFreigegeben(int freigegeben) {
		this.freigegeben = freigegeben;
	}
	public int getIsSpielfrei() {
		return isSpielfrei;
	}
	public void setIsSpielfrei(int isSpielfrei) {
		this.isSpielfrei = isSpielfrei;
	}
	public int getTore_heim_halftime() {
		return tore_heim_halftime;
	}
	public void setTore_heim_halftime(int tore_heim_halftime) {
		this.tore_heim_halftime = tore_heim_halftime;
	}
	public int getTore_gast_halftime() {
		return tore_gast_halftime;
	}
	public void setTore_gast_halftime(int tore_gast_halftime) {
		this.tore_gast_halftime = tore_gast_halftime;
	}
	public int getIsLiveTicker() {
		return isLiveTicker;
	}
	public void setIsLiveTicker(int isLiveTicker) {
		this.isLiveTicker = isLiveTicker;
	}
	public int getHasSpielverlauf() {
		return hasSpielverlauf;
	}
	public void setHasSpielverlauf(int hasSpielverlauf) {
		this.hasSpielverlauf = hasSpielverlauf;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Codes 0, 1 and 2 map to the three labels; any other code, for example 3 or -1, returns the
	 * empty string instead of failing.
	 */
	public String getTypeName()
	{
		switch (type) {
		case 0:
			return "Ligaspiel";
		case 1:
			return "Freundschaftsspiel";
		case 2:
			return "Pokalspiel";
				
		default:
			return "";
			
		}		
	}
	
}
