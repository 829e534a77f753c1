package app.talvelor.bike.ui.testRide

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listener for the start-journey bottom sheet; only its button ("Got it", reported as onShown
 * before the sheet closes) does anything: it starts the test ride. Every other callback is ignored.
 */
class TestRideFragmentStartJourneyDialogClosure(
    val fragment: TestRideFragment
) : GeneralBottomSheetDialog.Listener {
    override fun onActionClicked(
        dialog: GeneralBottomSheetDialog,
        type: BottomSheetType
    ) {
    }

    override fun onSecondaryClicked() {
    }

    override fun onTertiaryClicked() {
    }

    override fun onCancelled() {
    }

    override fun onDismissed() {
    }

    override fun onShown(dialog: GeneralBottomSheetDialog) {
        if (fragment.bikeNumber != null) {
            // The IO launch only hops back to Main; the location check and ride start both run on
            // the main thread.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                // Without a bike number nothing is launched and the sheet simply closes.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // The test ride only starts once a location is known
                    if (fragment.lastLocation != null) {
                        fragment.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = TestRideFragmentStartTestRideFunctionClosure(fragment)
                        )
                    }
                }
            }
        }
    }

    override fun onExtraAction() {
    }

}
