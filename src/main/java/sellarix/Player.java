/*
 * Mutable, serializable player record holding names, shirt number as text, a position code, match
 * statistics, two dates and status keys. The display methods read these fields and build ordered
 * maps or strings from them without changing anything. Position code 5 is handled specially: it
 * replaces the statistics text with a staff label in both detail strings.
 */
package sellarix;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

public class Player implements Serializable {
	private int Id;
	private String Vorname;
	private String Nachname;
	private int fkPosition;
	private String Rueckennummer;
	private String BildUrl;
	private int Tore;
	private int Torvorlagen;
	private int Auswechslungen;
	private int Einwechslungen;
	private int AbsolvierteSpiele;
	private int SpieleInStartelf;
	private int GelbeKarten;
	private int RoteKarten;
	private Date Geburtsdatum;
	private Date Vereinsbeitritt;
	private int fkGesundheitsstatus;
	private String Beschreibung;
	private int GelbRoteKarten;

	/**
	 * LinkedHashMap keeps Name before Rückennummer; concatenating with "" turns a null shirt
	 * number into the text "null".
	 */
	public LinkedHashMap<String, String> toDetailInfoList() {
		LinkedHashMap<String, String> tempList = new LinkedHashMap<String, String>();

		tempList.put("Name", getFullName());
		tempList.put("R\u00fcckennummer", "" + Rueckennummer);
		return tempList;
	}

	/**
	 * Holds goals, yellow cards and red cards in that order, each count turned into text by
	 * concatenation.
	 */
	public LinkedHashMap<String, String> toDetailStatistikList() {
		LinkedHashMap<String, String> tempList = new LinkedHashMap<String, String>();
		tempList.put("Tore", "" + Tore);
		tempList.put("Gelbe Karten", "" + GelbeKarten);
		tempList.put("Rote Karten", "" + RoteKarten);

		return tempList;
	}

	/**
	 * For any position code other than 5 it lists four statistics on separate lines: a player with
	 * 3 goals, 2 assists, 1 yellow and 0 red cards gives "Tore: 3\nVorlagen: 2\nGelbe Karten:
	 * 1\nRote Karten: 0".
	 */
	public String toDetailString() {
		if(this.getFkPosition() == 5)
		{
			return "Trainer | Betreuer";
		}
		else
		{
			return "Tore: " + this.getTore() + "\nVorlagen: " + this.getTorevorlagen() + "\nGelbe Karten: " + this.getGelbeKarten() + "\nRote Karten: " + this.getRoteKarten();
		}
		
		
	}
	
	/**
	 * Same content and position-5 rule as toDetailString, but single spaces separate the four
	 * parts instead of line breaks, so the result stays on one line.
	 */
	public String toDetailIOSString() {
		if(this.getFkPosition() == 5)
		{
			return "Trainer | Betreuer";
		}
		else
		{
			return "Tore: " + this.getTore() + " Vorlagen: " + this.getTorevorlagen() + " Gelbe Karten: " + this.getGelbeKarten() + " Rote Karten: " + this.getRoteKarten();
		}
				
	}

	/**
	 * Codes 1 to 4 map to the four field positions and 5 to the staff label; any other code,
	 * including 0 for an unset field, leaves the empty string.
	 */
	public String getPositionAsString() {
		String Title = "";

		switch (fkPosition) {
		case 1:
			Title = "Tor";
			break;
		case 2:
			Title = "Abwehr";
			break;
		case 3:
			Title = "Mittelfeld";
			break;
		case 4:
			Title = "Sturm";
			break;
		case 5:
			Title = "Trainer | Betreuer";
			break;
		}

		return Title;
	}

	public String getVorname() {
		return Vorname;
	}

	/**
	 * Joins the two names with one space; a null part shows up as the text "null".
	 */
	public String getFullName() {
		return Vorname + " " + Nachname;
	}

	public void setVorname(String name) {
		Vorname = name;
	}

	public String getNachname() {
		return Nachname;
	}

	public void setNachname(String nachname) {
		Nachname = nachname;
	}

	public String getRueckennummer() {
		return Rueckennummer;
	}

	public void setRueckennummer(String rueckennummer) {
		Rueckennummer = rueckennummer;
	}

	public String getBildUrl() {
		return BildUrl;
	}

	public void setBildUrl(String bildUrl) {
		BildUrl = bildUrl;
	}

	public int getTore() {
		return Tore;
	}

	public void setTore(int tore) {
		Tore = tore;
	}

	public int getTorevorlagen() {
		return Torvorlagen;
	}

	public void setTorevorlagen(int torevorlagen) {
		Torvorlagen = torevorlagen;
	}

	public int getAuswechslungen() {
		return Auswechslungen;
	}

	public void setAuswechslungen(int auswechslungen) {
		Auswechslungen = auswechslungen;
	}

	public int getEinwechslungen() {
		return Einwechslungen;
	}

	public void setEinwechslungen(int einwechslungen) {
		Einwechslungen = einwechslungen;
	}

	public int getAbsolvierteSpiele() {
		return AbsolvierteSpiele;
	}

	public void setAbsolvierteSpiele(int absolvierteSpiele) {
		AbsolvierteSpiele = absolvierteSpiele;
	}

	public int getSpieleInStartelf() {
		return SpieleInStartelf;
	}

	public void setSpieleInStartelf(int spieleInStartelf) {
		SpieleInStartelf = spieleInStartelf;
	}

	public int getGelbeKarten() {
		return GelbeKarten;
	}

	public void setGelbeKarten(int gelbeKarten) {
		GelbeKarten = gelbeKarten;
	}

	public int getRoteKarten() {
		return RoteKarten;
	}

	public void setRoteKarten(int roteKarten) {
		RoteKarten = roteKarten;
	}

	public Date getGeburtsdatum() {
		return Geburtsdatum;
	}

	public void setGeburtsdatum(Date geburtsdatum) {
		Geburtsdatum = geburtsdatum;
	}

	public Date getVereinsbeitritt() {
		return Vereinsbeitritt;
	}

	public void setVereinsbeitritt(Date vereinsbeitritt) {
		Vereinsbeitritt = vereinsbeitritt;
	}

	public int getFkGesundheitsstatus() {
		return fkGesundheitsstatus;
	}

	public void setFkGesundheitsstatus(int fkGesundheitsstatus) {
		this.fkGesundheitsstatus = fkGesundheitsstatus;
	}

	public int getFkPosition() {
		return fkPosition;
	}

	public void setFkPosition(int fkPosition) {
		this.fkPosition = fkPosition;
	}

	public String getBeschreibung() {
		return Beschreibung;
	}

	public void setBeschreibung(String beschreibung) {
		Beschreibung = beschreibung;
	}

	/**
	 * Formats the given date, not a field of this player, as two-digit day and month and
	 * four-digit year using the default locale and time zone; the argument must be non-null.
	 */
	public String getFormattedDateTimeString(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		dateFormat.applyPattern("dd.MM.yyyy");

		return dateFormat.format(date);

	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getGelbRoteKarten() {
		return GelbRoteKarten;
	}

	public void setGelbRoteKarten(int gelbRoteKarten) {
		GelbRoteKarten = gelbRoteKarten;
	}

}
