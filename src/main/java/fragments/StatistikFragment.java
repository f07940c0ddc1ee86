/*
 * Hosts a three-page ViewPager holding scorers, league table and match days as child fragments,
 * handed to MainPagerAdapter in that order. On save, each page that the child manager can find by
 * tag is stored in the bundle. On recreation, the page found by tag is reused and the other two
 * are built anew; without saved state all three are new. The pager opens on the middle page.
 */
package fragments;

import adapter.MainPagerAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

import de.calbetor.fussballclub.svlochhausen.R;

import java.util.Vector;

public class StatistikFragment extends SherlockFragment {
	
	ViewPager pager;
	
	ScorrerFragment scorrerFragment;
	TabelleFragment tabelleFragment;
	SpieltageFragment spieltageFragment;
	
	/**
	 * putFragment is called only for pages the child manager currently holds; the rest are left
	 * out of the bundle.
	 */
	public void onSaveInstanceState(Bundle outState) {

		if(getChildFragmentManager().findFragmentByTag("scorrerFragment") != null)
		getChildFragmentManager().putFragment(outState, "scorrerFragment", scorrerFragment);
		
		if(getChildFragmentManager().findFragmentByTag("tabelleFragment") != null)
			getChildFragmentManager().putFragment(outState, "tabelleFragment", tabelleFragment);
		
		if(getChildFragmentManager().findFragmentByTag("spieltageFragment") != null)
			getChildFragmentManager().putFragment(outState, "spieltageFragment", spieltageFragment);

		super.onSaveInstanceState(outState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_statistik, null);
		
		pager = (ViewPager) view.findViewById(R.id.viewpager1);
		
		// Each branch keeps the one page it finds by tag and creates fresh instances for the other
		// two slots.
		if(savedInstanceState != null)
		{
			if(getChildFragmentManager().findFragmentByTag("scorrerFragment") != null)
			{
				scorrerFragment = (ScorrerFragment) getChildFragmentManager().findFragmentByTag("scorrerFragment");
				tabelleFragment = new TabelleFragment();
				spieltageFragment = new SpieltageFragment();
			}
			
			if(getChildFragmentManager().findFragmentByTag("tabelleFragment") != null)
			{
				tabelleFragment = (TabelleFragment) getChildFragmentManager().findFragmentByTag("tabelleFragment");
				scorrerFragment = new ScorrerFragment();
				spieltageFragment = new SpieltageFragment();
			}
			
			if(getChildFragmentManager().findFragmentByTag("spieltageFragment") != null)
			{
				spieltageFragment = (SpieltageFragment) getChildFragmentManager().findFragmentByTag("spieltageFragment");
				scorrerFragment = new ScorrerFragment();
				tabelleFragment = new TabelleFragment();
			}
			
		}else{
			
			scorrerFragment = new ScorrerFragment();
			tabelleFragment = new TabelleFragment();
			spieltageFragment = new SpieltageFragment();
		}
		
		
		
		// The list order sets the page indexes: 0 is scorers, 1 is the table and 2 is match days.
		Vector<Fragment> pages = new Vector<Fragment>();
		
		pages.add(scorrerFragment);
		pages.add(tabelleFragment);
		pages.add(spieltageFragment);
		
		MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), pages);
		pager.setAdapter(adapter);
		// Index 1 makes the table the first page shown.
		pager.setCurrentItem(1);
		// With three pages, a limit of 3 covers every neighbour of any page, so none is destroyed
		// while swiping.
		pager.setOffscreenPageLimit(3);
		
		return view;
	}

}
