/*
 * Shows one news item with its text, picture and like count, and sends a like for the device's
 * UDID. If the news list is already in memory, the item is picked from it by the "newsId" extra;
 * otherwise it is first fetched by id. Either way, showNews reads
 * SimpleFootballManager.currentNews. Every backend result is handled inside runOnUiThread because
 * it changes views.
 */
package de.calbetor.fussballclub;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import core.BaseLogic;
import core.ICallbackListener;

import de.calbetor.fussballclub.svlochhausen.R;

import logic.LogicCore;

import sellarix.News;

import service.SimpleFootballManager;

import utils.Utils;

/**
 * One news with its picture and likes; a device likes it once.
 */
public class NewsDetailActivity extends SherlockActivity implements View.OnClickListener {

	/**
	 * Both are kept so that showLikes can refresh them after each like attempt.
	 */
	TextView tx_likes;
	Button bt_like;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		tx_likes = (TextView) findViewById(R.id.textView_likes);
		bt_like = (Button) findViewById(R.id.button_like);
		bt_like.setOnClickListener(this);

		// The id is 0 when the extra is missing.
		int newsId = getIntent().getIntExtra("newsId", 0);
		// A non-null news list means the item can be taken from memory without a request.
		if (SimpleFootballManager.news != null) {
			SimpleFootballManager.setCurrentNews(newsId);
			showNews();
		} else {
			// opened from a notification
			LogicCore.getInstance().GetNewsById(newsId, SimpleFootballManager.UDID, new ICallbackListener() {

				public void callback(final BaseLogic.LogicResultArgs args) {
					runOnUiThread(new Runnable() {

						public void run() {
							if (args.success) {
								showNews();
							} else {
								Toast.makeText(NewsDetailActivity.this, "Die Neuigkeit konnte nicht geladen werden", Toast.LENGTH_LONG).show();
							}
						}
					});
				}
			});
		}
	}

	/**
	 * currentNews must be set before this runs, either by setCurrentNews or by a successful
	 * GetNewsById.
	 */
	private void showNews() {
		News news = SimpleFootballManager.currentNews;
		((TextView) findViewById(R.id.textView_titel)).setText(news.getTitel());
		((TextView) findViewById(R.id.textView_datum)).setText(news.getFormattedDateTimeString());
		((TextView) findViewById(R.id.textView_nachricht)).setText(news.getNachricht());

		ImageLoader imageLoader = ImageLoader.getInstance();
		// The loader is configured with init before displayImage, and this happens on every
		// showNews.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		imageLoader.displayImage(news.getBildUrl(), (ImageView) findViewById(R.id.imageView1), Utils.getOptions(this));
		showLikes();
	}

	/**
	 * Once the news is liked the button stays disabled; for example, 4 likes shows "4 Personen
	 * gefällt das".
	 */
	private void showLikes() {
		News news = SimpleFootballManager.currentNews;
		tx_likes.setText(news.getLikes() + " Personen gef\u00e4llt das");
		bt_like.setEnabled(!news.isLiked());
	}

	@Override
	public void onClick(View view) {
		// The button is disabled at once so that a second tap can't send another like while the
		// request runs; showLikes enables it again only if the news is still not liked.
		bt_like.setEnabled(false);
		LogicCore.getInstance().SendSaveNewsAsLike(SimpleFootballManager.UDID, SimpleFootballManager.currentNews.getId(), new ICallbackListener() {

			public void callback(final BaseLogic.LogicResultArgs args) {
				runOnUiThread(new Runnable() {

					public void run() {
						if (args.success) {
							// The like is recorded locally first, so showLikes keeps the button
							// disabled.
							SimpleFootballManager.currentNews.setLiked(true);
							// If the list is loaded, updateNews handles the count; otherwise the
							// count goes up by one here, for example from 4 to 5.
							if (SimpleFootballManager.news != null) {
								SimpleFootballManager.updateNews();
							} else {
								SimpleFootballManager.currentNews.setLikes(SimpleFootballManager.currentNews.getLikes() + 1);
							}
						} else {
							// A failed like is treated as already liked; since isLiked stays
							// false, showLikes enables the button again.
							Toast.makeText(NewsDetailActivity.this, "Du hast diese Neuigkeit schon geliked", Toast.LENGTH_LONG).show();
						}
						showLikes();
					}
				});
			}
		});
	}
}
