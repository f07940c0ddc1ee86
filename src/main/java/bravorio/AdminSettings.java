/*
 * Serializable bundle of push texts and integer options for one account; LiveTickerAction uses its
 * title and message as templates and its id to choose fixed fallback texts.
 */
package bravorio;

import java.io.Serializable;

public class AdminSettings implements Serializable{

	/**
	 * Besides identifying the record, LiveTickerAction compares this id with 1, 2, 3 and 14 to
	 * pick a fixed text when the player's id is -1.
	 */
	private int Id;
	/**
	 * Title and message templates may hold placeholders such as [spieler], [min] or [gast], which
	 * LiveTickerAction replaces; they are stored here as written.
	 */
	private String Titel_Push;
	private String Message_Push;
	private String Titel_Admin_Button;
	private int fkAccount;
	private int isGegner;
	private int withPush;
	private int icon;
	
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getTitel_Push() {
		return Titel_Push;
	}
	public void setTitel_Push(String titel_Push) {
		Titel_Push = titel_Push;
	}
	public String getMessage_Push() {
		return Message_Push;
	}
	public void setMessage_Push(String message_Push) {
		Message_Push = message_Push;
	}
	public String getTitel_Admin_Button() {
		return Titel_Admin_Button;
	}
	
	public void setTitel_Admin_Button(String titel_Admin_Button) {
		Titel_Admin_Button = titel_Admin_Button;
	}
	
	public int getFkAccount() {
		return fkAccount;
	}
	public void setFkAccount(int fkAccount) {
		this.fkAccount = fkAccount;
	}
	public int getIsGegner() {
		return isGegner;
	}
	public void setIsGegner(int isGegner) {
		this.isGegner = isGegner;
	}
	
	public int getWithPush() {
		return withPush;
	}
	public void setWithPush(int withPush) {
		this.withPush = withPush;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	
}
