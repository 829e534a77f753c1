/*
 * Bottom sheet shown during a battery swap at a ymax station. It reads the swap status from its
 * arguments, tells batterySwapListener that the swap started, and lets a rating bar listener
 * follow the stars while the review box stays hidden. Submitting sends the rating only when stars
 * were given, then reports completion; cancelling reports cancellation; both close the sheet, and
 * each close also reaches the listener's onDismiss.
 */
package app.talvelor.bike.ui.ltr.popups

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.databinding.BatterySwapAtYmaxInfoSheetBinding
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.ui.ltr.interfaces.BatterySwapAtYMaxListener
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Battery swap at a ymax station ("BATTERY_SWAP_STATUS_DATA"): when the swap is done the rider
 * rates it (stars, the issue chips of that star count and a review), and the rating goes to
 * batterySwapListener.
 */
class BatterySwapAtYMaxInfoSheet : BottomSheetDialogFragment() {

    lateinit var binding: BatterySwapAtYmaxInfoSheetBinding

    @JvmField
    var feedbackResponse: FeedbackResponseModel? = null

    /**
     * Starts at -1, which submitRating treats as no rating.
     */
    @JvmField
    var selectedRating: Int = -1

    @JvmField
    var selectedChipIndex: Int = -1

    var statusCallback: LtrFragmentToActivityCallback? = null
    var batterySwapListener: BatterySwapAtYMaxListener? = null

    private var statusData: BatterySwapStatusResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BatterySwapAtYmaxInfoSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusData = arguments?.getParcelable("BATTERY_SWAP_STATUS_DATA")
        // Called on each view creation, so a recreated view reports the start again.
        batterySwapListener?.onSwapStarted()
        binding.rating.setOnRatingBarChangeListener(BatterySwapRatingListener(this))
        binding.etUserExperienceReview.visibility = View.GONE
        binding.btFirst.setOnClickListener { submitRating() }
        binding.btSecond.setOnClickListener {
            batterySwapListener?.onSwapCancelled()
            dismiss()
        }
    }

    /** The stars, the review and the checked issue chips go to the listener; the swap is done. */
    private fun submitRating() {
        // A rating of zero or less skips onSwapDataReceived, but onSwapCompleted still follows.
        if (selectedRating > 0) {
            // The ids of every checked chip in the issue group are passed on as they are.
            val checkedIds = binding.chipGroupIssue.checkedChipIds
            batterySwapListener?.onSwapDataReceived(
                selectedRating.toLong(),
                binding.etUserExperienceReview.text?.toString() ?: "",
                checkedIds
            )
        }
        batterySwapListener?.onSwapCompleted()
        dismiss()
    }

    /**
     * Runs on every dismissal, including those from both buttons, so the listener hears onDismiss
     * after onSwapCompleted or onSwapCancelled.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        batterySwapListener?.onDismiss()
    }
}
