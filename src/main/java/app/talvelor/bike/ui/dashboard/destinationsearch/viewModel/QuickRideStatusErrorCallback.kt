/*
 * Failure handler for the quick ride status call. It forwards the throwable to postError, prints
 * its stack trace and logs it through Timber at debug level.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import timber.log.Timber

internal class QuickRideStatusErrorCallback(private val viewModel: JourneyWithDestinationSearchViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.postError(throwable)
        throwable.printStackTrace()
        Timber.d(throwable)
    }
}
