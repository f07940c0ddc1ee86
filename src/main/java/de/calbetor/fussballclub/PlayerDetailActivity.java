/*
 * Shows SimpleFootballManager.currentPlayer with picture, full name, shirt number, position and
 * details. The player must be set before this screen starts, because it is read once in onCreate
 * with no null check.
 */
package de.calbetor.fussballclub;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.calbetor.fussballclub.svlochhausen.R;

import sellarix.Player;

import service.SimpleFootballManager;

import utils.Utils;

public class PlayerDetailActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_detail);

		Player player = SimpleFootballManager.currentPlayer;

		ImageView image = (ImageView) findViewById(R.id.imageView1);
		// An empty picture URL shows the stock person icon instead of loading a picture;
		// getBildUrl must not return null, since equals is called on it.
		if (player.getBildUrl().equals("")) {
			image.setImageResource(R.drawable.ic_action_person);
		} else {
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			// The rounded options cache the picture in memory and on disc and draw it with rounded
			// corners.
			imageLoader.displayImage(player.getBildUrl(), image, Utils.getRoundedOptions(this));
		}

		((TextView) findViewById(R.id.textView_name)).setText(player.getFullName());
		((TextView) findViewById(R.id.textView_nummer)).setText("R\u00fcckennummer: " + player.getRueckennummer());
		((TextView) findViewById(R.id.textView_position)).setText(player.getPositionAsString());
		((TextView) findViewById(R.id.textView_details)).setText(player.toDetailString());
	}
}
