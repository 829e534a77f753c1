/*
 * Verifies the given code as the "old" battery through the view model, using the fragment's token
 * id if there is one, and passes each response to OldBatteryVerificationCollector.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope

class BatterySwapProcessFragmentOnViewCreatedClosure7x1(
    private val fragment: BatterySwapProcessFragment,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.verifyBattery(code, "old", fragment.tokenStatus?.token_id)
        flow.collect(OldBatteryVerificationCollector(fragment, code))
    }
}
