/*
 * The two news tabs, news and pictures, so the fragment Vector must hold them in that order.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Vector;

public class NewsPagerAdapter extends MainPagerAdapter {

	public NewsPagerAdapter(FragmentManager fm, Vector<Fragment> fragments) {
		super(fm, fragments, new String[] { "Neuigkeiten", "Bilder" });
	}
}
