package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.keepAndHasJourney.HasOpenJourneyResponse
import app.talvelor.bike.util.KotlinUtility

/**
 * Listener of the pause-ride confirmation sheet: confirming asks the server whether the ride can be
 * paused (canUserPauseRideAtServer); closing it in any way clears the fragment's reference and
 * leaves the ride running.
 */
internal class MapWithRideFragmentShowPauseJourneyPopupClosure(
    private val fragment: MapWithRideFragment,
    private val hasOpenJourneyResponse: HasOpenJourneyResponse?
) : GeneralBottomSheetDialog.Listener {

    override fun onShown(bottomSheetDialog: GeneralBottomSheetDialog) {}

    override fun onCancelled() {
        fragment.bottomSheetDialog = null
    }

    override fun onDismissed() {
        fragment.bottomSheetDialog = null
    }

    override fun onActionClicked(bottomSheetDialog: GeneralBottomSheetDialog, bottomSheetType: BottomSheetType) {
        fragment.logJsonEvent(
            "OR_PAUSE-RIDE-CONFIRM_CTA-BTN",
            KotlinUtility.buildJsonObject(MapWithRideFragmentShowPauseJourneyPopupEventParamsClosure(hasOpenJourneyResponse))
        )
        bottomSheetDialog.dismiss()
        fragment.showProgress(false)
        fragment.canUserPauseRideAtServer()
    }

    override fun onSecondaryClicked() {}

    override fun onTertiaryClicked() {}

    override fun onExtraAction() {}
}
