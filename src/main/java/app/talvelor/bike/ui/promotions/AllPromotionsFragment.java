/*
 * Hosts a two-tab pager. The first tab is a coupons fragment that receives any "code" argument
 * passed here, and the second is an offers fragment. An "OPEN_VIEW" argument of "offers", in any
 * letter case, opens the second tab; any other value leaves the first tab selected. Switching
 * pages hides the soft keyboard.
 */
package app.talvelor.bike.ui.promotions;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.ui.dashboard.notification.ViewPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

public class AllPromotionsFragment extends BaseFragment {

    //region View Binding
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;
    //endregion

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_promotions;
    }

    @Override
    public void initViews(View view) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager());

        AllCouponsFragment allCouponsFragment = new AllCouponsFragment();

        // Only the code is copied into a new bundle; other arguments such as OPEN_VIEW are used
        // here and are not passed on to the tab.
        if(getArguments() != null && getArguments().containsKey("code")) {
            Bundle bundle = new Bundle();
            bundle.putString("code", getArguments().getString("code"));
            allCouponsFragment.setArguments(bundle);
        }


        adapter.addFragment(allCouponsFragment, getString(R.string.promo_pass));
        adapter.addFragment(new AllOffersFragment(), getString(R.string.ride_coupons));

        viewPager.setAdapter(adapter);
        // Must follow setAdapter, so the tabs are built from the adapter's two pages.
        tabLayout.setupWithViewPager(viewPager);

        if(getArguments() != null && getArguments().containsKey("OPEN_VIEW")
                && getArguments().getString("OPEN_VIEW").equalsIgnoreCase("offers")) {
            viewPager.setCurrentItem(1);
        }

        // Added after setCurrentItem, so the initial tab choice does not trigger hideKeyboard;
        // only later page changes do.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                hideKeyboard(getView().getWindowToken());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
