/*
 * Holds the state of an order's screens and the earnings screen in LiveData and StateFlow fields.
 * Each public method launches one repository call on viewModelScope with Dispatchers.IO. A
 * successful Result writes the response into one or more fields; a failed one writes its message
 * into errorMessage and sometimes into a field of its own; exceptions that escape are printed.
 * Screens watch these fields, and several fields get the same response so that each screen can
 * read its own copy. Calls may run at once, so shared fields such as errorMessage hold whichever
 * one finished last.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.logistics.domain.repository.OndcRepository
import app.talvelor.bike.models.ondc.UserEarningApiRequest
import app.talvelor.bike.models.ondc.UserEarningApiResponse
import app.talvelor.bike.models.ondc.home.OndcUploadUrlRequest
import app.talvelor.bike.models.ondc.home.OndcUploadUrlResponse
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.models.ondc.payment.OrderDetailByIdRequest
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusResponse
import app.talvelor.bike.models.ondc.order.UpdatePreparationApiRequest
import app.talvelor.bike.models.ondc.order.UpdatePreparationApiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.GmapsApisRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State of an order's screens (accept, map, packing, photo, OTP, cancel) and the earnings screen:
 * the order details, status updates, the photo upload and the earnings.
 */
@HiltViewModel
class OrderPageViewModel @Inject constructor(
    val ondcRepository: OndcRepository,
) : ViewModel() {

    /**
     * Posted with the order details after a successful fetch by OrderDetailRequest;
     * OtpVerificationScreen observes this one.
     */
    val orderDetailsResponse = MutableLiveData<OrderDetailsResponse>()

    /**
     * Gets the same value as orderDetailsResponse, posted in the same success branch.
     */
    val orderDetails = MutableLiveData<OrderDetailsResponse>()

    /**
     * Set directly rather than posted, so its collectors can see the details before the LiveData
     * observers do.
     */
    val orderDetailsState = MutableStateFlow<OrderDetailsResponse?>(null)

    /**
     * Written by both fetchOrderDetails overloads, so a fetch by id and a full fetch overwrite
     * each other here.
     */
    val mutableLocation = MutableStateFlow<OrderDetailsResponse?>(null)

    /** The message of the last failed order details request; null after a successful one. */
    val apiStatus = MutableLiveData<String?>()

    /** True once order details have been loaded. */
    val isReadyToOpen = MutableStateFlow(false)

    /**
     * Written only when the failure has a non-null message, so a failure without a message leaves
     * the previous text. Because StateFlow drops equal values, the same message twice in a row is
     * not emitted again.
     */
    val errorMessage = MutableStateFlow<String?>(null)

    /**
     * Only updateOrderStatus toggles this flag.
     */
    val isLoading = MutableStateFlow(false)

    val updateOrderStatusResponse = MutableStateFlow<UpdateOrderStatusResponse?>(null)

    /** The status update result as the packing screen reads it. */
    val markers = MutableStateFlow<UpdateOrderStatusResponse?>(null)

    val updatePreparationResponse = MutableStateFlow<UpdatePreparationApiResponse?>(null)

    /** Set when a preparation update finished, whatever its result. */
    val dismissLoader = MutableStateFlow<Boolean?>(null)

    val uploadUrlResponse = MutableStateFlow<OndcUploadUrlResponse?>(null)

    val _uploadedFileName = MutableStateFlow<String?>(null)

    /** Set when the pickup status update finished, whatever its result. */
    val pickUpOrderIdResponse = MutableStateFlow<Boolean?>(null)

    /** The message of a failed status update (OTP check). */
    val pickUpOrderIdOtpResponse = MutableStateFlow<String?>(null)

    /** The status of the last order that a status update answered for. */
    val scannedOrderResponse = MutableStateFlow<String?>(null)

    /**
     * Set only on success; a failure leaves the previous earnings in place.
     */
    val userEarnings = MutableStateFlow<UserEarningApiResponse?>(null)

    /** Directions requests of the map screen (walking route to the pickup or drop point). */
    val gmapsRepo = GmapsApisRepo()

    /** The last route found for the map screen; null until one is found. */
    val directionApiResponse = MutableStateFlow<GmapsDirectionsApiResponse?>(null)

    /** One past order by its id (the earnings screen's order details), into mutableLocation. */
    fun fetchOrderDetails(orderDetailByIdRequest: OrderDetailByIdRequest) {
        // StateFlow values can be set from an IO thread, so this method assigns them directly.
        viewModelScope.launch(Dispatchers.IO) {
            ondcRepository.getOrderDetailById(orderDetailByIdRequest)
                .onSuccess { mutableLocation.value = it }
                .onFailure { e -> e.message?.let { errorMessage.value = it } }
        }
    }

    /**
     * On success, sends the same details to four holders, clears apiStatus and sets isReadyToOpen.
     * Nothing here sets isReadyToOpen back to false.
     */
    fun fetchOrderDetails(orderDetailRequest: OrderDetailRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ondcRepository.getOrderDetails(orderDetailRequest)
                    .onSuccess { details ->
                        orderDetailsResponse.postValue(details)
                        orderDetails.postValue(details)
                        orderDetailsState.value = details
                        mutableLocation.value = details
                        // A null status tells observers that the last request succeeded.
                        apiStatus.postValue(null)
                        isReadyToOpen.value = true
                    }.onFailure { e ->
                        apiStatus.postValue(e.message)
                        e.message?.let { errorMessage.value = it }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only forwards to fetchOrderDetails, so it has the same effects.
     */
    fun getOrderDetailsViewModel(orderDetailRequest: OrderDetailRequest) {
        fetchOrderDetails(orderDetailRequest)
    }

    /**
     * Sets isLoading for the whole call. The finally block then clears it and sets
     * pickUpOrderIdResponse whether the call succeeded, failed or threw.
     */
    fun updateOrderStatus(updateOrderStatusRequest: UpdateOrderStatusRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.value = true
            try {
                ondcRepository.updateOrderStatus(updateOrderStatusRequest)
                    .onSuccess { response ->
                        updateOrderStatusResponse.value = response
                        markers.value = response
                        // Records the status that was requested, taken from the request and not
                        // from the response.
                        scannedOrderResponse.value = updateOrderStatusRequest.orderStatus
                    }.onFailure { e ->
                        e.message?.let {
                            errorMessage.value = it
                            // The same failure text also goes to the OTP error field.
                            pickUpOrderIdOtpResponse.value = it
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isLoading.value = false
                // Always true, so after the first update a later one emits nothing new unless this
                // field is reset.
                pickUpOrderIdResponse.value = true
            }
        }
    }

    /** Sends the status with the uploaded photo. */
    fun submitOrderStatus(updateOrderStatusRequest: UpdateOrderStatusRequest) {
        // Same flow as updateOrderStatus, including its loading and finally effects.
        updateOrderStatus(updateOrderStatusRequest)
    }

    fun updatePreparationState(updatePreparationApiRequest: UpdatePreparationApiRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ondcRepository.updatePreparationState(updatePreparationApiRequest)
                    .onSuccess { updatePreparationResponse.value = it }
                    .onFailure { e -> e.message?.let { errorMessage.value = it } }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Set in finally, so the loader is dismissed even when the call fails.
                dismissLoader.value = true
            }
        }
    }

    fun getOndcUploadUrl(ondcUploadUrlRequest: OndcUploadUrlRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ondcRepository.getOndcUploadUrl(ondcUploadUrlRequest)
                    .onSuccess { uploadUrlResponse.value = it }
                    .onFailure { e -> e.message?.let { errorMessage.value = it } }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * All the work runs in the closure, which receives this view model so it can write back into
     * its fields.
     */
    fun uploadSingleImageToAws(
        fileUri: Uri?,
        byteArrayImage: ByteArray?,
        uploadUrl: String?,
        fileName: String?,
        onComplete: () -> Unit
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = OrderPageViewModelUploadSingleImageToAwsClosure(
                this, fileUri, byteArrayImage, uploadUrl, fileName, onComplete
            )
        )
    }

    /**
     * Fills userEarnings, which the earnings screen reads.
     */
    fun getUserEarnings(userEarningApiRequest: UserEarningApiRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ondcRepository.getUserEarning(userEarningApiRequest)
                    .onSuccess { userEarnings.value = it }
                    .onFailure { e -> e.message?.let { errorMessage.value = it } }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
