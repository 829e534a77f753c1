/*
 * Page-change listener installed by setupPager that keeps the fragment's selectedIndex equal to
 * the pager's page, which buyPack reads to pick the card to buy.
 */
package app.talvelor.bike.ui.saverpacks;

import androidx.viewpager.widget.ViewPager;

class SaverPacksFragment$2 implements ViewPager.OnPageChangeListener {
    public final SaverPacksFragment fragment;

    public SaverPacksFragment$2(SaverPacksFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float v, int offsetPixels) {
        // This also runs during a drag, with the position of the left-most visible page, so the
        // index follows the pager before the page settles.
        this.fragment.selectedIndex = position;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        this.fragment.selectedIndex = i;
    }
}
