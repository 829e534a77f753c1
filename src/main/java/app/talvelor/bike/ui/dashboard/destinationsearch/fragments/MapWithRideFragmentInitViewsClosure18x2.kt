/*
 * Handles the resume-ride button. After a one-second debounce it logs the tap with the open
 * journey's id, bike and category, then shows a resume confirmation bottom sheet. Confirming the
 * sheet launches a lock-status check coroutine in the fragment's lifecycle scope, but only when
 * the fragment reports that the ride can resume. The cancel button logs its own event, and the
 * other listener callbacks do nothing. The shown sheet is kept in the fragment's bottomSheetDialog
 * field.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.util.buildJsonObject
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.customView.AnimateButtonOnTouchListener
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.util.KotlinUtility
import kotlinx.coroutines.launch

class MapWithRideFragmentInitViewsClosure18x2(val fragment: MapWithRideFragment) :
    AnimateButtonOnTouchListener() {

    override fun onClick() {
        if (SystemClock.elapsedRealtime() - KotlinUtility.lastClickTime < 1000L) return

        // Every field is read through safe calls, so with no open journey the logged values are
        // null.
        fragment.logJsonEvent(
            "OR_RESUME-RIDE_CTA-BTN", buildJsonObject {
                putString(
                    "journey_id",
                    fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId
                )
                putString(
                    "bike_name",
                    fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bikeId
                )
                putNumber(
                    "bike_category",
                    fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bike_category
                )
            }
        )

        GeneralBottomSheetDialog(
            fragment.requireContext(),
            BottomSheetType.RESUME_RIDE_CONFIRM.value,
            object : GeneralBottomSheetDialog.Listener {
                override fun onCancelled() {
                }

                /** The sheet's cancel button. */
                override fun onSecondaryClicked() {
                    fragment.logJsonEvent(
                        "RESUME-R_CANCEL-CTA-CLICK",
                        buildJsonObject {
                            putString(
                                "journey_id",
                                fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId
                            )
                            putNumber(
                                "bike_category",
                                fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bike_category
                            )
                        }
                    )
                }

                override fun onActionClicked(
                    dialog: GeneralBottomSheetDialog,
                    type: BottomSheetType
                ) {
                    // This is checked when the user confirms, not when the sheet opens; a false
                    // result makes the action button do nothing.
                    if (fragment.canResumeRide())
                        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled
                        // when the fragment is destroyed.
                        fragment.lifecycleScope.launch(
                            block = MapWithRideFragmentCheckLockStatusBeforeResumeRideClosure(fragment)
                        )
                }

                override fun onDismissed() {
                }

                override fun onShown(bottomSheetDialog: GeneralBottomSheetDialog) {
                }

                override fun onTertiaryClicked() {
                }

                override fun onExtraAction() {
                }

            }).apply {
            configure()
            allowCancelOnTouchOutside()
            allowCancel()
            show()
            // The reference is stored after show, so the fragment holds the sheet that is now
            // open, replacing any earlier one.
            fragment.bottomSheetDialog = this
        }
    }
}
