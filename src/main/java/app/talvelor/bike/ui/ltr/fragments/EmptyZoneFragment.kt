/*
 * Shows a card for one selected map zone: its title, icon, open or closed status, closing time and
 * an info tooltip, taken from a MapElement and lease details in the fragment arguments. onAttach
 * takes the host activity as the event callback, onCreate reads the zone from the arguments, and
 * onViewCreated fills the views, reports an event and wires the close and info taps. Once the card
 * is measured, its height is posted to serverEventLiveData on a view model shared with the
 * activity. The tooltip dialog is kept across taps and dismissed in onDestroyView.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.talvelor.bike.R
import app.talvelor.bike.customView.bubble.BubbleDialogNew
import app.talvelor.bike.databinding.FragmentEmptyZoneBinding
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.ltrjouneyModel.MapElement
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.ui.ltr.interfaces.BottomSheetToLtrFragmentCallback
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener

class EmptyZoneFragment : Fragment() {


    private lateinit var binding: FragmentEmptyZoneBinding
    @JvmField
    var activityCallback: LtrFragmentToActivityCallback? = null
    private var mapElement: MapElement? = null
    @JvmField
    var bottomSheetCallback: BottomSheetToLtrFragmentCallback? = null
    private var tooltipDialog: BubbleDialogNew? = null
    /**
     * Scoped to the activity, so this fragment, the activity and any sibling fragment using
     * activityViewModels share one instance.
     */
    private val journeyViewModel: LtrJourneyViewModel by activityViewModels()

    fun journeyViewModel(): LtrJourneyViewModel = journeyViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast throws, the exception is
            // printed and activityCallback stays null.
            activityCallback = activity as LtrFragmentToActivityCallback?
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The zone comes from the "param1" key and stays null when it is absent, which sends
            // updateZoneInfo to its non-zone-plus branch.
            mapElement = it.getParcelable("param1")
            it.getBoolean(ARG_IS_EMPTY)
            it.getString(ARG_MESSAGE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so it can only be used from here until the view is destroyed.
        binding = FragmentEmptyZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The tooltip is anchored to ivInfo, so it is dismissed with the view; clearing it makes a
        // recreated view build a fresh dialog.
        tooltipDialog?.dismiss()
        tooltipDialog = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.visibility = View.VISIBLE
        updateZoneInfo(mapElement)
        // Needs activityCallback to be set by this point, because the !! throws on null.
        activityCallback!!.onEventTriggered("RTL-HS_EMPTY-ZONE_CTA-BTN", null)
        binding.ivClose.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.ivInfo.setSafeOnClickListener {
            try {
                // The tooltip dialog is built on the first tap for this view and reused after that,
                // so later taps only show it again.
                if (tooltipDialog == null) {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_zone_plus_tooltip, null)
                    view.findViewById<View>(R.id.ibCloseToolTip)?.setSafeOnClickListener {
                        tooltipDialog?.dismiss()
                    }
                    tooltipDialog = BubbleDialogNew(context)
                    tooltipDialog!!.contentView = view
                    tooltipDialog!!.setAnchorView(binding.ivInfo)
                    tooltipDialog!!.show()
                } else {
                    tooltipDialog!!.show()
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Report the sheet height to the shared view model once it is known
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            // If the root is already laid out with no layout pending, its height is final and can
            // be posted at once.
            val height = binding.root.height
            journeyViewModel.serverEventLiveData.postValue(height)
        } else {
            // Otherwise the height is read after the next layout pass.
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the height is posted only once and not
                    // again on later layout changes.
                    v.removeOnLayoutChangeListener(this)
                    val height = v.height
                    journeyViewModel.serverEventLiveData.postValue(height)
                }
            })
        }
    }


    private fun updateZoneInfo(element: MapElement?) {
        // On API 33 and above the details come from the ParcelExtras helper; older versions use
        // the untyped getParcelable with the "LEASE_DETAILS" key.
        val leaseDetails: LeaseStatusResponse? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { ParcelExtras.getLeaseDetailsFromBundle(it) as LeaseStatusResponse? }
        } else {
            arguments?.getParcelable("LEASE_DETAILS")
        }
        // With status "ACTIVE" and isSwapApproved false the result is true and the close icon is
        // shown; "PENDING" gives false; missing details make isSwapApproved null, which is not
        // false, so the icon is hidden.
        val isReservationActive = leaseDetails?.reservationStatus != "PENDING" && leaseDetails?.isSwapApproved == false
        binding.ivClose.visibility = if (isReservationActive) View.VISIBLE else View.GONE


        binding.tvTitle.text = element?.title
        // A null element makes this null == 1, which is false, so it takes the else branch; inside
        // this branch element is smart-cast to non-null.
        if (element?.is_zone_plus == 1) {
            binding.ivIcon.setImageResource(R.drawable.ic_zone_plus_marker)
            if (element.is_zone_plus_open()) {
                binding.tvStatus.text = "Open"
                binding.tvStatus.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.color_38a167))
            }
            else {
                binding.tvStatus.text = "Closed"
                binding.tvStatus.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.dark_coral))
            }
            if (element.closing_time != null) {
                binding.tvCloseTime.visibility = View.VISIBLE
                // The closing time is shown after a "| " separator.
                binding.tvCloseTime.text = "| " + element.closing_time
            }
            else {
                binding.tvCloseTime.visibility = View.INVISIBLE
            }
            // INVISIBLE keeps the view's space in the layout, whereas GONE would remove it.
            binding.tvSubTitle.visibility = View.INVISIBLE
            binding.tvStatus.visibility = View.VISIBLE
            binding.ivInfo.visibility = View.VISIBLE
        } else {
            // The plain zone shows the subtitle, whose text is not set here, and hides the status,
            // info icon and closing time.
            binding.ivIcon.setImageResource(R.drawable.ic_yulu_marker_no_vehicle)
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvStatus.visibility = View.INVISIBLE
            binding.ivInfo.visibility = View.INVISIBLE
            binding.tvCloseTime.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * These keys are only read in onCreate.
         */
        private const val ARG_IS_EMPTY = "IS_EMPTY_STATE"
        private const val ARG_MESSAGE = "EMPTY_MESSAGE"
    }
}
