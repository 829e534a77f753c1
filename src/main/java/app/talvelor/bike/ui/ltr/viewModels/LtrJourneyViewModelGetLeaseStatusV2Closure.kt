/*
 * Fetches the lease status as the simpler closure does, and also reports the outcome through
 * onResult, records the journey id on the application instance, sets journeyStatus and posts an
 * LtrJourneyState to feedbackLiveData. Three constructor flags shape the success path: whether the
 * journey loader is cleared, the value written into shouldStartBLEProcess, and whether map data
 * for a swap is fetched. Each callback path calls onResult once, either with success or with
 * failure.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrJourneyState
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelGetLeaseStatusV2Closure(
    private val latLngRequest: LatLngRequest,
    private val dismissLoader: Boolean,
    private val viewModel: LtrJourneyViewModel,
    private val onResult: (Result<LeaseStatusResponse>) -> Unit,
    private val shouldStartBLEProcess: Boolean,
    private val afterStartOrEndRide: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest {
            this.single = RestClient.getInstance().api.getLeaseStatusNew(latLngRequest)
            onSuccess = {
                if (it.status == 200) {
                    // When dismissLoader is false, the journey loader stays shown after a success.
                    // The non-200 and failure paths clear loadingLiveData whatever the flag is.
                    if (dismissLoader)
                        viewModel.journeyLoaderLiveData.postValue(false)
                    val response = it.data as LeaseStatusResponse
                    // The flag is written into the response before it is stored, posted or passed
                    // to onResult, so every consumer below sees the caller's choice.
                    response.shouldStartBLEProcess = shouldStartBLEProcess
                    viewModel.leaseStatus = response
                    viewModel.bikeName = response.reservationDetailsModel?.bikeName
                    viewModel.updateUserStatus(response)
                    viewModel.reservationLiveData.postValue(response)
                    // The application gets the journey id as a string. It gets null when the
                    // reservation details or the id are missing.
                    YuluConsumerApplication.getInstance().journeyId =
                        response.reservationDetailsModel?.journeyId?.toString()
                    YuluConsumerApplication.getInstance()
                    val hasLiveJourney = response.reservationDetailsModel?.hasLiveJourney
                    // A null reservationDetailsModel or a null hasLiveJourney counts as
                    // NO_JOURNEY. Only an explicit true gives ON_JOURNEY.
                    viewModel.journeyStatus =
                        if (response.reservationDetailsModel?.hasLiveJourney == true)
                            LtrJourneyViewModel.JourneyStatus.ON_JOURNEY
                        else LtrJourneyViewModel.JourneyStatus.NO_JOURNEY
                    // Missing details fall back to category 0, a blank name, journey id 0 and no
                    // open journey.
                    viewModel.feedbackLiveData.postValue(
                        LtrJourneyState(
                            bikeCategory = response.reservationDetailsModel?.bikeCategory ?: 0,
                            bikeName = response.reservationDetailsModel?.bikeName ?: "",
                            journeyId = response.reservationDetailsModel?.journeyId ?: 0L,
                            openJourneyStatus = response.reservationDetailsModel?.hasLiveJourney
                                ?: false,
                            // Map data for a swap is fetched only after a ride started or ended.
                            fetchMapDataForSwap = afterStartOrEndRide
                        )
                    )
                    // onResult runs last on success, after all view model state is updated, so the
                    // callback sees the new leaseStatus.
                    onResult.invoke(Result.success(response))
                } else {
                    viewModel.loadingLiveData.postValue(false)
                    // Non-200 responses and request failures reach onResult as the same generic
                    // exception, so the caller cannot tell them apart.
                    onResult.invoke(Result.failure(Exception("Something went wrong")))
                }
            }
            onFail = {
                viewModel.loadingLiveData.postValue(false)
                onResult.invoke(Result.failure(Exception("Something went wrong")))
            }
        }
    }
}
