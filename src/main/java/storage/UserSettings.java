/*
 * Holds per-user app settings as a serializable bean whose private fields are turned into JSON by
 * toJsonString, using the Gson instance from Utils.CreateJsonBuilder.
 */
package storage;

import java.io.IOException;
import java.io.Serializable;

import util.Utils;

public class UserSettings implements Serializable {
	
	private int currentAppVersion;
	private int teamId;
	private boolean isLiveTickerActive = false;
	private boolean isNewsPushActive = false;
	/**
	 * Defaults to true, while the other two flags default to false.
	 */
	private boolean isAskNewsPushAllowed = true;
	private String push_token = "";
	
	/**
	 * Setting the version to 0 only restates the int default; teamId likewise starts at 0.
	 */
	public UserSettings() {
		setCurrentAppVersion(0);
	}
	

	public boolean isLiveTickerActive() {
		return isLiveTickerActive;
	}

	public void setLiveTickerActive(boolean isLiveTickerActive) {
		this.isLiveTickerActive = isLiveTickerActive;
	}

	/**
	 * Gson uses the field names as written, including push_token, as JSON keys, so renaming a
	 * field changes the serialized output.
	 */
	public String toJsonString() throws IllegalStateException, IOException {
		return Utils.CreateJsonBuilder().toJson(this);
	}

	public int getTeamId() {
		return teamId;
	}

	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}


	public boolean isNewsPushActive() {
		return isNewsPushActive;
	}


	public void setNewsPushActive(boolean isNewsPushActive) {
		this.isNewsPushActive = isNewsPushActive;
	}


	public boolean isAskNewsPushAllowed() {
		return isAskNewsPushAllowed;
	}


	public void setAskNewsPushAllowed(boolean isAskNewsPushAllowed) {
		this.isAskNewsPushAllowed = isAskNewsPushAllowed;
	}


	public String getPush_token() {
		return push_token;
	}


	public void setPush_token(String push_token) {
		this.push_token = push_token;
	}


	public int getCurrentAppVersion() {
		return currentAppVersion;
	}


	public void setCurrentAppVersion(int currentAppVersion) {
		this.currentAppVersion = currentAppVersion;
	}
	
	
}
