/*
 * Fetches a ride's details and the previous day's journeys, and requests an invoice mail, all
 * through the shared REST client's api. Each call gives makeRequest a request plus success and
 * failure handlers, and each result goes into its own LiveData for observers. postValue lets those
 * handlers post from any thread. Ride detail and invoice failures clear the loading flag from
 * BaseViewModel and post the error, but the previous-day fetch posts nothing when it fails. The
 * calls share only those inherited streams, so they need no set order.
 */
package app.talvelor.bike.ui.ridehistory.viewmodel

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.makeRequest
import app.talvelor.bike.models.pastRide.RideDetailsResponse
import app.talvelor.bike.models.requestObjects.MailInvoiceRequest
import app.talvelor.bike.models.wrongWayDetection.PreviousDayJourneysModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.ridehistory.repo.RideDetailsRepo
import okhttp3.ResponseBody

class RideDetailsViewModel() : BaseViewModel() {
    val rideDetailsRepo = RideDetailsRepo()

    /** The form KotlinBaseOperationFragmentViewModel's ViewModelFactoryKT builds (a public constructor taking an int). */
    constructor(@Suppress("UNUSED_PARAMETER") argument: Int) : this()

    /**
     * Ride details payload, set only when the server status is 200.
     */
    val rideHistoryData = MutableLiveData<RideDetailsResponse>()
    val invoiceResponse = MutableLiveData<ResponseBody>()
    /**
     * Set only when the status is 200 and data is present, so otherwise observers keep the last
     * value.
     */
    val previousDayJourneys = MutableLiveData<PreviousDayJourneysModel>()
    // Events as string resource ids (RideDetailsFragment shows them); BaseViewModel keeps its own
    // event stream private.
    val eventLiveData = MutableLiveData<Any?>()

    fun fetchPreviousDayRideDetails()
    {
        makeRequest<ObjectBaseResponseMeta<PreviousDayJourneysModel>> {
            single = RestClient.getInstance().api.getPreviousDayJourneys()
            onSuccess = {
                it.let {
                    if(it.status == 200 && it.data != null)
                    {
                        previousDayJourneys.postValue(it.data)
                    }
                }
            }
            onFail = {
                it.let {

                }
            }
        }
    }

    /**
     * The map is passed unchanged to fetchRideDetails. A non-200 status posts the server message
     * to resultLiveData and clears loading, and leaves rideHistoryData untouched.
     */
    fun fetchRideHistory(skip: HashMap<String, String>) =
        makeRequest<ObjectBaseResponseMeta<RideDetailsResponse>> {
            single = RestClient.getInstance().api.fetchRideDetails(skip)
            onSuccess = {
                it.let {
                    if (it.status == 200) {
                        rideHistoryData.postValue(it.data)
                    } else {
                        resultLiveData.postValue(it.message)
                        loadingLiveData.postValue(false)
                        resultLiveData.postValue(it.message)
                    }
                }
            }
            onFail = {
                it.let {
                    loadingLiveData.postValue(false)
                    errorLiveData.postValue(it)
                }

            }

        }

    fun mailInvoiceCall(request: MailInvoiceRequest) {
        // Loading is raised before the request and cleared in both handlers, so the spinner stops
        // however the call ends.
        loadingLiveData.postValue(true)
        makeRequest<ResponseBody> {
            single = RestClient.getInstance().api.mailInvoiceApiCall(request)
            onSuccess = {
                it.let {
                    loadingLiveData.postValue(false)
                    invoiceResponse.postValue(it)
                }

            }
            onFail = {
                it.let {
                    loadingLiveData.postValue(false)
                    errorLiveData.postValue(it)
                }
            }
        }

    }


}
