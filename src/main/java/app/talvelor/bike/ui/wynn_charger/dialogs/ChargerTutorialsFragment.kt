/*
 * Shows a non-cancelable bottom sheet that walks the user through charger setup, with a paged
 * video adapter and tab indicators. onCreate sets the floating style, and onCreateView arranges
 * for the sheet to expand when shown, then inflates the binding. onViewCreated wires the adapter,
 * the tabs and the page titles. Tabs swap between selected and unselected layouts as the selection
 * changes. The page callback sets the title and shows the button only from the fourth page on.
 * Pressing that button stores false under the tutorial preference and closes the sheet.
 */
package app.talvelor.bike.ui.wynn_charger.dialogs

import app.talvelor.bike.util.setSafeOnClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2

import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.FragmentChargerTutorialsBinding
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.talvelor.bike.ui.wynn_charger.adapters.VideoAdapter
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ChargerTutorialsFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentChargerTutorialsBinding
    lateinit var videoAdapter: VideoAdapter
    lateinit var localStorage: LocalStorage

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogThemeFloating)
        // With cancel disabled, the only dismiss call in this class is the allow button's, which
        // appears from the fourth page on.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.setOnShowListener { shown ->
            // The tutorial opens fully expanded so the video pager is visible without a drag.
            (shown as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        binding = FragmentChargerTutorialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localStorage = LocalStorage(requireContext())
        // Nothing in this class makes the title visible again; the page callback only changes its
        // text.
        binding.title.visibility = View.GONE
        // The prepared listener is an object that implements no members, so no video-prepared
        // handling is added here.
        videoAdapter = VideoAdapter(
            requireContext(),
            object : VideoAdapter.OnVideoPreparedListener {

            }
        )

        setSafeOnClickListener(
            binding.allowButton
        ) {
            CommonUtils.putBooleanPref(
                localStorage.preferences, "WYNN_CHARGER_TUTORIAL", false
            )
            dismiss()
        }
        binding.viewPager2.adapter = videoAdapter
        // The mediator makes one tab per adapter page, and each tab starts with the unselected
        // layout.
        TabLayoutMediator(binding.tblIntro, binding.viewPager2) { tab, _ ->
            tab.customView =
                KotlinUtility.inflateLayout(requireActivity(), R.layout.app_intro_unselected_tab)
        }.attach()
        binding.tblIntro.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The old custom view is cleared before the selected layout is set; a null tab is
                // skipped by the safe calls.
                tab?.customView = null
                val inflaterView =
                    KotlinUtility.inflateLayout(requireActivity(), R.layout.app_intro_selected_tab)
                tab?.customView = inflaterView
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
                tab.setCustomView(
                    KotlinUtility.inflateLayout(
                        requireActivity(), R.layout.app_intro_unselected_tab
                    )
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.customView = null
                val inflaterView =
                    KotlinUtility.inflateLayout(requireActivity(), R.layout.app_intro_selected_tab)
                tab?.customView = inflaterView
            }
        })
        // The mediator has already selected tab 0 on attach, so this fires onTabReselected, which
        // replaces its unselected layout with the selected one.
        binding.tblIntro.getTabAt(0)?.select()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The button is hidden for every page first, so only the else branch shows it:
                // position 3 or above gives the Bluetooth title and a visible button.
                binding.allowButton.visibility = View.INVISIBLE
                when (position) {
                    0 -> binding.title.text = "Let’s setup your charger"
                    1 -> binding.title.text = "Plug in your battery"
                    2 -> binding.title.text = "Keep track of charging"
                    else -> {
                        binding.title.text = "Connect to Bluetooth"
                        binding.allowButton.visibility = View.VISIBLE
                    }
                }
            }
        })
    }
}
