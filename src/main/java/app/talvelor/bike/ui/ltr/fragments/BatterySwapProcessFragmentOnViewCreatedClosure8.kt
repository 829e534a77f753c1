/*
 * Reacts to a swap status response by checking the view model's stored batterySwapStatus rather
 * than the response passed in. Only when that status holds an order_id does it send
 * QR_CODE_VERIFIED and then start the vehicle sync on the IO dispatcher.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Once the swap order exists, marks the QR code as verified and syncs the vehicle over BLE.
 */
class BatterySwapProcessFragmentOnViewCreatedClosure8(private val batterySwapProcessFragment: BatterySwapProcessFragment)
    : Function1<BatterySwapStatusResponse, Unit>{
    override fun invoke(
        it: BatterySwapStatusResponse,
    ){
        val request = batterySwapProcessFragment.viewModel.batterySwapStatus

        // A null status or a missing order_id does nothing.
        if (request?.order_id != null) {
            batterySwapProcessFragment.sendSwapEvent(AppConstants.SwapProcessType.QR_CODE_VERIFIED)
            batterySwapProcessFragment.lifecycleScope. launch(Dispatchers.IO) {
                batterySwapProcessFragment. syncVehicleAfterQr()
            }
        }
    }
}
