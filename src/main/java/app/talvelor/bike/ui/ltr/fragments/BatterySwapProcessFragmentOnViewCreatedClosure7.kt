/*
 * Dispatches a scanned QR code according to the view model's current swap step, rejecting an empty
 * code with a short toast before anything else runs. Both handled steps show progress and then
 * move the slow work onto the IO dispatcher through the fragment's lifecycle scope, so that work
 * is cancelled when the fragment's lifecycle ends.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles a scanned QR code according to the current swap step.
 */
class BatterySwapProcessFragmentOnViewCreatedClosure7(
    val batterySwapProcessFragment: BatterySwapProcessFragment
) : Function2<BikeBleDetailsResponse?, String, Unit> {
    override fun invoke(bleDeviceInfo: BikeBleDetailsResponse?, scannedCode: String) {
        // An empty string means no usable code was read, and the return keeps it from reaching
        // either step.
        if (scannedCode.isEmpty()) {
            Toast.makeText(
                batterySwapProcessFragment.requireActivity(),
                "Please scan the proper QR code",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        Objects.toString(batterySwapProcessFragment.viewModel.processType)

        // Only SEAT_OPENED and OLD_BATT_VERIFIED start work, and any other process type ignores
        // the scan.
        if (batterySwapProcessFragment.viewModel.processType == AppConstants.SwapProcessType.SEAT_OPENED) {
            batterySwapProcessFragment.showProgress(0)
            batterySwapProcessFragment.lifecycleScope.launch(
                Dispatchers.IO,
                block = BatterySwapProcessFragmentOnViewCreatedClosure7x1(batterySwapProcessFragment, scannedCode)
            )
        } else if (batterySwapProcessFragment.viewModel.processType == AppConstants.SwapProcessType.OLD_BATT_VERIFIED) {
            batterySwapProcessFragment.showProgress(-1)
            batterySwapProcessFragment.lifecycleScope.launch(Dispatchers.IO) {
                batterySwapProcessFragment.verifyOldBattery(scannedCode)
            }
        }
    }
}
