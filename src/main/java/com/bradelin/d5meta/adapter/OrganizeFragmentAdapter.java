package com.bradelin.d5meta.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bradelin.d5meta.activity.user.adapter.CommonFragmentPagerAdapter;

import java.util.List;

/**
 * The tabs of an activity's detail page (sign-ups, pictures, comments), one fragment per page;
 * the titles are drawn by the page's CaterpillarIndicator.
 */
public class OrganizeFragmentAdapter extends CommonFragmentPagerAdapter {

    public OrganizeFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
