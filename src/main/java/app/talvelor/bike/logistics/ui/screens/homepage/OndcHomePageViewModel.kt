package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker
import app.talvelor.bike.logistics.di.RingtoneHelper
import app.talvelor.bike.logistics.domain.repository.OndcRepository
import app.talvelor.bike.models.ondc.UserEarningApiResponse
import app.talvelor.bike.models.ondc.home.UserAppPermission
import app.talvelor.bike.models.ondc.home.UserAppPermissionRequest
import app.talvelor.bike.models.ondc.home.UserStateOrderInfoResponse
import app.talvelor.bike.models.ondc.home.UsersStateAndOrdersRequest
import app.talvelor.bike.models.ondc.order.CreateOndcApiResponse
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusResponse
import app.talvelor.bike.util.LocalStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State of the delivery-partner home page: the user's state and orders, earnings, availability,
 * the order on offer and the app permissions. The closures of this package fill the flows.
 */
@HiltViewModel
class OndcHomePageViewModel @Inject constructor(
    val repository: OndcRepository,
    val localStorage: LocalStorage,
    val ringtoneHelper: RingtoneHelper,
    val connectivityObserver: ConnectivityObserver,
) : ViewModel() {

    /** The same observer, under the name the home page's connectivity checks use. */
    val connectivityChecker: ConnectivityObserver
        get() = connectivityObserver

    /** Checks the permissions the delivery partner needs, with the application context. */
    val permissionChecker = LogisticsPermissionChecker(ringtoneHelper.context)

    val errorMessage = MutableStateFlow<String?>(null)

    val isLoading = MutableStateFlow(false)

    val userStateOrderInfo = MutableStateFlow<UserStateOrderInfoResponse?>(null)

    val userState: StateFlow<UserStateOrderInfoResponse?> = userStateOrderInfo.asStateFlow()

    /** Null while an availability change is pending, false on success, true on failure. */
    val availabilityError = MutableStateFlow<Boolean?>(null)

    val updateAvailabilityErrorState: StateFlow<Boolean?> = availabilityError.asStateFlow()

    val userEarning = MutableStateFlow<UserEarningApiResponse?>(null)

    val ondcOrder = MutableStateFlow<CreateOndcApiResponse?>(null)

    val orderDetails = MutableStateFlow<OrderDetailsResponse?>(null)

    /** The order details as the accept screen reads them. */
    val orderStateFlow: StateFlow<OrderDetailsResponse?> = orderDetails.asStateFlow()

    /** The order whose pickup and drop the accept screen's map marks. */
    val mapMarkers: StateFlow<OrderDetailsResponse?> = orderDetails.asStateFlow()

    /** The error message, which sends the accept screen home. */
    val mutableLocation: StateFlow<String?> = errorMessage.asStateFlow()

    val updateOrderStatusResponse = MutableStateFlow<UpdateOrderStatusResponse?>(null)

    /** The answer to the last status update (accept or reject). */
    val mutableReadyState: StateFlow<UpdateOrderStatusResponse?> = updateOrderStatusResponse.asStateFlow()

    private val orderDetailsFetched = MutableStateFlow(false)

    /** True once an order details request has finished. */
    val readyStateFlow: StateFlow<Boolean> = orderDetailsFetched.asStateFlow()

    /** The status of the fetched order to navigate to; cleared by [onNavigationHandled]. */
    val navigationState = MutableStateFlow<String?>(null)

    val userAppPermission = MutableStateFlow<UserAppPermission?>(null)

    val onUserAppPermission: StateFlow<UserAppPermission?> = userAppPermission.asStateFlow()

    val orderRejected = MutableStateFlow(false)

    val isOrderAcceptClicked = MutableStateFlow(false)

    /** Loads the user's app permissions once the home page starts. */
    fun intialize() {
        viewModelScope.launch(
            Dispatchers.IO,
            block = OndcHomePageViewModelGetUserAppPermissionClosure(
                this,
                UserAppPermissionRequest(ResponseCodes.platformVersion)
            )
        )
    }

    fun fetchUsersStateAndOrders(usersStateAndOrdersRequest: UsersStateAndOrdersRequest) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = OndcHomePageViewModelGetUserStateAndOrdersClosure(this, usersStateAndOrdersRequest)
        )
    }

    fun fetchOrderDetails(orderDetailRequest: OrderDetailRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderDetails(orderDetailRequest)
                .onSuccess { details ->
                    orderDetails.value = details
                    navigationState.value = details.order_status
                }.onFailure { e ->
                    e.message?.let { errorMessage.value = it }
                }
            orderDetailsFetched.value = true
        }
    }

    fun updateOrderStatus(updateOrderStatusRequest: UpdateOrderStatusRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateOrderStatus(updateOrderStatusRequest)
                .onSuccess { updateOrderStatusResponse.value = it }
                .onFailure { e ->
                    e.message?.let { errorMessage.value = it }
                }
        }
    }

    fun onNavigationHandled() {
        navigationState.value = null
    }
}
