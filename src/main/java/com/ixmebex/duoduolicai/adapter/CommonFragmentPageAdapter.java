/*
 * Serves a list of fragments to a ViewPager by position and records in currentFragment the
 * fragment the pager makes primary. The page count is the list size, or 0 if the list is null.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ixmebex.commonlib.fragment.BaseFragment;

import java.util.List;

public class CommonFragmentPageAdapter extends FragmentPagerAdapter {
    List<BaseFragment> fragments;
    /**
     * Null until the pager first reports a primary page; after that it holds the last one
     * reported.
     */
    public Fragment currentFragment;
    public CommonFragmentPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments==null?0:fragments.size();
    }

    @Override

    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        // Runs each time the pager reports the primary page, so other code can read the visible
        // fragment from this field.
        currentFragment =(Fragment)object;

        super.setPrimaryItem(container, position, object);

    }
}
