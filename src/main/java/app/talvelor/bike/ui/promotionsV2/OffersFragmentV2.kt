/*
 * Builds the two pages each time its view is created: promo passes first, ride coupons second. It
 * gives both pages this fragment's own arguments and hands them, with the hosting activity, to
 * OffersViewPagerAdapterV2. TabLayoutMediator then labels each tab from titles using the same
 * index. The toolbar's back arrow goes through the activity's back-press dispatcher.
 */
package app.talvelor.bike.ui.promotionsV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentOffersV2Binding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The offers screen: its tabs hold the promo passes (PromoPassFragmentV2) and the ride coupons
 * (RideCouponFragmentV2) in a pager
 * (OffersViewPagerAdapterV2).
 */
class OffersFragmentV2 : Fragment(), InterfacePromoToOfferFrag {

    lateinit var binding: FragmentOffersV2Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOffersV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleText.text = getString(R.string.offers)
        binding.toolbar.backImage.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        val promoPasses = PromoPassFragmentV2()
        // Both pages receive the same Bundle object, so a key one page removes, such as "code", is
        // gone from the other page's arguments as well.
        promoPasses.arguments = arguments
        val rideCoupons = RideCouponFragmentV2()
        rideCoupons.arguments = arguments
        val fragments = arrayListOf<Fragment>(promoPasses, rideCoupons)
        binding.viewPager.adapter = OffersViewPagerAdapterV2(fragments, requireActivity())
        // Titles must stay in the same order as the fragments list; the mediator pairs them by
        // position, so titles[0] labels the promo passes.
        val titles = listOf(getString(R.string.promo_pass), getString(R.string.ride_coupons))
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
