package app.talvelor.bike.ui.ltrRecommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentLtrViewPagerBinding
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener

import com.google.android.material.tabs.TabLayoutMediator

/**
 * historyType, kept in the arguments that newInstance sets, is passed unchanged to both history
 * pages.
 */
class LtrViewPagerFragment : Fragment() {
    private val historyType: Int get() = requireArguments().getInt("billing_type_id")
    var binding: FragmentLtrViewPagerBinding? = null

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        /** The history type goes into the arguments, so the fragment can be recreated. */
        fun newInstance(historyType: Int) =
            LtrViewPagerFragment().apply { arguments = bundleOf("billing_type_id" to historyType) }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ltr_view_pager, container, false)

        binding = FragmentLtrViewPagerBinding.bind(view)

        // Non-null here because bind succeeded on the view inflated just above.
        return binding?.root!!
    }

    var isVisibleOnLoad = true
    var isActive = true

    // ─── Page change callback ─────────────────────────────────────────────────
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Page 0 shows the bottom button and page 1 hides it; other positions leave it as it
            // was.
            if(position==0){
                binding?.bottomCta?.visibility = View.VISIBLE
            }else if(position==1){
                binding?.bottomCta?.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.titleText?.text = "Rental History"

        val fragmentList = ArrayList<Fragment>()
        // Both pages share one class and differ only in the TAB_TYPE argument, "active" or
        // "expired".
        fragmentList.add(LtrPurchaseHistoryFragment().apply {
            arguments = Bundle().apply {putString("TAB_TYPE", "active"); putInt("billing_type_id", historyType)}
        })
        fragmentList.add(LtrPurchaseHistoryFragment().apply {
            arguments = Bundle().apply {putString("TAB_TYPE", "expired"); putInt("billing_type_id", historyType)}
        })


        // Setup ViewPager
        binding?.viewPager?.adapter = LtrViewPagerAdapter(fragmentList,this)

        // Setup TabLayout
        binding?.let {
            // Must run after the adapter is set, since the mediator reads the page count from it.
            // Page 0 lists the active rentals, page 1 the expired ones.
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.text = if (position == 0) "Active" else getString(R.string.expired)
            }.attach()
        }

        // Keep both fragments alive
        binding?.viewPager?.offscreenPageLimit = 1

        // Attach page change listener
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)

        binding?.toolbar?.backImage?.setOnClickListener(ViewClickHandler(this,ViewClickHandler.LTR_RIDE_DETAILS_BACK_CLICK_INDEX))
        // The bottom button jumps to the second page, where the page callback then hides it.
        binding?.bottomCta?.setSafeOnClickListener {
            binding?.viewPager?.setCurrentItem(1)
        }
    }

}
