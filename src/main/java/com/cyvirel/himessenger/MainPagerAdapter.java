/*
 * Serves a fixed list of fragment pages to a pager, by index.
 */
package com.cyvirel.himessenger;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> pages;
	
	public MainPagerAdapter(FragmentManager fm, List<Fragment> pages) {
		super(fm);
		this.pages = pages;
	}
	
	@Override
	public Fragment getItem(int position) {
		// Returns the stored instance; the base class calls this only when the fragment manager
		// holds no fragment for that page yet.
		return pages.get(position);
	}

	@Override
	public int getCount() {
		return pages.size();
	}
}
