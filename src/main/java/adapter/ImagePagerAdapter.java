/*
 * Supplies a tab pager with fragments held in a vector, one page per element, and takes each tab
 * title from the matching entry of SimpleFootballManager.NewsImages rather than from the
 * fragments.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Vector;

import service.SimpleFootballManager;

public class ImagePagerAdapter extends FragmentPagerAdapter {
	Vector<Fragment> pages;
	FragmentManager fm;
	private String[] names;
	public ImagePagerAdapter(FragmentManager fm, Vector<Fragment> fragments) {
		super(fm);
		this.pages = fragments;
		this.fm = fm;
		names = new String[] {"Neuigkeiten", "Bilder" };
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
		String title=SimpleFootballManager.NewsImages.get(position).getTitle();
		if(title.length()>15){
			// Titles longer than 15 characters keep their first 15 and gain "...", so a
			// 20-character title becomes 18 characters; a title of exactly 15 is returned
			// unchanged.
			title = (String) title.subSequence(0, 15);
			title = title.concat("...");
		}
		return title;
	}

}
