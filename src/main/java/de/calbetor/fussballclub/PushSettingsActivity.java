/*
 * A switch turns news pushes on or off for SimpleFootballManager.myTeam. It starts from the stored
 * UserSettings of that team. Each change registers or unregisters the current push token for that
 * team, records the choice in the settings and saves all user settings. No listener is passed to
 * LogicCore, so the choice is saved whatever the backend answers.
 */
package de.calbetor.fussballclub;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.actionbarsherlock.app.SherlockActivity;

import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import service.SimpleFootballManager;

import storage.UserSettings;

/**
 * News push on or off for the current team
 */
public class PushSettingsActivity extends SherlockActivity implements CompoundButton.OnCheckedChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_settings);

		Switch switch_news = (Switch) findViewById(R.id.switch1);
		switch_news.setChecked(SimpleFootballManager.getSettingsByTeamId(SimpleFootballManager.myTeam.getId()).isNewsPushActive());
		// The listener is attached after setChecked, so showing the stored state doesn't trigger a
		// registration.
		switch_news.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		String teamId = Integer.toString(SimpleFootballManager.myTeam.getId());
		UserSettings settings = SimpleFootballManager.getSettingsByTeamId(SimpleFootballManager.myTeam.getId());
		// Writing the team id into the settings means the object given to addUserSettings carries
		// the team it belongs to.
		settings.setTeamId(SimpleFootballManager.myTeam.getId());

		if (isChecked) {
			LogicCore.getInstance().RegisterNewsPush("Android", SimpleFootballManager.currentPushToken, teamId, null);
		} else {
			LogicCore.getInstance().UnregisterNewsPush(SimpleFootballManager.currentPushToken, teamId, null);
		}
		settings.setNewsPushActive(isChecked);

		// The settings are added back to the manager before saving, because saveUserSettings
		// serialises the manager's list.
		SimpleFootballManager.addUserSettings(settings);
		SimpleFootballManager.storage.saveUserSettings();
	}
}
