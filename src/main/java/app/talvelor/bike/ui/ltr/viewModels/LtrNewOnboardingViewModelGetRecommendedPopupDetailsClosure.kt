/*
 * Produces at most one recommendation popup result for a billing type into a channel. An IO
 * coroutine on the view model's scope builds a location request and runs it through makeApiCall.
 * Each of its callbacks sends either the data or null and then closes the channel. Meanwhile the
 * producer suspends in awaitClose until that close happens or the collector cancels.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.makeApiCall
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.ltrRecommendationModel.LtrRecommendationModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class LtrNewOnboardingViewModelGetRecommendedPopupDetailsClosure(
    private val model: LtrNewOnboardingViewModel,
    private val billingTypeId: Int
) :
    suspend (ProducerScope<LtrRecommendationModel?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<LtrRecommendationModel?>){
        model.viewModelScope.launch(Dispatchers.IO){
            makeApiCall{
                var request = LatLngRequest()
                request.longitude = CommonUtils.latLngFor(request, LocationHelper.getInstance().getLatLng().latitude).longitude
                request.billingTypeId = billingTypeId
                single = RestClient.getInstance().api.getRecommendedPopupDetails(request)
                // Every branch sends exactly one value before closing, so a collector sees a
                // single element. A non-200 status or null data becomes null rather than an
                // exception.
                onSuccess = {
                    if(it.status == 200 && it.data != null){
                        scope.trySend(it.data)
                    }else{
                        scope.trySend(null)
                    }
                    scope.close()
                }
                onFail = {
                    scope.trySend(null)
                    scope.close()
                }
            }
        }
        scope.awaitClose {  }
    }
}
