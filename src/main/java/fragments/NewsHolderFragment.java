/*
 * Hosts a two-page ViewPager whose first page is a NewsFragment and second an ImageViewerFragment,
 * both handed as child fragments to NewsPagerAdapter. On save, each page that the child
 * FragmentManager can find by tag is stored in the bundle. On recreation, the page found by tag is
 * reused and the other slot gets a fresh instance; without saved state both pages are new.
 */
package fragments;

import adapter.NewsPagerAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

import de.calbetor.fussballclub.svlochhausen.R;

import java.util.Vector;

public class NewsHolderFragment extends SherlockFragment {

	ViewPager pager;

	NewsFragment newsFragment;
	ImageViewerFragment imageFragment;

	/**
	 * A page is stored only when the child manager can find it by tag, since putFragment needs a
	 * fragment that manager currently holds.
	 */
	public void onSaveInstanceState(Bundle outState) {

		if (getChildFragmentManager().findFragmentByTag("newsFragment") != null)
			getChildFragmentManager().putFragment(outState, "newsFragment",
					newsFragment);

		if (getChildFragmentManager().findFragmentByTag("imageFragment") != null)
			getChildFragmentManager().putFragment(outState, "imageFragment",
					imageFragment);

		super.onSaveInstanceState(outState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_statistik, null);

		pager = (ViewPager) view.findViewById(R.id.viewpager1);

		// Each branch keeps the page it finds by tag and pairs it with a newly created fragment
		// for the other slot.
		if (savedInstanceState != null) {
			if (getChildFragmentManager().findFragmentByTag("newsFragment") != null) {
				newsFragment = (NewsFragment) getChildFragmentManager()
						.findFragmentByTag("newsFragment");
				imageFragment = new ImageViewerFragment();
			}

			if (getChildFragmentManager().findFragmentByTag("imageFragment") != null) {
				imageFragment = (ImageViewerFragment) getChildFragmentManager()
						.findFragmentByTag("imageFragment");
				newsFragment = new NewsFragment();

			}

		} else {

			newsFragment = new NewsFragment();
			imageFragment = new ImageViewerFragment();
		}

		// The list order sets the page indexes: 0 is news and 1 is images.
		Vector<Fragment> pages = new Vector<Fragment>();

		pages.add(newsFragment);
		pages.add(imageFragment);

		NewsPagerAdapter adapter = new NewsPagerAdapter(
				getChildFragmentManager(), pages);
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
		// With only two pages, a limit of 2 keeps both alive, so swiping between them does not
		// rebuild either view.
		pager.setOffscreenPageLimit(2);

		return view;
	}

}
