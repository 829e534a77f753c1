/*
 * Success handler for the zones-and-boundaries response that converts the data with
 * transformToModel and stores the result in pauseStateLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesResponse
import app.talvelor.bike.models.zonesandboundaries.transformToModel

internal class JourneyWithDestinationSearchViewModelFetchZonesAndBoundariesClosure1x1(
    private val viewModel: JourneyWithDestinationSearchViewModel,
) : Function1<ObjectBaseResponseMeta<ZonesAndBoundariesResponse>, Unit> {
    override fun invoke(it: ObjectBaseResponseMeta<ZonesAndBoundariesResponse>) {
        // A null payload returns before the conversion, so the LiveData keeps its previous value.
        val data = it.data ?: return
        val zones = data.transformToModel()
        // Assigning value directly requires the main thread.
        viewModel.pauseStateLiveData.value = zones
    }
}
