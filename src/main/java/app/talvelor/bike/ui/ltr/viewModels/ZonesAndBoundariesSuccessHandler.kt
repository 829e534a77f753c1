/*
 * Handles a successful zones and boundaries response by converting its payload with
 * transformToModel and assigning the result to the view model's LiveData.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesResponse
import app.talvelor.bike.models.zonesandboundaries.transformToModel

import kotlin.Unit

/**
 * Publishes zones and boundaries to zonesBoundaryLiveData after transformToModel.
 */
internal class ZonesAndBoundariesSuccessHandler(
    private val viewModel: LtrJourneyViewModel
) : Function1<ObjectBaseResponseMeta<ZonesAndBoundariesResponse>, Unit> {
    override fun invoke(
        response: ObjectBaseResponseMeta<ZonesAndBoundariesResponse>
    ) {
        // A missing payload returns early, so the LiveData keeps its previous value instead of
        // receiving null.
        val data = response.data ?: return
        // Setting value directly rather than posting it requires this call to run on the main
        // thread.
        viewModel.zonesBoundaryLiveData.value = data.transformToModel()
    }
}
