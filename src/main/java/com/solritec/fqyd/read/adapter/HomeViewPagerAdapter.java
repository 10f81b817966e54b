/*
 * Supplies a ViewPager with pre-built fragments and tab titles that are paired by index. Page
 * count comes from tabTitles.length, so fragmentList needs at least that many entries, or getItem
 * throws for the missing positions.
 */
package com.solritec.fqyd.read.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> fragmentList;
    private final String[] tabTitles;

    public HomeViewPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragmentList, String[] tabTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.tabTitles = tabTitles;
    }


    @Override
    public int getCount() {
        // Three titles give three pages, whatever the size of fragmentList.
        return tabTitles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
