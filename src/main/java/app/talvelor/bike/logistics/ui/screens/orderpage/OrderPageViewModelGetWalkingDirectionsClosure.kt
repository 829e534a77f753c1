package app.talvelor.bike.logistics.ui.screens.orderpage

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * Asks Google's directions for a route from the partner's location to the order's stop and keeps
 * the answer in the view model, whose route the map draws; a failed request leaves the last route.
 */
internal class OrderPageViewModelGetWalkingDirectionsClosure(
    private val viewModel: OrderPageViewModel,
    private val origin: LatLng,
    private val destination: LatLng,
    private val mode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apiKey = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)
        viewModel.gmapsRepo.getWalkingDirections(apiKey, origin, destination, mode)
            .onSuccess { viewModel.directionApiResponse.value = it }
    }
}
