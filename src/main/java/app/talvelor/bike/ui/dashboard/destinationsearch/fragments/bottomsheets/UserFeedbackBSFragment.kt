/*
 * Shows a bottom sheet of feedback chips built from the ride_less_than_2min block of the
 * FeedbackResponseModel passed to newInstance, and hands the checked chip ids back to the host
 * through callback. initViews reads the arguments, fills the heading, footer and chips, and wires
 * the close and submit buttons. When the checked option calls for it, submit first opens
 * SelectFaultyPartVehicleBSFragment as a child sheet with this fragment as its callback. The parts
 * that sheet returns through onItemsUpdated are kept in selectedParts and sent with the ids on the
 * next submit.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytics.AnalyticsHandler
import app.talvelor.bike.analytics.EventConstants
import app.talvelor.bike.analytics.EventParams
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.BaseActivity
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.databinding.FragmentUserFeedbackBottomSheetBinding
import app.talvelor.bike.models.FaultyLovsItem
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToBottomSheetCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.RideEndViewModel
import com.google.android.material.chip.Chip

class UserFeedbackBSFragment : KotlinBaseFragmentViewModel<RideEndViewModel>(RideEndViewModel::class.java),
    BottomSheetToBottomSheetCallback {

    private lateinit var binding: FragmentUserFeedbackBottomSheetBinding
    /**
     * The host sets this after creation; it is lateinit, so a tap on close or submit before it is
     * set throws.
     */
    lateinit var callback: BottomSheetToFragmentCallback
    private var feedbackResponse: FeedbackResponseModel? = null
    @JvmField
    var vehicleCategory: Int? = null
    @JvmField
    var bikeGroup: Int? = null
    @JvmField
    var faultyPartFragment: SelectFaultyPartVehicleBSFragment? = null

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentUserFeedbackBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Parts picked in the faulty part sheet. Each onItemsUpdated call adds to this list and
     * nothing here clears it, so once it is non-empty, submit no longer opens the picker.
     */
    private val selectedParts = ArrayList<FaultyLovsItem>()

    /**
     * Defaults to true and is replaced from remote config on each initViews.
     */
    @JvmField
    var showFaultyBikePopup = true

    override fun initViews(view: View) {
        showFaultyBikePopup =
            YuluConsumerApplication.getInstance().remoteConfig.getBoolean("SHOW_FAULTY_BIKE_POPUP_FEEDBACK")
        arguments?.let {
            feedbackResponse = it.getParcelable(RATING_FEEDBACK)
            binding.tvHeading.text = feedbackResponse?.feed_backs?.ride_less_than_2min?.feedback_title
            binding.tvFooter.text = feedbackResponse?.feed_backs?.ride_less_than_2min?.feedback_subtitle
            val response = feedbackResponse?.feed_backs?.ride_less_than_2min

            val chipGroup = binding.chipGroupIssue
            // Any chips already in the group are removed, so the options are not added twice.
            if (chipGroup.childCount > 0) {
                chipGroup.removeAllViews()
            }

            // forEachIndexed returns Unit, so the toast after ?: shows only when the response or
            // its options are null; an empty list shows no chips and no toast.
            response?.options?.forEachIndexed { i, ratingOption ->
                val chip = LayoutInflater.from(requireContext()).inflate(
                    R.layout.item_chip_for_rating,
                    binding.chipGroupIssue,
                    false
                ) as Chip

                chip.text = ratingOption.feedback_str
                // The chip id is the option's feedback_type_id, so checkedChipIds on submit yields
                // feedback type ids, not positions.
                chip.id = ratingOption.feedback_type_id
                chip.isCheckable = true
                chipGroup.addView(chip)

                // Logs each check and uncheck with the chip's text, id, new state and index in
                // options.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    AnalyticsHandler.v2(
                        this.requireContext(),
                        EventConstants.YBS_USER_FEEDBACK_CHIP_CLICK,
                        EventParams(
                            EventConstants.CTA,
                            EventConstants.VIEW,
                            listOf(),
                            UserFeedbackBSFragmentSetDataToChipsEventParamsClosure1x1x1x1(chip, isChecked, i)
                        )
                    )
                }
            } ?: showToastIfAttached("Rating is null")

            binding.ivTwoMinRideSheetClose.setOnClickListener {
                // The host (the ride-end screen, the sheet's callback) closes and returns home.
                callback.onBackPressed()
                AnalyticsHandler.v2(
                    this.requireContext(),
                    EventConstants.YBS_USER_FEEDBACK_CLOSE_CLICK,
                    EventParams()
                )
            }
            binding.btnSubmit.setOnClickListener {
                // With no chip checked, the tap does nothing.
                if (chipGroup.checkedChipIds.isNotEmpty()) {
                    // Only the first checked id is used. Id 4 opens the faulty part picker instead
                    // of submitting, only when the remote flag allows it and no parts are picked yet.
                    if (showFaultyBikePopup && chipGroup.checkedChipIds[0] == 4 && selectedParts.isEmpty()) {
                        // Both values are set from the arguments lower in the same block that
                        // registers this listener, so they are set by the time it runs.
                        faultyPartFragment =
                            SelectFaultyPartVehicleBSFragment.newInstance(vehicleCategory!!, bikeGroup!!).also { it.callback = this }
                        faultyPartFragment?.show(
                            this.childFragmentManager,
                            "SelectFaultyPartVehicleBSFragment"
                        )
                        // Both branches log the same submit event.
                        AnalyticsHandler.v2(
                            requireActivity(),
                            EventConstants.YBS_FAULTY_PARTS_SUBMIT_CLICK,
                            EventParams(
                                EventConstants.CTA,
                                EventConstants.VIEW,
                            )
                        )
                    } else {
                        // The host submits the checked feedback ids (with the rating and journey it
                        // holds) and handles the result.
                        callback.onSuggestionsLoaded(chipGroup.checkedChipIds, "", selectedParts)
                        AnalyticsHandler.v2(
                            requireActivity(),
                            EventConstants.YBS_FAULTY_PARTS_SUBMIT_CLICK,
                            EventParams(
                                EventConstants.CTA,
                                EventConstants.VIEW,
                            )
                        )
                    }
                }
            }
            // Bundle.getInt gives 0 when the key is absent.
            vehicleCategory = it.getInt(VEHICLE_CATEGORY)
            bikeGroup = it.getInt(BIKE_GROUP)
        }
    }

    /**
     * Called by the faulty part sheet with the picked parts; the cast assumes they are
     * FaultyLovsItem. The picker is dismissed, and the user taps submit again to send the ids with
     * these parts.
     */
    override fun onItemsUpdated(items: ArrayList<*>) {
        selectedParts.addAll(items as ArrayList<FaultyLovsItem>)
        faultyPartFragment?.dismiss()
    }

    /**
     * Makes the picker sheet non-cancelable; does nothing when no picker has been created.
     */
    override fun onSheetClosed() {
        faultyPartFragment?.isCancelable = false
    }

    /**
     * Dismisses the picker, if one was created.
     */
    override fun onSheetOpened() {
        faultyPartFragment?.dismiss()
    }

    companion object {
        private const val VEHICLE_CATEGORY = "VEHICLE_CATEGORY"
        private const val RATING_FEEDBACK = "RATING_FEEDBACK"
        private const val BIKE_GROUP = "BIKE_GROUP"

        /**
         * response may be null; initViews then leaves the heading and footer empty and shows the
         * "Rating is null" toast.
         */
        fun newInstance(category: Int, response: FeedbackResponseModel?, bikeGroup: Int): UserFeedbackBSFragment {
            val fragment = UserFeedbackBSFragment()
            val bundle = Bundle()
            bundle.putInt(VEHICLE_CATEGORY, category)
            bundle.putParcelable(RATING_FEEDBACK, response)
            bundle.putInt(BIKE_GROUP, bikeGroup)
            fragment.arguments = bundle
            return fragment
        }
    }

}
