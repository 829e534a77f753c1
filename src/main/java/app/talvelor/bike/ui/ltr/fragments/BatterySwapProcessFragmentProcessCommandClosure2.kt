/*
 * Reacts to a vehicle-info reply on the battery-swap screen by casting the success payload and
 * branching on the view model's current swap-process type. In SEAT_OPENED it updates the title and
 * message, the action button's text and tag, the spoken prompt and the connect button. Which
 * prompt it picks depends on whether the BMS ID equals "Error" or the all-zero ID string. In
 * NEW_BATT_VERIFIED it either runs one of two follow-up closures on the main dispatcher or
 * advances the process type to NEW_BATT_INSERTED. The fragment's message field holds the last
 * spoken text, so repeated replies are not spoken again.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a successful vehicle-info BLE response.
 * Branches on the current swap-process type and drives UI updates,
 * TTS, and connect-button enablement accordingly.
 */
internal class BatterySwapProcessFragmentProcessCommandClosure2(
    private val fragment: BatterySwapProcessFragment,
    private val status: BLEActionResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Precondition: status must be a Success whose statusData is a VehicleInfoCommandResponse;
        // any other value makes either cast throw ClassCastException.
        val statusData = (status as BLEActionResponse.Success).statusData as VehicleInfoCommandResponse
        with(fragment) {
            showSeatOpenMessage(statusData)
            // Process types other than the three listed fall into the empty else branch, and the
            // reply then causes no change beyond the seat-open message above.
            when (viewModel.processType) {
                AppConstants.SwapProcessType.SEAT_OPENED -> {
                    showSeatOpenMessage(statusData)
                    // An ID of "Error" or the all-zero string selects the scan prompt; every other
                    // ID selects the remove prompt.
                    if (statusData.bmsID == "Error" || statusData.bmsID == "0000000000000000") {
                        updateMessage(
                            TranslationKey.SCAN_DISCHARGED_BATTERY_TITLE,
                            TranslationKey.SCAN_DISCHARGED_BATTERY_MESSAGE

                        )
                    } else {
                        updateMessage(
                            TranslationKey.REMOVE_DISCHARGED_BATTERY_TITLE,
                            TranslationKey.REMOVE_DISCHARGED_BATTERY_MESSAGE

                        )
                    }
                    // The text and the tag use the same condition, so the tag always holds the
                    // untranslated key of the title the button shows.
                    binding.actionButton.text = TranslationManager.instance.translate(
                        if (statusData.bmsID == "Error" || statusData.bmsID == "0000000000000000") {
                            TranslationKey.SCAN_DISCHARGED_BATTERY_TITLE
                        } else {
                            TranslationKey.REMOVE_DISCHARGED_BATTERY_TITLE
                        }, language
                    )
                    binding.actionButton.tag = if (statusData.bmsID == "Error" || statusData.bmsID == "0000000000000000")
                        TranslationKey.SCAN_DISCHARGED_BATTERY_TITLE else TranslationKey.REMOVE_DISCHARGED_BATTERY_TITLE

                    // Speak the message only when it changed since the last response
                    val messageToSpeak = TranslationManager.instance.translate(
                            if (statusData.bmsID == "Error" || statusData.bmsID == "0000000000000000") TranslationKey.SCAN_DISCHARGED_BATTERY_MESSAGE else TranslationKey.REMOVE_DISCHARGED_BATTERY_MESSAGE, language)
                    // Example: two replies in a row with the same valid ID both resolve to the
                    // remove message; the first is spoken and stored, and the second matches
                    // message and stays silent.
                    if (!message.equals(messageToSpeak))
                    {
                        textToSpeechManager.speak(messageToSpeak)
                        message = TranslationManager.instance.translate(
                            if (statusData.bmsID == "Error" || statusData.bmsID == "0000000000000000") TranslationKey.SCAN_DISCHARGED_BATTERY_MESSAGE else TranslationKey.REMOVE_DISCHARGED_BATTERY_MESSAGE, language)
                    }

                    // The button is enabled only in the scan case, where the ID is one of the two
                    // checked strings; a valid ID disables it.
                    enableConnectButton(statusData.bmsID == "Error" || statusData.bmsID == "0000000000000000")
                }

                AppConstants.SwapProcessType.NEW_BATT_VERIFIED -> {
                    // A charge of zero or below with one of the two checked IDs disables the
                    // button; with any other ID nothing changes.
                    if (statusData.bmsStateOfChargeValue > 0) {
                        // lastStatus is a fragment field; only an ID that differs from it goes on
                        // to the comparison with vehicleInfo.
                        if (statusData.bmsID != lastStatus) {
                            // If vehicleInfo is null, the safe call yields null, the comparison is
                            // false, and the Closure3 path runs.
                            if (statusData.bmsID == vehicleInfo?.bmsID) {
                                // withContext suspends this invocation until the closure has
                                // finished on the main thread.
                                withContext(Dispatchers.Main, BatterySwapProcessFragmentHandleNewBatteryVerifiedClosure2(fragment))
                            } else {
                                withContext(Dispatchers.Main, BatterySwapProcessFragmentHandleNewBatteryVerifiedClosure3(fragment))
                            }
                        } else {
                            // An ID equal to lastStatus advances the process to NEW_BATT_INSERTED,
                            // so the next reply is routed to handleNewBatteryInserted.
                            viewModel.updateSwapProcessType(AppConstants.SwapProcessType.NEW_BATT_INSERTED)
                            enableConnectButton(true)
                        }
                    } else if (statusData.bmsID == "0000000000000000" || statusData.bmsID == "Error") {
                        enableConnectButton(false)
                    }
                }

                AppConstants.SwapProcessType.NEW_BATT_INSERTED -> {
                    handleNewBatteryInserted(statusData)
                }

                else -> {}
            }
        }
    }
}
