/*
 * Handles a battery swap status update by first making sure feedback details are available, then
 * showing or tearing down the battery swap info sheet. A non-null status creates and shows the
 * sheet only while the activity holds none, so later statuses leave an open sheet alone. A null
 * status stops the journey view model's server polling and dismisses and forgets the sheet.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.ui.ltr.TurnToGetBatterySwapActivity
import app.talvelor.bike.ui.ltr.popups.BatterySwapAtYMaxInfoSheet
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.ui.wynn.fragments.WynnBatterySwapInfoSheet
import app.talvelor.bike.util.KotlinUtility
import timber.log.Timber

/**
 * Shows or dismisses the battery swap info sheet for a battery swap status update.
 */
internal class WynnTokenActivityInitObserversClosure9(
    private val activity: WynnTokenActivity
) : (BatterySwapStatusResponse?) -> Unit {

    override fun invoke(statusResponse: BatterySwapStatusResponse?) {
        if (statusResponse?.request_status != WynnTokenActivity.DEFAULT_CODE) {
            // the status is compared but no action follows
        }

        // Without cached feedback a fetch is requested, using bike group 0 when reservation
        // details are missing; otherwise the feedback stored by the feedback observer is copied
        // onto any open sheet.
        if (activity.feedbackResponse == null) {
            Timber.e("ltrFeedbackDetailsResponse")
            LtrJourneyViewModel.fetchLtrFeedbackDetails(
                activity.getLtrJourneyViewModel(),
                3,
                activity.reservationDetails?.reservationDetails?.bikeGroup ?: 0
            )
        } else {
            activity.batterySwapInfoSheet?.feedbackResponse = activity.feedbackResponse
        }

        if (statusResponse != null) {
            if (activity.batterySwapInfoSheet == null) {
                // The flag is cleared before the launch, so one set flag opens
                // TurnToGetBatterySwapActivity only once.
                if (KotlinUtility.isNotified) {
                    KotlinUtility.isNotified = false
                    val batterySwapIntent =
                        Intent(activity, TurnToGetBatterySwapActivity::class.java)
                    activity.startActivity(batterySwapIntent)
                }

                // The field is assigned before showing, so further non-null statuses skip this
                // block instead of stacking sheets.
                activity.batterySwapInfoSheet = WynnBatterySwapInfoSheet()

                activity.batterySwapInfoSheet?.statusCallback =
                    WynnTokenActivityShowStatusInfoDialogToUserClosure1x1(activity)
                activity.batterySwapInfoSheet?.batterySwapListener =
                    WynnTokenActivityShowStatusInfoDialogToUserClosure1x2(
                        activity,
                        statusResponse,
                        statusResponse
                    )

                val bundle = Bundle()
                bundle.putParcelable("BATTERY_SWAP_STATUS_DATA", statusResponse)
                bundle.putBoolean("IS_FOR_WYNN", true)
                bundle.putParcelable("LEASE_STATUS_DATA", null)
                activity.batterySwapInfoSheet?.setArguments(bundle)

                activity.batterySwapInfoSheet?.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.dialog_frament_theme
                )

                // Shown synchronously, tagged with BatterySwapAtYMaxInfoSheet's class name rather
                // than the Wynn sheet's own.
                activity.batterySwapInfoSheet?.showNow(
                    activity.supportFragmentManager,
                    BatterySwapAtYMaxInfoSheet::class.java.name
                )
            }
        } else {
            Timber.d("BatterySwapAtYMaxInfoSheet 1 dismis")
            // Polling stops before the dismiss; nulling the field lets the next non-null status
            // build a fresh sheet.
            activity.getLtrJourneyViewModel().awaitingServerResponse = false
            activity.getLtrJourneyViewModel().serverPoller.cancel()
            activity.batterySwapInfoSheet?.dismiss()
            activity.batterySwapInfoSheet = null
        }
    }
}
