/*
 * Shows the previous day's journeys in a bottom sheet. onCreateDialog attaches a show listener to
 * the dialog; onViewCreated wires the close icon, observes the view model's previous-day answer,
 * then requests it. A null answer, or one with display false, dismisses the sheet. Otherwise the
 * sheet fills the title and subtitle and sets a pager with one JourneyRouteFragment per journey.
 * The binding is released in onDestroyView.
 */
package app.talvelor.bike.ui.ridehistory

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.talvelor.bike.databinding.FragmentPreviousDayRidesBinding
import app.talvelor.bike.models.wrongWayDetection.JourneyRouteHistoryModel
import app.talvelor.bike.ui.ridehistory.viewmodel.RideDetailsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet of yesterday's rides: the server's title and subtitle, then one JourneyRouteFragment
 * page per journey. It opens expanded at full height (BottomSheetShowListener).
 */
class PreviousDayRidesFragment : BottomSheetDialogFragment() {

    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the observer returns early when it is
     * null.
     */
    private var binding: FragmentPreviousDayRidesBinding? = null
    private lateinit var viewModel: RideDetailsViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set before the dialog is first shown, so the listener runs on that first show.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreviousDayRidesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[RideDetailsViewModel::class.java]
        binding?.ivClose?.setOnClickListener { dismiss() }
        viewModel.previousDayJourneys.observe(viewLifecycleOwner) { model ->
            val binding = binding ?: return@observe
            // A reply that is not to be shown closes the sheet.
            if (model == null || model.display == false) {
                dismiss()
                return@observe
            }
            // Also reached when display is null, since only an explicit false dismisses.
            binding.tvTitle.text = model.title
            binding.tvSubTitle.text = model.subTitle
            // Missing journeys become an empty list, so the pager has zero pages.
            val journeys: List<JourneyRouteHistoryModel> = model.journeys ?: arrayListOf()
            // A new adapter is set for each answer, rebuilding the pages;
            // FragmentStateAdapter(this) hosts the pages in this fragment's child manager.
            binding.vpJourneys.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = journeys.size
                override fun createFragment(position: Int): Fragment =
                    JourneyRouteFragment.newInstance(journeys[position], false, null)
            }
        }
        // Requested after observing; the answer is delivered through the observer above.
        viewModel.fetchPreviousDayRideDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed view.
        binding = null
    }

    companion object
}
