package com.bradelin.d5meta.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bradelin.d5meta.activity.user.adapter.CommonFragmentPagerAdapter;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;

import java.util.List;

/**
 * Pages of a (v1) ViewPager whose tabs are drawn by a MagicIndicator: fragment i sits under
 * title i. Only the page on screen is resumed, so LazyLoadFragment pages load when first shown.
 */
public class CommonViewPager2Adapter extends CommonFragmentPagerAdapter {

    private final List<CommonMagicIndicatorModel> titles;
    private Fragment currentFragment;

    public CommonViewPager2Adapter(@NonNull FragmentManager fm, List<CommonMagicIndicatorModel> titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (Fragment) object;
    }

    /**
     * The page on screen; null until the pager has laid out its first page.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
