/*
 * Backs the main pager with two parallel lists: page i is listFragments[i], and its tab title is
 * listTitles[i].
 */
package com.belmeren.hqvideodownload.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The main pager's pages: the given fragments, titled by the given titles.
 */
public class VineMateDBSlidingTripAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> listFragments;
	private ArrayList<String> listTitles;

	public VineMateDBSlidingTripAdapter(FragmentManager fm, ArrayList<Fragment> listFragments, ArrayList<String> listTitles) {
		super(fm);
		this.listFragments = listFragments;
		this.listTitles = listTitles;
	}

	@Override
	public Fragment getItem(int position) {
		return listFragments.get(position);
	}

	@Override
	public int getCount() {
		// The page count comes from the fragment list alone, so listTitles needs at least as many
		// entries or getPageTitle throws IndexOutOfBoundsException.
		return listFragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return listTitles.get(position);
	}
}
