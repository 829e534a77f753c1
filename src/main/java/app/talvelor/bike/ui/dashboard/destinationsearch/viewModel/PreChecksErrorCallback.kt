/*
 * When the pre-check request fails, posts a pair with null health data and the fixed text
 * "Something went wrong" to routeLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.BikeHealthResponse

class PreChecksErrorCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.routeLiveData.postValue(
            Pair<BikeHealthResponse?, String>(
                null,
                "Something went wrong"
            )
        )
    }
}
