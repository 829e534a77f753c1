package app.talvelor.bike.ui.wynn.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.databinding.BatterySwapAtYmaxInfoSheetBinding
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.ui.ltr.interfaces.BatterySwapAtYMaxListener
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The battery swap sheet of the token screen: it follows the swap of the owned vehicle's battery
 * at a station ("BATTERY_SWAP_STATUS_DATA"), tells the rider when the vehicle can't be found, and
 * reports the swap's end (done, retry, error) to the activity through batterySwapListener. The rider
 * rates the swap (stars, the issue chips of that star count from BatterySwapRatingListener, a review).
 */
class WynnBatterySwapInfoSheet : BottomSheetDialogFragment() {

    var statusCallback: LtrFragmentToActivityCallback? = null
    var batterySwapListener: BatterySwapAtYMaxListener? = null
    @JvmField
    var feedbackResponse: FeedbackResponseModel? = null

    @JvmField
    var binding: BatterySwapAtYmaxInfoSheetBinding? = null

    @JvmField
    var selectedRating: Int = -1

    @JvmField
    var selectedFeedbackIndex: Int = -1
    private var statusData: BatterySwapStatusResponse? = null
    private var vehicleNotFound = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BatterySwapAtYmaxInfoSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusData = arguments?.getParcelable("BATTERY_SWAP_STATUS_DATA")
        batterySwapListener?.onSwapStarted()
        binding?.rating?.setOnRatingBarChangeListener(BatterySwapRatingListener(this))
        binding?.etUserExperienceReview?.visibility = View.GONE
        binding?.btFirst?.setOnClickListener {
            if (selectedRating > 0) {
                batterySwapListener?.onSwapDataReceived(
                    selectedRating.toLong(),
                    binding?.etUserExperienceReview?.text?.toString() ?: "",
                    binding?.chipGroupIssue?.checkedChipIds
                )
            }
            batterySwapListener?.onSwapCompleted()
            dismiss()
        }
        binding?.btSecond?.setOnClickListener {
            if (vehicleNotFound) {
                batterySwapListener?.onSwapRetry()
            } else {
                batterySwapListener?.onSwapError(statusData?.order_id?.toString())
            }
            dismiss()
        }
        showInfo()
    }

    /**
     * Shows the swap in progress: the rider swaps the battery, then confirms.
     */
    fun showInfo() {
        vehicleNotFound = false
        binding?.tvTitle?.text = getString(R.string.wynn_battery_swap_title)
        binding?.tvSubTitle?.text = getString(R.string.wynn_battery_swap_description)
        binding?.btFirst?.visibility = View.VISIBLE
        binding?.btFirst?.text = getString(R.string.wynn_battery_swap_done)
        binding?.btSecond?.text = getString(R.string.wynn_battery_swap_report)
    }

    /**
     * The vehicle did not answer over Bluetooth: the rider moves closer and retries.
     */
    fun onVehicleNotFound() {
        vehicleNotFound = true
        binding?.tvTitle?.text = getString(R.string.wynn_vehicle_not_found_title)
        binding?.tvSubTitle?.text = getString(R.string.wynn_vehicle_not_found_description)
        binding?.btFirst?.visibility = View.GONE
        binding?.btSecond?.text = getString(R.string.wynn_battery_swap_retry)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        batterySwapListener?.onDismiss()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
