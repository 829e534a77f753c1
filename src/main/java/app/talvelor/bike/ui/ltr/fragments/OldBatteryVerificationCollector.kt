/*
 * Collects old-battery verification responses. A verified response records the code as
 * currentBatteryRef and saves the OLD_BATT_VERIFIED stage. Otherwise, any error message is shown
 * in a warning dialog on the main thread.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.diyModels.VerifyBatteryResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OldBatteryVerificationCollector(
    private val fragment: BatterySwapProcessFragment,
    private val code: String
) : FlowCollector<VerifyBatteryResponse?> {
    override suspend fun emit(value: VerifyBatteryResponse?) {
        handleOldBatteryVerification(value)
    }

    suspend fun handleOldBatteryVerification(response: VerifyBatteryResponse?) {
        if (response?.battery_verified == true) {
            fragment.currentBatteryRef = code
            fragment.viewModel.saveProcessType(AppConstants.SwapProcessType.OLD_BATT_VERIFIED)
        } else {
            response?.error_message?.let { errMsg ->
                withContext(Dispatchers.Main) {
                    fragment.showDialog("Warning", errMsg) {}
                }
            }
        }
        // Progress is reset to 0 in both branches. The new-battery handler instead passes -1 on
        // success.
        fragment.showProgress(0)
    }
}
