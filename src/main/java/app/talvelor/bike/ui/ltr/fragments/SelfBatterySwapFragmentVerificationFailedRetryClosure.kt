/*
 * Closes the BLE connection. Inside the block passed to closeBle, it sends a swap-start event,
 * sets the action label to the translated close title and calls showProgressBar(0).
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import kotlinx.coroutines.CoroutineScope

internal class SelfBatterySwapFragmentVerificationFailedRetryClosure(private val fragment: SelfBatterySwapFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.yuluSyncAsync.closeBle {
            fragment.sendSwapEvent(AppConstants.SwapProcessType.SWAP_START)

            fragment.binding.tvAction.text = TranslationManager.translate(TranslationKey.CLOSE_TITLE, fragment.language)
            // The tag keeps the translation key next to the translated text shown.
            fragment.binding.tvAction.tag = TranslationKey.CLOSE_TITLE
            fragment.showProgressBar(0)
        }
    }
}
