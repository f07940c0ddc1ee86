/*
 * Gives a ViewPager its fixed set of fragments in the order of the passed Vector, with each tab
 * titled from a parallel name array. The public constructor uses the three tabs of the main
 * screen, and subclasses pass their own titles.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Vector;

public class MainPagerAdapter extends FragmentPagerAdapter {
	Vector<Fragment> pages;
	private String[] names;

	public MainPagerAdapter(FragmentManager fm, Vector<Fragment> fragments) {
		this(fm, fragments, new String[] { "Torsch\u00fctzen", "Tabelle", "Spiele" });
	}

	protected MainPagerAdapter(FragmentManager fm, Vector<Fragment> fragments, String[] names) {
		super(fm);
		this.pages = fragments;
		this.names = names;
	}

	@Override
	public Fragment getItem(int position) {
		return this.pages.get(position);
	}

	@Override
	public int getCount() {
		return this.pages.size();
	}

	/**
	 * Gibt den jeweiligen Name (Überschrift der Tabs) passend zur
	 * Fragment-Instanz wieder
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		// The names must match the pages in count and order; a position past the end of names
		// throws ArrayIndexOutOfBoundsException.
		return names[position];
	}
}
