/*
 * Turns each reported BLE state into UI work on the fragment, running on the main dispatcher
 * inside the fragment's lifecycle scope. Status updates animate the speed readout, while Success
 * updates go through a fixed order of checks: a hazardous fault shows a warning and stops there, a
 * low charge shows a warning during an active ride, and then the power flag decides the outcome.
 * Power-off stops the fragment's repeating task and asks the journey view model to stop the test
 * ride, with either the fragment's last location or the location helper's coordinates. All shared
 * state, such as timers, flags and the Bluetooth helper, lives on the fragment.
 */
package app.talvelor.bike.ui.testRide

import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.testRide.TestRideBLEConnectionHelper.BleState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A class that listens for BLE state changes and updates the UI accordingly.
 * @property fragment The Fragment that will handle the UI updates.
 */
class BleStateListener(private val fragment: TestRideFragment) : (BleState) -> Unit {
    /**
     * Called once per state update; each call starts its own coroutine, so several updates can be
     * handled at the same time.
     */
    override fun invoke(state: BleState) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            when (state) {
                // When the BLE state is "Connected", nothing is done.
                is BleState.Connected -> {
                }

                // When the BLE state is "Status", update the UI accordingly.
                is BleState.Status -> {
                    val results = state.vehicleInfoCommandResponse
                    // A null response or a null speed value both give a speed of 0.
                    val speed = results?.mcuVehicleSpeedValue?.toInt() ?: 0
                    // Animates from the fragment's bleRetryCount to the new speed over 500 ms; the
                    // listener gets the target speed as well as each frame value.
                    val speedAnimator = ValueAnimator.ofInt(fragment.bleRetryCount, speed)
                    speedAnimator.duration = 500
                    speedAnimator.addUpdateListener(SpeedUpdateListener(fragment, speed))
                    speedAnimator.start()
                }

                // When the BLE state is "Success", update the UI accordingly.
                is BleState.Success -> {
                    val results = state.vehicleInfoCommandResponse
                    // The fault check runs before the battery and power checks, so a fault shown
                    // here returns from the coroutine and skips the power-off handling below.
                    if (results != null && results.isHazardousFaultDidFired) {
                        // Handle hazardous fault
                        val context = fragment.requireContext()
                        val generalBottomSheetDialog = GeneralBottomSheetDialog(
                            context,
                            BottomSheetType.YULU_ONLY_HEADER.type,
                            BikeInHazardousStateListener()
                        )
                        generalBottomSheetDialog.configure()
                        generalBottomSheetDialog.setMessage(
                            "<span style=\"color: #ff0000;\">Attention:</span> " +
                                "We have detected a hazardous fault.\n" +
                                "For your safety, please stop and move\n" +
                                "at least 5 metres from the vehicle.\n" +
                                "For immediate assistance, tap the button below"
                        )
                        generalBottomSheetDialog.setHeadingText("Get Help")
                        generalBottomSheetDialog.show()
                        return@launch
                    } else if ((results?.bmsStateOfChargeValue ?: 0) <= 15) {
                        // Handle low battery
                        val context = fragment.requireContext()
                        // Reaching here means the charge is at most 15, and a null response or
                        // charge counts as 0; for example, 15 warns and 16 does not. The warning
                        // only appears while a ride is active.
                        if (fragment.isRideActive) {
                            val generalBottomSheetDialog = GeneralBottomSheetDialog(
                                context,
                                BottomSheetType.YULU_ONLY_HEADER.type,
                                BikeBatteryLowDialogListener()
                            )
                            generalBottomSheetDialog.configure()
                            generalBottomSheetDialog.setMessage(
                                "Battery is low\nPlease reach the Test Ride Zone immediately"
                            )
                            generalBottomSheetDialog.setHeadingText("Got it")
                            fragment.isRideActive = true
                            generalBottomSheetDialog.show()
                        }
                    }

                    // The low-battery branch does not return, so power handling still runs after
                    // that warning.
                    when (state.isPowerOn) {
                        true -> {
                            withContext(Dispatchers.Main) {
                                fragment.setUnlockInProgress(false)
                            }
                        }

                        false -> {
                            // Removes pending posts of runnableCode from mainHandler, so the
                            // fragment's repeating task stops once power is off.
                            fragment.mainHandler.removeCallbacks(fragment.runnableCode)
                            val location = fragment.lastLocation
                            // With no stored location, the stop request falls back to the
                            // coordinates held by the LocationHelper singleton.
                            if (location == null) {
                                // A null bike number ends the whole coroutine without sending a
                                // stop request.
                                val bikeNumber = fragment.bikeNumber ?: return@launch
                                // The block runs for each value the flow emits, and the
                                // unlock-in-progress state is cleared before the result flag is
                                // checked.
                                fragment.journeyViewModel.stopTestRide(bikeNumber, LocationHelper.getInstance().latLng).collect {
                                    withContext(Dispatchers.Main) {
                                        fragment.setUnlockInProgress(false)
                                    }
                                    when (it.first) {
                                        true -> {
                                            withContext(Dispatchers.Main) {
                                                fragment.showUnlockButton()
                                                fragment.clearTimer()
                                                // The Bluetooth adapter is reached through safe
                                                // calls, so a missing helper or adapter skips this
                                                // step, and the activity still finishes.
                                                fragment.bleHelper?.yuluBluetoothAdapter?.value?.disable()
                                                fragment.requireActivity().finish()
                                            }
                                        }

                                        false -> {
                                            // Nothing to do
                                        }
                                    }
                                }
                            } else {
                                val latLng = LatLng(location.latitude, location.longitude)
                                val bikeNumber = fragment.bikeNumber ?: return@launch
                                // Same stop request using the fragment's last location; here every
                                // emission first runs the primary action, and only a true result
                                // runs the secondary one.
                                fragment.journeyViewModel.stopTestRide(bikeNumber, latLng).collect {
                                    withContext(Dispatchers.Main) {
                                        fragment.runPrimaryAction()
                                    }
                                    when (it.first) {
                                        true -> {
                                            withContext(Dispatchers.Main) {
                                                fragment.runSecondaryAction()
                                            }
                                        }

                                        false -> {
                                            // Nothing to do
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // When the BLE state is "Progress", nothing is done.
                is BleState.Progress -> {
                }
            }
        }
    }
}
