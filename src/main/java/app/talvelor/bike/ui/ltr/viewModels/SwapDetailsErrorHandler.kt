/*
 * Forwards a swap details request failure to the view model's error handling.
 */
package app.talvelor.bike.ui.ltr.viewModels

class SwapDetailsErrorHandler(private val viewModel: BatterySwapViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.handleError(e)
    }
}
