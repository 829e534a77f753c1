package app.talvelor.bike.ui.dashboard.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.talvelor.bike.base.BaseFragment;

import java.util.ArrayList;

/**
 * This is an adapter class for ViewPager instances in the
 * notification fragment
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<BaseFragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        // The page count comes from the titles, so both lists have to stay the same length, which
        // addFragment ensures.
        return titles.size();
    }

    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * This method is used to add fragments and their title to arrays
     *
     * @param fragment Instance of the fragment
     * @param title    name of the fragment
     */
    public final void addFragment(BaseFragment fragment, String title) {
        // Fragments and titles are added together so the same index refers to a matching pair.
        fragments.add(fragment);
        titles.add(title);
    }
}
