/*
 * A suspend function object that reverse-geocodes one LatLng through the view model's placesRepo
 * and passes the address, or null, to onResult on the main thread. It is built from the view
 * model, the point and the callback, and it does its work only when invoked with a coroutine
 * scope.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.gmapsresponse.AutoSuggestAddressAndLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DestinationSearchViewModelGetAddressFromLocationClosure(
    private val viewModel: DestinationSearchViewModel,
    private val lng: LatLng,
    private val onResult: (AutoSuggestAddressAndLocation?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val secureMapKey = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)

        val latLngVal = LatLng(lng.latitude, lng.longitude)
        val result = viewModel.placesRepo.reverseGeoCodeLatLng(secureMapKey, latLngVal)

        // The callback runs on Main, and a failure is reported as null, the same as a success
        // without a value.
        withContext(Dispatchers.Main) {
            if (result.isSuccess) {
                onResult(result.getOrNull())
            } else {
                onResult(null)
            }
        }
    }
}
