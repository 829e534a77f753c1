/*
 * Completes the swap after a true battery-swapped signal, provided the stored swap status has an
 * order_id.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants

/**
 * Marks the swap as completed when the battery has been swapped for an existing order.
 */
class BatterySwapProcessFragmentOnViewCreatedClosure9(private val batterySwapProcessFragment: BatterySwapProcessFragment):
    Function1<Boolean,Unit>{
    override fun invoke(isBatterySwapped: Boolean) {
        if (isBatterySwapped)
        {
            val request= batterySwapProcessFragment.viewModel.batterySwapStatus
            // event stays null when the status or its order_id is null, so the block below is
            // skipped, and a false input is ignored entirely.
            val event= request?.order_id?.let {
                AppConstants.SwapProcessType.SWAP_COMPLETED
            }
            event?.let {
                batterySwapProcessFragment.sendSwapEvent(it)
                batterySwapProcessFragment.showProgress(0)
                batterySwapProcessFragment.viewModel.saveProcessType(it)
            }

        }
    }
}
