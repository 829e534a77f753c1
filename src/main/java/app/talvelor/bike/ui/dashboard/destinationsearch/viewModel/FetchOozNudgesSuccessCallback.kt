/*
 * Delivers a nudges response to the view model by setting canPauseLiveData to the response's data
 * payload.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ooznudges.OozNudgesApiResponse

internal class FetchOozNudgesSuccessCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel,
) : Function1<ObjectBaseResponseMeta<OozNudgesApiResponse>, Unit> {
    override fun invoke(it: ObjectBaseResponseMeta<OozNudgesApiResponse>) {
        // A null payload returns early and keeps the previous value. Because value is assigned
        // directly, this must run on the main thread.
        val resp = it.data ?: return
        viewModel.canPauseLiveData.value = resp
    }
}
