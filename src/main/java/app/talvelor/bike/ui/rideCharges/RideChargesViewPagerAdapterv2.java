/*
 * Serves ViewPager2 fragments that are built beforehand, taken from a list by position and hosted
 * by the given activity; the page count is the list's size.
 */
package app.talvelor.bike.ui.rideCharges;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class RideChargesViewPagerAdapterv2 extends FragmentStateAdapter {
    /**
     * A raw list of Fragment items; each is cast back to Fragment when asked for.
     */
    public final ArrayList fragments;

    public RideChargesViewPagerAdapterv2(ArrayList<Fragment> arrayList, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragments = arrayList;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position must be within the list; the pager asks only for positions below
        // getItemCount.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
