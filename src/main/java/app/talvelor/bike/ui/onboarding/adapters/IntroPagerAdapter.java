/*
 * FragmentStatePagerAdapter whose pages are the Fragments held in its public list, in list order,
 * with the page count equal to the list size.
 */
package app.talvelor.bike.ui.onboarding.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class IntroPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Raw list filled by callers. Each entry must be a Fragment because getItem casts it, and
     * changes made after the pager is attached need notifyDataSetChanged.
     */
    public final ArrayList fragments = new ArrayList();

    public IntroPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
