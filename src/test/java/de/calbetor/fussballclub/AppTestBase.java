/*
 * Shared fixture for the app tests: each test starts with resetApp, a BackendServer on
 * test-data.json and backend.url set, and stops the server afterwards. Robolectric runs what is
 * posted to the main looper only when asked, so waitFor idles it in a loop. The other helpers
 * build on that: waitForLoads waits for progress bars to hide, waitForBackgroundWork waits for
 * unnamed threads to end, and startedActivity builds the activity an intent asked for. find and
 * texts walk the view tree for assertions.
 */
package de.calbetor.fussballclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import de.calbetor.fussballclub.svlochhausen.R;

import service.SimpleFootballManager;

/**
 * Runs the app under Robolectric against the backend replacement, started with
 * the tests' own data; waits for the app's background loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		// The reset comes before the server starts, so the application's onCreate reinitialises
		// the manager on emptied storage.
		resetApp();
		backend = startBackend("src/test/resources/test-data.json");
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	public static BackendServer startBackend(String dataFile) throws Exception {
		BackendServer server = BackendServer.start(dataFile, 0);
		// Requests made by the app and by TableApi look the address up in this property.
		System.setProperty("backend.url", server.getUrl());
		return server;
	}

	/**
	 * A fresh install on a device with an id: nothing saved, nothing loaded
	 */
	public static void resetApp() {
		// Empties the emulated external storage folder recursively.
		deleteAll(new File(System.getenv("EXTERNAL_STORAGE")));
		Application app = RuntimeEnvironment.getApplication();
		// Set before onCreate, which reads ANDROID_ID as the manager's device id.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
		app.onCreate();
		SimpleFootballManager.news = null;
		SimpleFootballManager.currentNews = null;
		SimpleFootballManager.tabelle = null;
		// Back to the first team, because some tests, such as the live ticker one, pick another.
		SimpleFootballManager.selectedTeamPosition = 0;
	}

	private static void deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
			}
		}
		file.delete();
	}

	/**
	 * Starts the launcher and waits for its first screen
	 */
	protected MainActivity startApp() {
		MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The token is awaited too: GCM registration runs on its own thread, and the push tests
		// use the token.
		waitFor(() -> app.getSupportActionBar().getTabCount() == 4 && SimpleFootballManager.currentPushToken != null);
		waitForLoads(app.findViewById(R.id.container));
		return app;
	}

	protected View showTab(MainActivity app, int position) {
		app.getSupportActionBar().getTabAt(position).select();
		View content = app.findViewById(R.id.container);
		waitForLoads(content);
		return content;
	}

	/**
	 * Runs the screen that the activity started last
	 */
	protected <T extends Activity> T startedActivity(Activity from, Class<T> type) {
		// Idling lets a pending startActivity be recorded. Robolectric only records it, so the
		// activity is built here from the same intent.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T started = Robolectric.buildActivity(type, intent).setup().get();
		waitForLoads(started.getWindow().getDecorView());
		return started;
	}

	/**
	 * Runs the main looper until the condition holds
	 */
	public static void waitFor(BooleanSupplier condition) {
		// The wait is limited to 15 seconds, after which an AssertionError ends the test.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs the runnables posted from background threads, such as the callbacks sent
			// through runOnUiThread.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				// A short sleep gives the background threads time between checks.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Waits until no progress bar under the view shows
	 */
	public static void waitForLoads(View root) {
		// isShown is false for a bar that is gone or under a hidden parent; with no bars at all
		// the wait returns at once.
		waitFor(() -> find(root, ProgressBar.class).stream().noneMatch(View::isShown));
	}

	/**
	 * Waits until the logic runs that report to no one are done
	 */
	public static void waitForBackgroundWork() {
		// Threads started with new Thread and no name, as in MainActivity, get Java's default name
		// Thread-N; the wait ends when none is alive.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Thread-")));
	}

	/**
	 * Depth first, the root included, children in index order.
	 */
	public static <T extends View> List<T> find(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				found.addAll(find(group.getChildAt(i), type));
			}
		}
		return found;
	}

	/**
	 * The texts the user sees under the view
	 */
	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : find(root, TextView.class)) {
			// Hidden views and empty texts are skipped.
			if (view.isShown() && view.getText().length() > 0) {
				texts.add(view.getText().toString());
			}
		}
		return texts;
	}
}
