/*
 * Handles failure of the current process type request. It passes the error to the view model, then
 * closes the producer channel so the awaiting flow completes.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.appConstants.AppConstants
import kotlinx.coroutines.channels.ProducerScope

class CurrentProcessTypeErrorHandler(
    private val viewModel: BatterySwapViewModel,
    private val producerScope: ProducerScope<AppConstants.SwapProcessType>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.message
        viewModel.handleError(e)
        producerScope.close()
    }
}
