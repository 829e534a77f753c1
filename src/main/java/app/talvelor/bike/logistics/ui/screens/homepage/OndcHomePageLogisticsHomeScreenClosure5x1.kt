/*
 * Loads the ONDC home data as two concurrent child coroutines. The first checks the stored
 * "ONDC_CREATED" flag: if it is unset it creates the ONDC user, otherwise it fetches the user's
 * state and orders. The second requests the user's earnings. coroutineScope waits for both
 * children. The create and earnings calls are launched on viewModelScope with Dispatchers.IO, so
 * the wait covers only starting them, not their network work.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.models.ondc.UserEarningApiRequest
import app.talvelor.bike.models.ondc.home.UsersStateAndOrdersRequest
import app.talvelor.bike.models.ondc.order.CreateOndcApiRequest
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class OndcHomePageLogisticsHomeScreenClosure5x1(
    private val viewModel: OndcHomePageViewModel,
    private val localStorage: Lazy<LocalStorage>
) : suspend (CoroutineScope) -> Unit {

    // Sets up the ONDC user and fetches earnings in parallel
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            launch {
                // An absent flag reads as false, so the create branch runs until something stores
                // true.
                val isCreated = localStorage.value.regPrefs.getBoolean("ONDC_CREATED", false)
                if (!isCreated) {
                    val currentLat = UpdatedLocation.lastLocation?.latitude
                    val currentLng = UpdatedLocation.lastLocation?.longitude
                    // Unlike the lease status closure, null coordinates are passed on as nulls
                    // rather than skipping the request.
                    val createUserRequest = CreateOndcApiRequest(
                        latitude = currentLat,
                        longitude = currentLng
                    )
                    // When offline, neither user creation nor the state fetch happens on this
                    // pass.
                    val isConnected = viewModel.connectivityChecker.isConnected()
                    if (isConnected) {
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = OndcHomePageViewModelCreateOndcUserClosure(viewModel, createUserRequest)
                        )
                    }
                } else {
                    val currentLat = UpdatedLocation.lastLocation?.latitude
                    val currentLng = UpdatedLocation.lastLocation?.longitude
                    // This path has no connectivity check here. It runs inside the child
                    // coroutine, so coroutineScope also waits for this call to return.
                    viewModel.fetchUsersStateAndOrders(
                        usersStateAndOrdersRequest = UsersStateAndOrdersRequest(
                            language = "en",
                            latitude = currentLat,
                            longitude = currentLng,
                            app_version = ResponseCodes.platformVersion
                        )
                    )
                }
            }
            // Runs alongside the first child with no ordering, so the earnings request can start
            // before the ONDC user creation has finished.
            launch {
                val currentLat = UpdatedLocation.lastLocation?.latitude
                val currentLng = UpdatedLocation.lastLocation?.longitude
                val userEarningRequest = UserEarningApiRequest(
                    language = "en",
                    latitude = currentLat,
                    longitude = currentLng
                )
                // The earnings request is skipped entirely when offline.
                val isConnected = viewModel.connectivityChecker.isConnected()
                if (isConnected) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = OndcHomePageViewModelGetUserEarningClosure(viewModel, userEarningRequest)
                    )
                }
            }
        }
    }
}
