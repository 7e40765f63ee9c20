/*
 * Serves fragments and tab titles to a ViewPager by position from two caller-supplied lists. The
 * lists are kept by reference and must stay index-aligned, and titles must be at least as long as
 * fragments, or getPageTitle throws IndexOutOfBoundsException.
 */
package com.example.tangs.ftkj.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(final int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are intentionally not destroyed
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE reports every page as changed. As a result, ViewPager
        // re-requests its items after notifyDataSetChanged instead of keeping the old pages in
        // place.
        return POSITION_NONE;
    }


}
