/*
 * Handles the pause-ride button. After the one-second debounce it either shows a nudge popup, or
 * logs the pause tap, notifies the fragment callback and opens a pause confirmation sheet whose
 * listener is a separate closure class. The sheet is stored on the fragment like the other ride
 * sheets.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.SystemClock
import app.talvelor.bike.customView.AnimateButtonOnTouchListener
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.ooznudges.isNudgeClickable
import app.talvelor.bike.util.KotlinUtility

class MapWithRideFragmentInitViewsClosure18x4(val fragment: MapWithRideFragment) :
    AnimateButtonOnTouchListener() {

    override fun onClick() {

        if (SystemClock.elapsedRealtime() - KotlinUtility.lastClickTime < 1000L) return

        val oozNudges = (fragment.viewModel.canPauseLiveData.value as? app.talvelor.bike.models.ooznudges.OozNudgesApiResponse)

        // Both values are nullable, so a null response makes the check below false and takes the
        // pause path.
        val isNudgeClickable = oozNudges?.isNudgeClickable()
        val clickAction = oozNudges?.nudge?.clickAction

        if (isNudgeClickable == true && clickAction == "popup") {
            // oozNudges is non-null here, because isNudgeClickable compared equal to true.
            fragment.showPopup(oozNudges.popupDetails)
        } else {
            val hasOpenJourneyResponse =
                fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse
            val customEventParameters =
                MapWithRideFragmentShowPauseJourneyPopupEventParamsClosure(hasOpenJourneyResponse)
            fragment.logJsonEvent(
                "OR_PAUSE-RIDE_CTA-BTN",
                KotlinUtility.buildJsonObject(customEventParameters)
            )

            // The !! throws if no callback is set, and the call runs before the sheet is shown.
            fragment.fragmentCallback!!.onRetryRequested()

            GeneralBottomSheetDialog(
                fragment.requireContext(),
                BottomSheetType.PAUSE_RIDE_CONFIRM.value,
                MapWithRideFragmentShowPauseJourneyPopupClosure(fragment, hasOpenJourneyResponse)
            ).apply {
                configure()
                allowCancelOnTouchOutside()
                allowCancel()
                show()
                fragment.bottomSheetDialog = this
            }
        }
    }
}
