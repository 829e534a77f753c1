/*
 * Click handler that advances or ends the battery swap according to the view model's current
 * processType. The verified QR, new battery inserted and terminal reset states show progress and
 * hand the next request to a closure on the IO dispatcher. The seat-opened and
 * old-battery-verified states open the QR scanner. The four terminal states end the flow and close
 * Bluetooth before finishing the activity, and any other state ignores the click.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.util.KotlinUtility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatterySwapProcessFragmentOnViewCreatedClosure11(private val fragment: BatterySwapProcessFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        when (fragment.viewModel.processType) {
            AppConstants.SwapProcessType.QR_CODE_VERIFIED -> {
                fragment.showProgress(-1)
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = BatterySwapProcessFragmentSendSeatOpenAndCreateSwapRequestClosure(fragment)
                )
            }
            AppConstants.SwapProcessType.SEAT_OPENED -> {
                // If qrCodeHandler is null, the click does nothing.
                fragment.qrCodeHandler?.launchScanner()
            }
            AppConstants.SwapProcessType.SWAP_COMPLETED -> {
                // The flag is cleared before closeBle is called, and the activity is finished only
                // in its callback, after Bluetooth is closed.
                KotlinUtility.isSwapFlowActive = false
                fragment.syncAsync.closeBle { fragment.requireActivity().finish() }
            }
            AppConstants.SwapProcessType.OLD_BATT_VERIFIED -> {
                fragment.qrCodeHandler?.launchScanner()
            }
            AppConstants.SwapProcessType.NEW_BATT_INSERTED -> {
                // The loop is stopped before the seat-close request is launched.
                fragment.stopLoop()
                fragment.showProgress(-1)
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = BatterySwapProcessFragmentSendSeatCloseClosure(fragment)
                )
            }
            AppConstants.SwapProcessType.TERMINAL_RESET -> {
                // Without an order_id the whole branch is skipped: no event, no message, no
                // progress and no reset request.
                fragment.viewModel.batterySwapStatus?.order_id?.let {
                    // The reset event is sent and the wait message is shown before the reset
                    // request starts on IO.
                    fragment.sendSwapEvent(AppConstants.SwapProcessType.TERMINAL_RESET)
                    fragment.updateMessage(
                        TranslationKey.PLEASE_WAIT_TITLE,
                        TranslationKey.CHECKING_DEVICE_STATUS_MESSAGE
                    )
                    fragment.showProgress(-1)
                    fragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = BatterySwapProcessFragmentSendResetClosure(fragment)
                    )
                }
            }
            AppConstants.SwapProcessType.QR_CODE_VERIFICATION_FAILED -> {
                KotlinUtility.isSwapFlowActive = false
                fragment.syncAsync.closeBle { fragment.requireActivity().finish() }
            }
            AppConstants.SwapProcessType.SWAP_STUCK -> {
                KotlinUtility.isSwapFlowActive = false
                fragment.syncAsync.closeBle { fragment.requireActivity().finish() }
            }
            AppConstants.SwapProcessType.WHEEL_MOVING_SWAP_FAILED -> {
                KotlinUtility.isSwapFlowActive = false
                fragment.syncAsync.closeBle { fragment.requireActivity().finish() }
            }
            else -> { /* no-op */ }
        }
    }
}
