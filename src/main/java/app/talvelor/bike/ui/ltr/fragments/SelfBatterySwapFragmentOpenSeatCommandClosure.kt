/*
 * Sends the seat-open BLE command. On error, it sets the progress bar with 0 and shows the error
 * as a toast. On success, it reports a SEAT_OPENED swap event, then on the main thread hides the
 * action container and relabels the connect button with the proceed text.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import app.talvelor.bike.yuluSyncBle.commands.Command

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelfBatterySwapFragmentOpenSeatCommandClosure(private val fragment: SelfBatterySwapFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = fragment.yuluSyncAsync.sendCommand(Command.SEAT_OPEN)
        when (response) {
            is BLEActionResponse.Error -> {
                fragment.showProgressBar(0)
                fragment.showErrorToast(response.type)
            }
            is BLEActionResponse.Success -> {
                fragment.sendSwapEvent(AppConstants.SwapProcessType.SEAT_OPENED)
                withContext(Dispatchers.Main) {
                    fragment.binding.actionContainer.visibility = View.GONE
                    // The translation key is stored as the button's tag beside the translated
                    // text, so the tag is the same in every language.
                    fragment.binding.btConnectBike.tag = TranslationKey.PROCEED_BUTTON_TEXT
                    fragment.binding.btConnectBike.text = TranslationManager.translate(TranslationKey.PROCEED_BUTTON_TEXT, fragment.language)
                }
                // This runs only after the main-thread block returns.
                fragment.showProgressBar(0)
            }
            else -> {}
        }
    }
}
