package com.bradelin.d5meta.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages with titles for a TabLayout set up with the pager. The whole set of pages can be swapped
 * for new fragments with notifyChangeWithTitlesAndFragments.
 */
public class MyFragmentPageTitlePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Item id of page 0. Each swap moves it past the ids in use, so the pager looks for the new
     * fragments under new tags and never hands back an old one.
     */
    private long baseId = 0;

    public MyFragmentPageTitlePagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    /**
     * A page whose fragment is no longer in the list is dropped and made again from the new list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    /**
     * Replaces every page and title; the two lists must have the same length.
     */
    public void notifyChangeWithTitlesAndFragments(List<String> titles, List<Fragment> fragments) {
        baseId += this.fragments.size();
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
