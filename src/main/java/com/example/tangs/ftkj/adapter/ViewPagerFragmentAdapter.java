/*
 * Feeds a ViewPager a fixed, caller-built list of fragments, with tab titles taken from a parallel
 * list. The page count comes from the fragment list alone, so the title list needs at least as
 * many entries, position for position.
 */
package com.example.tangs.ftkj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.tangs.ftkj.ui.frg.MyReleaseImageTextFragment;
import com.example.tangs.ftkj.ui.frg.MyReleaseShortVideoFragment;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private final List<String> titles;
    FragmentManager fragmentManager;
    private MyReleaseImageTextFragment imageTextFragment;
    private MyReleaseShortVideoFragment shortVideoFragment;
    public ViewPagerFragmentAdapter(FragmentManager supportFragmentManager, List<String> titles, List<Fragment> fragments) {
        super(supportFragmentManager);
        this.fragmentManager = supportFragmentManager;
        this.titles = titles;
        this.fragments = fragments;
    }



    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance for that position. FragmentPagerAdapter calls this only
        // when its manager holds no fragment for that page yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    //用于tablayout标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }




}
