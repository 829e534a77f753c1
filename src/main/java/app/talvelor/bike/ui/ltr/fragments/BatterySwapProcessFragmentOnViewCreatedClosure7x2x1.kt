/*
 * Collects new-battery verification responses and updates the fragment from them. A verified
 * response stores the code in newBatteryRef and the bms_id in lastStatus. It then switches the
 * action button to the close-seat step, stops the loop and saves the NEW_BATT_VERIFIED stage. Any
 * other response shows its error message, if there is one, and resets progress and the connect
 * button.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.diyModels.VerifyBatteryResponse
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class BatterySwapProcessFragmentOnViewCreatedClosure7x2x1(
    private val fragment: BatterySwapProcessFragment,
    private val code: String
) : FlowCollector<VerifyBatteryResponse?> {
    override suspend fun emit(value: VerifyBatteryResponse?) {
        handleNewBatteryVerification(value)
    }

    suspend fun handleNewBatteryVerification(response: VerifyBatteryResponse?) {
        // A null response, or one whose battery_verified is false or null, takes the failure
        // branch.
        if (response?.battery_verified == true) {
            fragment.newBatteryRef = code
            fragment.lastStatus = response.bms_id
            // View changes are made inside Dispatchers.Main. The button tag holds the translation
            // key next to its translated text.
            withContext(Dispatchers.Main) {
                fragment.showProgress(-1)
                fragment.binding!!.actionButton.text = TranslationManager.translate(TranslationKey.CLOSE_SEAT_TITLE, fragment.language)
                fragment.binding!!.actionButton.tag = TranslationKey.CLOSE_SEAT_TITLE
                fragment.enableConnectButton(false)
            }
            // stopLoop and saveProcessType run only after the Main block has returned.
            fragment.stopLoop()
            fragment.viewModel.saveProcessType(AppConstants.SwapProcessType.NEW_BATT_VERIFIED)
        } else {
            response?.error_message?.let { errMsg ->
                withContext(Dispatchers.Main) {
                    fragment.showDialog("Warning", errMsg) {}
                }
            }
            // These three calls run whether or not an error dialog was shown.
            fragment.stopLoop()
            fragment.showProgress(0)
            fragment.enableConnectButton(true)
        }
    }
}
