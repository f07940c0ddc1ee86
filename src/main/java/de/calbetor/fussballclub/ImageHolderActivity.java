/*
 * Shows SimpleFootballManager.NewsImages full-screen in a ViewPager, one ImageDetailFragment per
 * photo. It opens at the index given in the "currentPos" extra, which is 0 when the extra is
 * missing. NewsImages must already be filled when the screen starts, because the pages are built
 * from it once here.
 */
package de.calbetor.fussballclub;

import adapter.ImagePagerAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import de.calbetor.fussballclub.svlochhausen.R;

import fragments.ImageDetailFragment;

import java.util.Vector;

import bravorio.Image;

import service.SimpleFootballManager;

/**
 * The gallery's photos full-screen, one page each, opened at the tapped one
 */
public class ImageHolderActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_statistik);

		Vector<Fragment> pages = new Vector<Fragment>();
		for (Image image : SimpleFootballManager.NewsImages) {
			pages.add(new ImageDetailFragment(image));
		}

		ViewPager pager = (ViewPager) findViewById(R.id.viewpager1);
		pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), pages));
		pager.setCurrentItem(getIntent().getIntExtra("currentPos", 0));
	}
}
