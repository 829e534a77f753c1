/*
 * Handles an unlock event reported over BLE by checking the bike's lock state and the fragment's
 * ride flags. Flags are changed on the calling coroutine's dispatcher, and view work is moved to
 * Dispatchers.Main. If the bike reports unlocked, a pending end or unlock request is settled, or
 * else the map is refreshed. If not, an active ride either shows a knob-help sheet or starts a
 * quick ride end, and an inactive ride that was paused before ending is restored unpaused. The
 * scope argument is unused.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Handles an unlock event reported over BLE; UI work is moved to the main thread. */
internal class MapWithRideFragmentHandleUnlockEvClosure(
    private val fragment: MapWithRideFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            if (isBikeUnlocked()) {
                (getViewModel() as JourneyWithDestinationSearchViewModel).rideCheckPending = false
                logEventName("BIKE-UNLOCK-FROM-BLE")
                if (isPendingUnlockEvent || isRideEndRequested) {
                    // Both flags are cleared before switching threads, so a later unlocked event
                    // finds neither set and only refreshes the map.
                    isRideEndRequested = false
                    isPendingUnlockEvent = false
                    withContext(Dispatchers.Main) {
                        dismissProgress()
                        setRideState(11)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        refreshRideMap()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // There is no else: an inactive ride that has an end request, or was not
                    // paused before ending, changes nothing.
                    when {
                        isRideActive -> {
                            isBleLockInProgress = false
                            if (isRideEndRequested) {
                                // isSkipKnobCheck suppresses the help sheet only once; resetting
                                // it here lets the next end request show the sheet again.
                                if (isSkipKnobCheck) {
                                    isSkipKnobCheck = false
                                } else {
                                    logEventName("MOVE-RIDE-START-HELPER-BIKE-UNLOCKED")
                                    // With no context (fragment detached) the sheet is skipped,
                                    // and the end request flag stays set.
                                    context?.let { ctx ->
                                        val helpSheet = GeneralBottomSheetDialog(
                                            ctx,
                                            BottomSheetType.SPOKE_TOUCHING_KNOB.value,
                                            MapWithRideFragmentHandleBleResponseIfLockStuckClosure2x1(fragment)
                                        )
                                        helpSheet.configure()
                                        helpSheet.setMessage(getString(R.string.txt_lock_not_touching_poke))
                                        helpSheet.allowCancelOnTouchOutside()
                                        helpSheet.allowCancel()
                                        helpSheet.show()
                                    }
                                }
                            } else {
                                Timber.d("initiateQuickRideEndAPICall 4323")
                                // With no end requested, the bike not reporting unlocked during an
                                // active ride starts a quick ride end.
                                initiateQuickRideEnd(false)
                            }
                        }
                        // Example: the alert's navigate action sets isRideActive false,
                        // isRideEndRequested false and wasPausedBeforeEnd true, so this branch
                        // restores the session.
                        isRideEndRequested.not() && wasPausedBeforeEnd -> {
                            resetRideSession()
                            openAndKeepResponse?.setUserInPauseState(false)
                            bikeCategory = AppConstants.BikeCategory.Move.id
                            refreshRideUi(false)
                            // Requires openAndKeepResponse to be set, because !! throws on null;
                            // after the setter above it reports not paused.
                            mapDrawHelper?.updateMyLocation(openAndKeepResponse!!.isUserInPauseState())
                            // Passing null clears the stored pause location, matching the cleared
                            // pause state.
                            LocalStorage.getInstance(activity).saveLastPauseLocation(null)
                            binding.secondaryButton.visibility = View.VISIBLE
                            binding.tertiaryButton.visibility = View.GONE
                            onRideBottomSheet?.refreshContent()
                        }
                    }
                }
            }
        }
    }
}
