/*
 * Mutable holder for one live-ticker entry. It pairs two integer keys, fkSpieltag and
 * fkAdminSettings, with the two team names, a match minute and the running score for each side. It
 * also holds a sort position, a title, a message text and an icon code. Every getter returns its
 * field as stored and every setter overwrites it without validation, so ranges and nulls are
 * whatever the caller supplies.
 */
package sellarix;

public class LiveTicker {
	private int Id;
	private int fkSpieltag;
	private int fkAdminSettings;
	private String team_heim;
	private String team_gast;
	private int Spielminute;
	private int tore_heim;
	private int tore_gast;
	/**
	 * OrderPosition is only stored; no method here sorts or compares entries by it.
	 */
	private int OrderPosition; 
	private String Titel;
	private String Message;
	/**
	 * icon is a plain int code; this class attaches no meaning to its values.
	 */
	private int icon;

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getTitel() {
		return Titel;
	}
	public void setTitel(String titel) {
		Titel = titel;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public int getOrderPosition() {
		return OrderPosition;
	}
	public void setOrderPosition(int orderPosition) {
		OrderPosition = orderPosition;
	}
	public int getFkSpieltag() {
		return fkSpieltag;
	}
	public void setFkSpieltag(int fkSpieltag) {
		this.fkSpieltag = fkSpieltag;
	}
	public int getSpielminute() {
		return Spielminute;
	}
	public void setSpielminute(int spielminute) {
		Spielminute = spielminute;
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
	public int getFkAdminSettings() {
		return fkAdminSettings;
	}
	public void setFkAdminSettings(int fkAdminSettings) {
		this.fkAdminSettings = fkAdminSettings;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public String getTeam_heim() {
		return team_heim;
	}
	public void setTeam_heim(String team_heim) {
		this.team_heim = team_heim;
	}
	public String getTeam_gast() {
		return team_gast;
	}
	public void setTeam_gast(String team_gast) {
		this.team_gast = team_gast;
	}
}
