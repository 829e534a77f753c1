/*
 * Handles scanner callbacks when the swap starts. Each DeviceFound result whose address matches
 * the reserved vehicle's ble_id adds its RSSI to the view model's requestHistory.
 * DeviceScanCompleted turns that history into a distance estimate: in range, it launches
 * vehicle-info and QR verification on the IO dispatcher; out of range, it moves to the QR
 * verification failed step and sends a SWAP_START event. The history is cleared after every
 * completed scan, so readings never carry over.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.yuluSyncBle.callbackBle.ScannerCallback

import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatterySwapProcessFragmentOnSwapStartClosure(private val fragment: BatterySwapProcessFragment) : (ScannerCallback) -> Unit {
    override operator fun invoke(scannerCallback: ScannerCallback) {
        when (scannerCallback) {
            is ScannerCallback.DeviceFound -> {
                // With a null ble_id nothing is recorded, so the completed scan finds an empty
                // history and takes the failure path.
                if (fragment.leaseStatus?.reservationDetailsModel?.ble_id !=
                    null && scannerCallback.scanResult.device.address == fragment.leaseStatus?.reservationDetailsModel?.ble_id) {
                    fragment.viewModel.requestHistory.add(scannerCallback.scanResult.rssi)
                }
            }

            is ScannerCallback.DeviceScanCompleted -> {
                fragment.binding.swapAnimation.setAnimation(R.raw.successful_swap)
                fragment.binding.swapAnimation.playAnimation()
                val history = fragment.viewModel.requestHistory
                // Smooths the collected RSSI values and estimates the distance to the vehicle
                val (_, isInRange) = try {
                    var smoothedRssi: Double = (history[0] as Number).toInt().toDouble()
                    val smoothingFactor: Double = 0.1
                    for (element in history.drop(1)) {
                        // Exponential smoothing: with history [-60, -70], -60 + (-70 + 60) * 0.1
                        // gives -61.
                        smoothedRssi += ((element as Number).toInt() - smoothedRssi) * smoothingFactor
                    }
                    val txPower: Int = -59
                    // Path-loss estimate with exponent 2: -61 gives 10^(2/20) ≈ 1.26. Since toInt
                    // truncates toward zero, smoothed values down to -82.x stay within 15 (≈
                    // 14.1), while -83 gives ≈ 15.8 and fails.
                    val distance = 10.0.pow((txPower - smoothedRssi.toInt()) / (10 * 2.0))
                    Pair(distance, distance <= 15.0)
                } catch (e: Exception) {
                    Pair(0.0, false)
                }
                if (isInRange) {
                    fragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = BatterySwapProcessFragmentCheckVehicleInfoAndVerifyQrCodeClosure(fragment)
                    )
                } else {
                    fragment.showProgress(0)
                    val failedType = AppConstants.SwapProcessType.QR_CODE_VERIFICATION_FAILED
                    val failedStep = fragment.toStep(failedType)
                    fragment.playStep(failedStep)
                    fragment.viewModel.saveProcessType(failedType)
                    fragment.sendSwapEvent(AppConstants.SwapProcessType.SWAP_START)
                }
                fragment.viewModel.requestHistory.clear()
            }

            else -> { /* no-op */ }
        }
    }
}
