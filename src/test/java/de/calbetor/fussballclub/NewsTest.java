/*
 * Covers the news tab: opening a news item and liking it once, and the backend refusing a second
 * like from the same device. It also covers the photo grid opening a pager at the tapped photo,
 * which survives recreation. Finally, the start prompt leads to push settings, whose switch
 * registers and unregisters the device.
 */
package de.calbetor.fussballclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.calbetor.fussballclub.svlochhausen.R;

import service.SimpleFootballManager;
import service.TableApi;

public class NewsTest extends AppTestBase {

	@Test
	public void aLikeRaisesTheCountOnceAndARepeatIsRefused() throws Exception {
		MainActivity app = startApp();
		ListView list = (ListView) app.findViewById(R.id.listView1);
		// Position 1 opens the news at index 1 of the manager's list, the one with id 1 and five
		// likes.
		list.performItemClick(null, 1, 0);
		NewsDetailActivity detail = startedActivity(app, NewsDetailActivity.class);
		assertTrue(texts(detail.getWindow().getDecorView()).containsAll(
				java.util.List.of("Sieg zum Auftakt", "17.08.2026 10:00", "2:1 gegen SC Gast", "5 Personen gef\u00e4llt das")));

		Button like = (Button) detail.findViewById(R.id.button_like);
		like.performClick();
		waitFor(() -> texts(detail.getWindow().getDecorView()).contains("6 Personen gef\u00e4llt das"));
		// After a like the button turns off and the count goes from 5 to 6, in the manager's list
		// too.
		assertFalse(like.isEnabled());
		assertEquals(6, SimpleFootballManager.news.get(1).getLikes());
		assertEquals(1, TableApi.GetNewsLikes(SimpleFootballManager.UDID).get(0).getFkNews());

		// a device that liked the news elsewhere is refused
		SimpleFootballManager.currentNews.setLiked(false);
		list.performItemClick(null, 1, 0);
		NewsDetailActivity again = startedActivity(app, NewsDetailActivity.class);
		((Button) again.findViewById(R.id.button_like)).performClick();
		waitFor(() -> "Du hast diese Neuigkeit schon geliked".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal leaves the count at 6.
		assertEquals(6, SimpleFootballManager.news.get(1).getLikes());
	}

	@Test
	public void theGalleryOpensThePagerAtTheTappedPhoto() {
		MainActivity app = startApp();
		GridView grid = (GridView) app.findViewById(R.id.grid1);
		assertEquals(2, grid.getAdapter().getCount());

		grid.performItemClick(null, 1, 0);
		ImageHolderActivity photos = startedActivity(app, ImageHolderActivity.class);
		ViewPager pager = (ViewPager) photos.findViewById(R.id.viewpager1);
		// The pager opens at the tapped position, 1.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Jubel", pager.getAdapter().getPageTitle(1));
		assertTrue(texts(pager).contains("Jubel"));

		// turned: the pages come back from the saved state
		ActivityController<ImageHolderActivity> turned = Robolectric.buildActivity(ImageHolderActivity.class, photos.getIntent()).setup();
		// recreate destroys and rebuilds the activity, as turning the device does.
		turned.recreate();
		assertTrue(texts(turned.get().findViewById(R.id.viewpager1)).contains("Jubel"));
	}

	@Test
	public void allowOpensThePushSettingsWhoseSwitchRegistersAndUnregisters() throws Exception {
		MainActivity app = startApp();
		// The prompt shown at start is the latest dialog; its positive button opens the push
		// settings.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		PushSettingsActivity settings = startedActivity(app, PushSettingsActivity.class);
		Switch newsPush = (Switch) settings.findViewById(R.id.switch1);
		String token = SimpleFootballManager.currentPushToken;

		newsPush.setChecked(true);
		waitForBackgroundWork();
		assertTrue(SimpleFootballManager.getSettingsByTeamId(1).isNewsPushActive());
		// A second registration with the same token is refused, which proves the switch registered
		// it.
		assertEquals("device already registered", TableApi.RegisterNewsPush("Android", token, "1").getMessage());

		newsPush.setChecked(false);
		waitForBackgroundWork();
		assertFalse(SimpleFootballManager.getSettingsByTeamId(1).isNewsPushActive());
		// An unregister is answered with not registered, which proves the switch already removed
		// the device.
		assertEquals("device was not registered", TableApi.UnregisterNewsPush(token, "1").getMessage());
	}
}
