/*
 * Feeds a view pager one SingleSaverPackFragment per card and lets callers reach each page's card
 * view. The constructor builds every fragment up front, with its index and card data as arguments
 * and the chooser listener set directly on it. getItem hands those fragments out. instantiateItem
 * swaps in whatever fragment the base adapter actually returns, so getCardViewAt reads from the
 * live one.
 */
package app.talvelor.bike.ui.saverpacks;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.talvelor.bike.customView.cardAdapter.CardAdapter;
import app.talvelor.bike.interfaces.SaverCardChooseListener;
import app.talvelor.bike.models.superSaverPacks.SaverCardData;

import java.util.ArrayList;
import java.util.List;

public class SaverPackPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {
    public final float cardElevation;
    /**
     * Same order and size as cards, so index i holds the page for cards.get(i).
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final List<SaverCardData> cards;
    public final SaverCardChooseListener listener;

    public SaverPackPagerAdapter(@NonNull List<SaverCardData> cards, @NonNull FragmentManager fm, float cardElevation, @Nullable SaverCardChooseListener listener) {
        super(fm);
        this.cardElevation = cardElevation;
        this.cards = cards;
        this.listener = listener;
        for (int i = 0; i < cards.size(); i++) {
            SaverCardData item = cards.get(i);
            SingleSaverPackFragment frag = new SingleSaverPackFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("card_details", item);
            frag.setArguments(bundle);
            // The listener goes on the fragment's field rather than into the bundle, so only these
            // instances carry it.
            frag.listener = this.listener;
            fragments.add(frag);
        }
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base adapter may return a fragment it already holds, such as one restored from saved
        // state, instead of calling getItem. The cast assumes it is a SingleSaverPackFragment.
        Object fragment = super.instantiateItem(container, position);
        SingleSaverPackFragment fragment1 = (SingleSaverPackFragment)fragment;
        fragments.set(position, fragment1);
        return fragment;
    }

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public final CardView getCardViewAt(int position) {
        return ((SingleSaverPackFragment) fragments.get(position)).cardView;
    }
}
