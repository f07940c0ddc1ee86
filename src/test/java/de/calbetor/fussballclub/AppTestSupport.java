package de.calbetor.fussballclub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import service.SimpleFootballManager;

/**
 * Starts the backend replacement, points the app at it and waits for the app's
 * background loads.
 */
public class AppTestSupport {

	public static BackendServer startBackend(String dataFile) throws Exception {
		BackendServer server = BackendServer.start(dataFile, 0);
		System.setProperty("backend.url", server.getUrl());
		return server;
	}

	/**
	 * A fresh start: no data in memory, nothing saved on the device
	 */
	public static void resetApp() {
		SimpleFootballManager.news = null;
		SimpleFootballManager.currentNews = null;
		SimpleFootballManager.tabelle = null;
		SimpleFootballManager.settings = null;
		SimpleFootballManager.selectedTeamPosition = 0;
		SimpleFootballManager.currentPushToken = null;
		deleteAll(new File(System.getenv("EXTERNAL_STORAGE")));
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
	 * Runs the main looper until the condition holds
	 */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Waits until no progress bar under the view shows
	 */
	public static void waitForLoads(final View root) {
		waitFor(() -> !find(root, ProgressBar.class).stream().anyMatch(View::isShown));
	}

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
			if (view.isShown() && view.getText().length() > 0) {
				texts.add(view.getText().toString());
			}
		}
		return texts;
	}
}
