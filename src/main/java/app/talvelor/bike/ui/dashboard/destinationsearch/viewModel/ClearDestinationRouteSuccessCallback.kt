/*
 * Singleton success handler for the clear-destination call that writes a debug log and ignores the
 * response.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.BaseResponse

import timber.log.Timber

internal object ClearDestinationRouteSuccessCallback : Function1<BaseResponse, Unit> {
    override fun invoke(it: BaseResponse) {
        Timber.d("SUCCESS")
    }
}
