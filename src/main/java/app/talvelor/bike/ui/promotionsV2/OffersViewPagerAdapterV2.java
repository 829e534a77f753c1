package app.talvelor.bike.ui.promotionsV2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages come from a fixed list; the adapter creates a new fragment of the same class and arguments
 * as the listed one each time a position is requested.
 */
public final class OffersViewPagerAdapterV2 extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments;

    private final FragmentActivity activity;

    public OffersViewPagerAdapterV2(ArrayList<Fragment> fragments, FragmentActivity activity) {
        super(activity);
        this.fragments = fragments;
        this.activity = activity;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        Fragment template = fragments.get(position);
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), template.getClass().getName());
        Bundle args = template.getArguments();
        if (args != null) {
            fragment.setArguments(new Bundle(args));
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
