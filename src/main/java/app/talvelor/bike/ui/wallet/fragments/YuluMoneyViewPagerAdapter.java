/*
 * Feeds ViewPager2 pages from a list of fragments built by the caller: getItemCount is the list
 * size, and createFragment returns the stored fragment at a position.
 */
package app.talvelor.bike.ui.wallet.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class YuluMoneyViewPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments;

    public YuluMoneyViewPagerAdapter(@NonNull ArrayList fragments, FragmentActivity activity) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, so every element must be a Fragment; a position
        // outside the list throws IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
