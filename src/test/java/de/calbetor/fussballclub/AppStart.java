/*
 * Walks the running app as a user would and records it. It starts MainActivity and visits the four
 * tabs, then opens the menu's team chooser, picks its second entry and visits the tabs again.
 * NATIVE graphics mode makes draw render real pixels for the pictures.
 */
package de.calbetor.fussballclub;

import static de.calbetor.fussballclub.AppTestBase.texts;
import static org.robolectric.Shadows.shadowOf;
import static de.calbetor.fussballclub.AppTestBase.waitFor;
import static de.calbetor.fussballclub.AppTestBase.waitForLoads;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

import de.calbetor.fussballclub.svlochhausen.R;

import service.SimpleFootballManager;

/**
 * The README's start command: runs the app on the backend replacement with its
 * sample data, prints what each screen shows and writes a PNG of it under
 * target/, for the club's first team and then, chosen in the team chooser, the
 * second. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		BackendServer server = AppTestBase.startBackend("stubs/backend/sample-data.json");
		AppTestBase.resetApp();
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			showScreens(activity);

			// The push prompt shown at start is the latest dialog before the click; the wait below
			// ends once a different dialog, the chooser, has taken its place.
			AlertDialog pushPrompt = ShadowAlertDialog.getLatestAlertDialog();
			shadowOf(activity).clickMenuItem(0);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != pushPrompt);
			AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
			// The teams arrive in the background, so the list fills later; the second row must
			// exist before it can be clicked.
			waitFor(() -> chooser.getListView().getChildCount() > 1);
			chooser.getListView().performItemClick(chooser.getListView().getChildAt(1), 1, 0);
			showScreens(activity);
		} finally {
			server.stop();
		}
	}

	private void showScreens(MainActivity activity) throws Exception {
		// loadTeam removes all tabs first, so four tabs mean the load for the current team has
		// finished.
		waitFor(() -> activity.getSupportActionBar().getTabCount() == 4);
		String team = SimpleFootballManager.myTeam.getName();
		for (int i = 0; i < 4; i++) {
			activity.getSupportActionBar().getTabAt(i).select();
			View content = activity.findViewById(R.id.container);
			waitForLoads(content);
			String screen = activity.getSupportActionBar().getTabAt(i).getText().toString();
			System.out.println("\n== " + team + " | " + screen + " ==");
			for (String text : texts(content)) {
				System.out.println(text);
			}
			View decor = activity.getWindow().getDecorView();
			// The picture covers the whole window, action bar and tabs included.
			Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(picture));
			// Runs of non-word characters become underscores, e.g. "FC Test-News" gives
			// target/FC_Test_News.png.
			String file = "target/" + (team + "-" + screen).replaceAll("\\W+", "_") + ".png";
			FileOutputStream out = new FileOutputStream(file);
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("(picture: " + file + ")");
		}
	}
}
