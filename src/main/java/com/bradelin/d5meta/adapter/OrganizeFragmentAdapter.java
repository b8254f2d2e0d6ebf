package com.bradelin.d5meta.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The tabs of an activity's detail page (sign-ups, pictures, comments), one fragment per page;
 * the titles are drawn by the page's CaterpillarIndicator.
 */
public class OrganizeFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public OrganizeFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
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
}
