/*
 * Suspend function object that starts the resume-ride call. It passes apiRx a ResumeRideCallback
 * that carries the view model, the request and onResult.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.ResumeJourneyResponse
import app.talvelor.bike.models.requestObjects.ResumeJourneyRequest

import kotlin.Result

import kotlinx.coroutines.CoroutineScope

internal class JourneyWithDestinationSearchViewModelResumeRideApiWithCallbackClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val resumeJourneyRequest: ResumeJourneyRequest,
    private val onResult: (Result<ResumeJourneyResponse>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * onResult gets a success only for status 200 and a failure with a generic message otherwise.
     * Transport errors go to ResumeRideError, not to onResult.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        apiRx<app.talvelor.bike.models.ResumeJourneyResponse>(
            ResumeRideCallback(viewModel, resumeJourneyRequest, onResult)
        )
    }
}
