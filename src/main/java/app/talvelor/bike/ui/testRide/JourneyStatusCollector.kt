/*
 * Handles the open-journey check result and then prepares the test ride. With no open journey, it
 * shows the bike number and, if the bike has a BLE id, points the BLE helper at it, resets the
 * stored test-ride time and shows a start dialog. With an open journey, it takes the MAC from the
 * view model's cached response, sets the map up, then scans for the bike before launching a UI
 * update. Each path ends by clearing the unlock-in-progress flag.
 */
package app.talvelor.bike.ui.testRide

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class JourneyStatusCollector(
    private val fragment: TestRideFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleJourneyStatus(value)
    }

    suspend fun handleJourneyStatus(hasOpen: Boolean) {
        if (!hasOpen) {
            withContext(Dispatchers.Main) {
                fragment.setBikeNumberText()
            }
            fragment.finishJourneyStart()
            return
        }

        withContext(Dispatchers.Main, TestRideFragmentStartCheckForJourneyClosure1x1x1(fragment))

        val hasOpenJourneyResponse = fragment.journeyViewModel.hasOpenAndKeepResponse?.hasOpenJourneyResponse
        val mac = hasOpenJourneyResponse?.mac
        // Without a MAC no device can be targeted, so the flow stops here with the unlock flag
        // cleared.
        if (mac.isNullOrEmpty()) {
            fragment.setUnlockInProgress(false)
            fragment.localStorage.testRideZone
            return
        }

        // The address is set before scanning so that the helper the scan is built from already
        // carries it.
        fragment.bleHelper?.deviceAddress = mac
        fragment.journeyViewModel.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.mac
        // Map setup moves the map camera and updates the UI, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            fragment.setUpTestRideMap()
        }
        withContext(Dispatchers.Main) {
            // scanForBle suspends while the scan flow is collected, so the launch and flag reset
            // below run only after that collection ends.
            fragment.scanForBle()
        }
        fragment.lifecycleScope.launch(Dispatchers.Main, block = TestRideFragmentOnJourneyUIUpdateClosure(fragment))
        fragment.setUnlockInProgress(false)
        fragment.localStorage.testRideZone
    }
}

/**
 * The BLE id is checked first, so the non-null assertions on bikeDetails below hold.
 */
private fun TestRideFragment.finishJourneyStart() {
    val bikeBleId = bikeDetails?.bleId
    if (bikeBleId.isNullOrEmpty()) {
        setUnlockInProgress(false)
        return
    }

    bleHelper?.deviceAddress = bikeDetails!!.bleId
    localStorage.testRideTime = -1L
    bikeDetails!!.bleId
    val context = requireActivity()
    // A new dialog is built and shown only when none exists or the current one is not shown, which
    // avoids stacking duplicates.
    if (dialog == null || dialog?.isShown == false) {
        dialog = GeneralBottomSheetDialog(
            context,
            BottomSheetType.YULU_ONLY_HEADER.value,
            TestRideFragmentStartJourneyDialogClosure(this)
        ).apply {
            configure()
        }

        dialog?.apply {
            setMessage("<p><b>You are all set to Test Ride the Wynn!</b></p>This test ride is for a short duration only.Please get in touch with our customer support team if you need any help during the ride.To start your ride, tap the button below.")
            setHeadingText("Got it")
            show()
        }
    }

    setUnlockInProgress(false)
}
