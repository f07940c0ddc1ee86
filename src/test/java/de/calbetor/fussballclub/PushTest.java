/*
 * Tests that feed GCM-style pushes into the app, then check the notification that results and the
 * screen its tap would open. receive turns key/value pairs into a RECEIVE broadcast for the app's
 * package and lets the main looper deliver it. It then checks that GcmIntentService was started
 * and runs that service's handleIntent at once. Last, it reads the notification posted under
 * NOTIFICATION_ID and returns the intent saved in its content PendingIntent. The third test hands
 * error-type intents straight to the service, with no broadcast, and expects no notification.
 */
package de.calbetor.fussballclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import utils.GcmIntentService;

public class PushTest extends AppTestBase {

	/**
	 * Sends a GCM message to the app and returns the intent of its notification
	 */
	private Intent receive(String... extras) {
		Application app = RuntimeEnvironment.getApplication();
		// setPackage limits delivery to receivers in the app's own package.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
		// extras alternate key and value, so ("title", "Tor!") becomes the extra title=Tor!. An
		// odd count makes extras[i + 1] throw.
		for (int i = 0; i < extras.length; i += 2) {
			message.putExtra(extras[i], extras[i + 1]);
		}
		app.sendBroadcast(message);
		// Under Robolectric, broadcast delivery is queued on the main looper. Idling it runs the
		// delivery, so the service start is recorded before getNextStartedService reads it.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		// buildIntentService only creates the service; handleIntent runs its intent handling
		// synchronously, so the notification exists on return.
		Robolectric.buildIntentService(GcmIntentService.class, started).handleIntent();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
		// extras[3] is the value of the second pair, so each caller must pass "title" second:
		// "Tor!" in the ticker test, "Neuer Trainer" in the news test.
		assertEquals(extras[3], shadowOf(notification).getContentTitle());
		// getSavedIntent gives the intent wrapped in the PendingIntent, which is what a tap would
		// start, without starting it.
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void aTickerMessageOpensTheGamesTicker() {
		// identifier "0" is the case expected to lead to LiveTickerDetailActitiy; the next line
		// checks that.
		Intent open = receive("identifier", "0", "title", "Tor!", "message", "1 : 0", "livetickerId", "3", "accountId", "1",
				"teamId", "1", "fkColorIndicator", "1");

		assertEquals(LiveTickerDetailActitiy.class.getName(), open.getComponent().getClassName());
		LiveTickerDetailActitiy ticker = Robolectric.buildActivity(LiveTickerDetailActitiy.class, open).setup().get();
		// The ticker text is not there right after setup, so the check is polled.
		waitFor(() -> texts(ticker.findViewById(android.R.id.content)).contains("Los geht's"));
		assertTrue(texts(ticker.findViewById(android.R.id.content)).contains("SC Gast"));
	}

	@Test
	public void aNewsMessageOpensTheNews() {
		// identifier "1" together with newsId "2" is the case expected to lead to
		// NewsDetailActivity.
		Intent open = receive("identifier", "1", "title", "Neuer Trainer", "untertitle", "Udo", "teamId", "1", "newsId", "2",
				"fkIndicatorColor", "1");

		assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
		NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
		waitFor(() -> texts(news.findViewById(android.R.id.content)).contains("Udo \u00fcbernimmt"));
	}

	@Test
	public void aSendErrorOrDeletedMessagesEventPostsNoNotification() {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		for (String type : new String[] { "send_error", "deleted_messages" }) {
			// The intent has neither action nor component, since it goes to the service directly.
			// Only message_type picks the path, and error is an extra the test passes along.
			Intent event = new Intent().putExtra("message_type", type).putExtra("error", "SERVICE_NOT_AVAILABLE");
			Robolectric.buildIntentService(GcmIntentService.class, event).handleIntent();
		}
		// One check after both runs covers both types: a notification from either would be found
		// under the same id.
		assertNull(shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID));
	}
}
