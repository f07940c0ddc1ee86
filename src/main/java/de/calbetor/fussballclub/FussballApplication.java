package de.calbetor.fussballclub;

import android.app.Application;
import android.provider.Settings;

import service.SimpleFootballManager;

import storage.LocalStorage;
import storage.Storage;

/**
 * Readies the manager for every way into the app: the launcher and the detail
 * screens a notification opens.
 */
public class FussballApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Storage.folder_name = getPackageName();
		SimpleFootballManager.init(new LocalStorage(),
				Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
	}
}
