/*
 * Producer block that requests the current user's profile using the coordinates held by
 * LocationHelper. It sends one result into the scope: the profile data on success, or null after
 * publishing the error on failure. Each branch closes the scope after sending, which ends the
 * awaitClose wait.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import timber.log.Timber

internal class SaverPackInvoiceDetailsViewModelGetMyProfileClosure2(
    private val viewModel: SaverPackInvoiceDetailsViewModel
) : suspend (ProducerScope<ProfileResponseModel?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<ProfileResponseModel?>) {
        // The request runs as a child of viewModelScope on the IO dispatcher, not of the producer
        // scope, so cancelling the collector does not cancel it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            apiRx<ObjectBaseResponseMeta<ProfileResponseModel>> {
                // Latitude and longitude are read once, when the request is built.
                single = RestClient.getInstance().api.getMyProfile(
                    LocationHelper.getInstance().latLng.latitude,
                    LocationHelper.getInstance().latLng.longitude
                )
                onSuccess = {
                    scope.trySend(it.data)
                    BaseViewModel.logObject(it)
                    scope.close()
                }
                onFail = {
                    viewModel.errorLiveData.postValue(it)
                    Timber.d(it)
                    scope.trySend(null)
                    scope.close()
                }
            }
        }
        // Keeps the flow open until one of the callbacks closes it
        scope.awaitClose {}
    }
}
