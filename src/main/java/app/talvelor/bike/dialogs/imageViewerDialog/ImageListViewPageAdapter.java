/*
 * Supplies a ViewPager2 with one page per URL in the array, each page a SingleImageViewFragment
 * that receives its URL through an argument bundle.
 */
package app.talvelor.bike.dialogs.imageViewerDialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ImageListViewPageAdapter extends FragmentStateAdapter {

    public final String[] urls;

    public ImageListViewPageAdapter(Fragment fragment , String [] urls) {
        super(fragment);
        this.urls = urls;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = new SingleImageViewFragment();
        Bundle bundle = new Bundle();
        // The key must match the one SingleImageViewFragment.initViews reads.
        bundle.putString("URL" ,urls[position]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return urls.length;
    }
}
