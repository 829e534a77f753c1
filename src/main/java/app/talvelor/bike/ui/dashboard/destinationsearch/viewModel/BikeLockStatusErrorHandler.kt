/*
 * Handles a failed bike lock-status request: it logs the error, hands the throwable to the view
 * model's error path, and sets the shared in-flight flag to false.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

internal class BikeLockStatusErrorHandler(
    private val model: JourneyWithDestinationSearchViewModel,
    private val bikeLockStatusApiCallActive: AtomicReference<Boolean?>,
) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        Timber.e("BLE 32 - api response error")
        model.postError(ex)
        bikeLockStatusApiCallActive.set(false)
    }
}
