package app.talvelor.bike.ui.promotionsV2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages come from a fixed list; the adapter does not create new fragments, so the same instance is
 * returned for a position each time.
 */
public final class OffersViewPagerAdapterV2 extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments;

    public OffersViewPagerAdapterV2(ArrayList<Fragment> fragments, FragmentActivity activity) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
