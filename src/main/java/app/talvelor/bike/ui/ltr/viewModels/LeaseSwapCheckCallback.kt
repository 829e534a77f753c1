/*
 * Turns the lease-configuration reply for a swap check into view-model state and UI signals. On
 * code 200 the body holds delivery modes. The last SELF entry and the last LOCATION_DELIVERY entry
 * pick which mode id, if any, is sent to requestForSwap. When requestSwap is false, swapStatus
 * becomes SWAP_REQUESTED and a screen is signalled instead. On code 201 the body holds an existing
 * request, whose payment flag sets PAY_SWAP or SWAP_GRANTED. Any other code marks the swap not
 * available, while onFailure only clears loaders and may post an API error.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.BaseArrayResponse
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.responseobjects.DeliveryModeResponse
import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

/**
 * requestSwap chooses between calling requestForSwap and stopping at SWAP_REQUESTED. redirection
 * is forwarded to requestForSwap and, on 201, picks kiloBillingLiveData over the screen posts. An
 * action equal to free_swap routes to photoInfoLiveData instead of addOnPlansLiveData.
 * showVehicleSwapFeedbackPopup adds a post of true to cancelSwapLiveData.
 */
class LeaseSwapCheckCallback(
    private val requestSwap: Boolean,
    private val model: LtrJourneyViewModel,
    private val latLng: LatLng,
    private val redirection: Boolean,
    private val action: String,
    private val showVehicleSwapFeedbackPopup: Boolean
) : Callback<BaseArrayResponse> {

    override fun onResponse(call: Call<BaseArrayResponse>, response: Response<BaseArrayResponse>?) {
        Timber.d("requestSwap $requestSwap")

        // A null response makes both code checks false, so it lands in the last branch and is
        // treated as not available. Of the three response branches, only this one clears
        // journeyLoaderLiveData.
        if (response?.code() == 200) {
            model.journeyLoaderLiveData.postValue(false)
            // The data field is parsed into a list of delivery modes; when it is null, only
            // loadingLiveData is cleared and swapStatus keeps whatever value it had.
            response?.body()?.data?.let { data ->
                val deliveryModeBaseObject: ArrayList<DeliveryModeResponse> =
                    Gson().fromJson(data, LtrJourneyViewModelLeaseSwapCheckApiOnResponseTypeClosure1x1x1x1().type)
                // findLast means a later entry wins: for [SELF unavailable, SELF available] the
                // available one is used. Matching ignores case, so self also counts.
                val schedule = deliveryModeBaseObject.findLast { it.mode.equals("SELF", true) }
                val locationPickUp =
                    deliveryModeBaseObject.findLast { it.mode.equals("LOCATION_DELIVERY", true) }
                when {
                    // When both modes are available, the SELF id is preferred. The branches
                    // compare against true and false, so a missing entry (null) matches neither:
                    // SELF available with no LOCATION_DELIVERY entry falls to else and is reported
                    // not available.
                    schedule?.isAvailable() == true && locationPickUp?.isAvailable() == true -> {
                        SharedUtils.postPairToLiveData(
                            "RTL-HS_SWAP-VEHICLE-REQUEST-SUCCESS_API",
                            null,
                            model.tokenStatusLiveData
                        )
                        if (requestSwap)
                            model.requestForSwap(schedule.id, latLng, redirection)
                        else {
                            model.loadingLiveData.postValue(false)
                            model.swapStatus = LtrJourneyViewModel.SwapStatus.SWAP_REQUESTED
                            if (action == "free_swap") {
                                model.photoInfoLiveData.postValue(null)
                            } else {
                                model.addOnPlansLiveData.postValue(null)
                            }
                        }

                        // This post happens whether or not requestForSwap was called.
                        if (showVehicleSwapFeedbackPopup) {
                            model.cancelSwapLiveData.postValue(true)
                        }
                    }

                    schedule?.isAvailable() == true && locationPickUp?.isAvailable() == false -> {
                        SharedUtils.postPairToLiveData(
                            "RTL-HS_SWAP-VEHICLE-REQUEST-SUCCESS_API",
                            null,
                            model.tokenStatusLiveData
                        )
                        if (requestSwap)
                            model.requestForSwap(schedule.id, latLng, redirection)
                        else {
                            model.loadingLiveData.postValue(false)
                            model.swapStatus = LtrJourneyViewModel.SwapStatus.SWAP_REQUESTED
                            if (action == "free_swap") {
                                model.photoInfoLiveData.postValue(null)
                            } else {
                                model.addOnPlansLiveData.postValue(null)
                            }
                        }
                        if (showVehicleSwapFeedbackPopup) {
                            model.cancelSwapLiveData.postValue(true)
                        }

                    }

                    // Only the location mode is usable here, so its id, not the SELF one, goes to
                    // requestForSwap.
                    schedule?.isAvailable() == false && locationPickUp?.isAvailable() == true -> {
                        SharedUtils.postPairToLiveData(
                            "RTL-HS_SWAP-VEHICLE-REQUEST-SUCCESS_API",
                            null,
                            model.tokenStatusLiveData
                        )
                        if (requestSwap)
                            model.requestForSwap(locationPickUp.id, latLng, redirection)
                        else {
                            model.loadingLiveData.postValue(false)
                            model.swapStatus = LtrJourneyViewModel.SwapStatus.SWAP_REQUESTED
                            if (action == "free_swap") {
                                model.photoInfoLiveData.postValue(null)
                            } else {
                                model.addOnPlansLiveData.postValue(null)
                            }
                        }
                        if (showVehicleSwapFeedbackPopup) {
                            model.cancelSwapLiveData.postValue(true)
                        }
                    }

                    else -> {
                        // Reached when neither mode is available, when a missing entry keeps the
                        // earlier branches from matching, or when the list is empty;
                        // ratingLiveData also gets false here.
                        SharedUtils.postPairToLiveData(
                            "RTL-HS_SWAP-VEHICLE-REQUEST-NOT-AVAILABLE_API",
                            null,
                            model.tokenStatusLiveData
                        )
                        model.swapStatus = LtrJourneyViewModel.SwapStatus.SWAP_NOT_AVAILABLE
                        model.ratingLiveData.postValue(false)
                        model.loadingLiveData.postValue(false)
                    }
                }
                Timber.d("Bike Swap Status 1000 ${model.swapStatus}")
            } ?: model.loadingLiveData.postValue(false)
        } else if (response?.code() == 201) {
            // Only the first element is read; any further entries are ignored.
            response?.body()?.data?.let { data ->
                val deliveryModeBaseObject: ArrayList<RequestPaymentCompletedResponse> =
                    Gson().fromJson(data, LtrJourneyViewModelLeaseSwapCheckApiOnResponseTypeClosure1x1x3x1().type)
                if (!deliveryModeBaseObject.isEmpty()) {
                    model.loadingLiveData.postValue(false)
                    model.lastUpdateMillis = deliveryModeBaseObject[0].requestId
                    // payment_required true gives PAY_SWAP and false gives SWAP_GRANTED, whatever
                    // redirection is.
                    model.swapStatus =
                        if (deliveryModeBaseObject[0].payment_required) LtrJourneyViewModel.SwapStatus.PAY_SWAP else LtrJourneyViewModel.SwapStatus.SWAP_GRANTED
                    if (!redirection) {
                        if (showVehicleSwapFeedbackPopup) {
                            model.cancelSwapLiveData.postValue(true)
                        }
                        // A payment-required request always goes to addOnPlansLiveData; only free
                        // requests are split by action, with free_swap going to photoInfoLiveData.
                        if (deliveryModeBaseObject[0].payment_required)
                            model.addOnPlansLiveData.postValue(deliveryModeBaseObject[0])
                        else if (action == "free_swap") {
                            model.photoInfoLiveData.postValue(deliveryModeBaseObject[0])
                        } else {
                            model.addOnPlansLiveData.postValue(deliveryModeBaseObject[0])
                        }
                    } else {
                        // With redirection the screen posts are skipped and only the payment flag
                        // is posted.
                        model.kiloBillingLiveData.postValue(deliveryModeBaseObject[0].payment_required)
                    }

                } else {
                    model.swapStatus = LtrJourneyViewModel.SwapStatus.SWAP_NOT_AVAILABLE
                    model.loadingLiveData.postValue(false)
                }
            } ?: run {
                // A null data field is handled the same way as an empty list.
                model.loadingLiveData.postValue(false)
                model.swapStatus = LtrJourneyViewModel.SwapStatus.SWAP_NOT_AVAILABLE
            }
        } else {
            // Codes other than 200 and 201, such as 204 or 400, mark the swap not available
            // without posting an error.
            model.swapStatus = LtrJourneyViewModel.SwapStatus.SWAP_NOT_AVAILABLE
            model.loadingLiveData.postValue(false)
        }
    }

    override fun onFailure(call: Call<BaseArrayResponse>, t: Throwable) {
        // Loading flags are cleared for every failure. Failures other than an HttpException with
        // an error body post no error. If the error body is not valid ErrorModel JSON, Gson throws
        // inside this callback.
        model.loadingLiveData.postValue(false)
        model.journeyLoaderLiveData.postValue(false)
        if (t is HttpException && t.response()?.errorBody() != null) {
            val errorResponseParser = Gson()
            val body =
                errorResponseParser.fromJson(
                    t.response()?.errorBody()?.string(),
                    ErrorModel::class.java
                )
            model.apiErrorLiveData.postValue(
                Pair(
                    body.errorCode,
                    body.message
                )
            )
        }
    }
}
