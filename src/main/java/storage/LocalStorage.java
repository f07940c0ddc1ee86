/*
 * Reads and writes the app's settings as JSON strings through Storage, under the keys "settings"
 * and "userSettings", and stores plain values under any key. Loading parses with the Gson from
 * util.Utils. Saving serialises the current objects held by SimpleFootballManager.
 */
package storage;

import java.io.IOException;
import java.util.Arrays;

import sellarix.Settings;

import service.SimpleFootballManager;

import util.OptimizedList;
import util.Utils;

/**
 * Keeps the app's settings and cached data as JSON files in the Storage.
 */
public class LocalStorage {

	public OptimizedList<UserSettings> loadUserSettings() {
		String json = Storage.load("userSettings");
		// If nothing is stored yet, the result is an empty list rather than null, so callers can
		// iterate over it at once.
		if (json == null) {
			return new OptimizedList<UserSettings>(0);
		}
		UserSettings[] settings = Utils.CreateJsonBuilder().fromJson(json, UserSettings[].class);
		return new OptimizedList<UserSettings>(Arrays.asList(settings));
	}

	public Settings loadSettings() {
		String json = Storage.load("settings");
		// Unlike loadUserSettings, this returns null when nothing is stored.
		return json == null ? null : Utils.CreateJsonBuilder().fromJson(json, Settings.class);
	}

	public void save(String key, String value) {
		Storage.save(key, value);
	}

	public void saveInt(String key, int value) {
		// The value is stored as decimal text, so 7 becomes "7".
		Storage.save(key, Integer.toString(value));
	}

	public void saveSettings() {
		try {
			save("settings", SimpleFootballManager.settings.toJsonString());
		} catch (IOException e) {
			// A failure to serialise is only printed, and Storage.save is not called, so the value
			// stored before stays.
			e.printStackTrace();
		}
	}

	public void saveUserSettings() {
		try {
			save("userSettings", SimpleFootballManager.userSettings.toJsonString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
