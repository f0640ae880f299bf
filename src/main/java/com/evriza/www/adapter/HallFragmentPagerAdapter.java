/*
 * Serves a fixed list of BaseFragment pages to a ViewPager through FragmentPagerAdapter. The
 * superclass looks each page up by tag in the fragment manager and calls getItem only for pages
 * not already added.
 */
package com.evriza.www.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.evriza.www.fragment.BaseFragment;

import java.util.ArrayList;

public class HallFragmentPagerAdapter extends FragmentPagerAdapter {
	private FragmentManager fragmentManager;
	private ArrayList<BaseFragment> fragments;

	public HallFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fragmentManager = fm;
	}
	
	public HallFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}
	
	@Override
	public int getCount() {
		// The page count follows the list given to the two-argument constructor.
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	/**
	 * Only delegates to the superclass, which returns the fragment already attached for this
	 * position when one exists.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

}
