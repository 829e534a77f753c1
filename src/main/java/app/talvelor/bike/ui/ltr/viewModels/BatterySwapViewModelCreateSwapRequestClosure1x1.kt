/*
 * Fills in the request wrapper for creating a swap request by setting the API call and its success
 * and failure handlers. On a status 200 response whose data reports request_created, it reads the
 * current location and launches loading of swap details for the leased bike on the view model's
 * scope. Every other successful response posts error code 600 with a message to the view model's
 * error LiveData. Failures are passed to the view model's handleError.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.viewModelScope

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.diyModels.SwapRequest
import app.talvelor.bike.models.diyModels.SwapRequestResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BatterySwapViewModelCreateSwapRequestClosure1x1(
    private val swapRequest: SwapRequest,
    private val leaseStatusResponse: LeaseStatusResponse,
    private val viewModel: BatterySwapViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<SwapRequestResponse>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<SwapRequestResponse>>) {
        // The call is only assigned here; the wrapper's owner runs it.
        wrapper.single = RestClient.getInstance().api.createSwapRequest(swapRequest)
        wrapper.onSuccess = { meta ->
            val errorCode = 600
            if (meta.status == 200) {
                val data = meta.data
                // Null data and request_created false both end in the same generic message.
                if (data != null && data.request_created) {
                    // The swap details are loaded by bike name, so a lease without reservation
                    // details or a bike name cannot go on.
                    val bikeName = leaseStatusResponse.reservationDetailsModel?.bikeName
                    if (bikeName != null) {
                        // The coordinates come from the location helper at the moment the response
                        // arrives, not from the request.
                        val latitude = LocationHelper.getInstance().getLatLng().latitude
                        val longitude = LocationHelper.getInstance().getLatLng().longitude
                        // Load the swap details for the leased bike
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = BatterySwapViewModelGetSwapDetailsClosure(latitude, longitude, bikeName, viewModel)
                        )
                    } else {
                        viewModel._errorMessage.postValue(
                            Pair(errorCode, "Unable to create swap request, bike number null")
                        )
                    }
                } else {
                    viewModel._errorMessage.postValue(Pair(errorCode, "Unable to create swap request"))
                }
            } else {
                viewModel._errorMessage.postValue(
                    Pair(errorCode, "Unable to create swap request, api request error ${meta.status}")
                )
            }
        }
        // handleError posts a message only for HTTP errors, so other failures leave the screen
        // without feedback.
        wrapper.onFail = {
            viewModel.handleError(it)
        }
    }
}
