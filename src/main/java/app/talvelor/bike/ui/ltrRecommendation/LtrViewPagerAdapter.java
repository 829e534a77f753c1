/*
 * ViewPager2 adapter over a list of ready-built fragments: the page at each position is the list
 * element at that index, and the page count is the list size.
 */
package app.talvelor.bike.ui.ltrRecommendation;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class LtrViewPagerAdapter extends FragmentStateAdapter {
    public final ArrayList fragments;

    public LtrViewPagerAdapter(ArrayList fragments, Fragment fragment) {
        super(fragment);
        this.fragments = fragments;
    }

    @Override
    public final Fragment createFragment(int position) {
        Object fragment = this.fragments.get(position);
        // Every element must be a Fragment, or this cast throws ClassCastException.
        return (Fragment)fragment;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
