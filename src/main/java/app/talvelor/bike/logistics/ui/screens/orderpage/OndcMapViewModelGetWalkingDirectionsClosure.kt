/*
 * Runs as a coroutine body that first looks up the map API key in the application's string
 * resources, then hands that key, both points and the mode string to the repo owned by the given
 * OndcMapViewModel.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

// Coroutine body that fetches directions between two points through the view model's repo.
internal class OndcMapViewModelGetWalkingDirectionsClosure(
    private val viewModel: OndcMapViewModel,
    private val origin: LatLng,
    private val destination: LatLng,
    private val mode: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; every input comes from the constructor.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The key is read again on each invocation from the global application instance, so that
        // instance must exist before this runs.
        val apiKey = YuluConsumerApplication
            .getInstance()
            .getString(R.string.secureMapApiKey)

        // The mode string is forwarded unchanged.
        val result = viewModel.gmapsApisRepo.getWalkingDirections(
            apiKey, origin, destination, mode
        )

        if(result.isSuccess) {
            result.getOrNull()?.let {

            }
        }

    }

}
