/*
 * Fetches the user's past rides and posts the whole PastRideModelV2 response to pastRides for the
 * screen to observe. The request runs through makeRequest with success and failure handlers. A
 * non-200 status or a failure clears the loading flag from BaseViewModel, and only failures also
 * post to errorLiveData.
 */
package app.talvelor.bike.ui.ridehistory.viewmodel

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.makeRequest
import app.talvelor.bike.models.pastRide.PastRideModelV2
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.ridehistory.repo.RideHistoryRepo

class RideHistoryViewModel() : BaseViewModel() {
    val rideHistoryRepo = RideHistoryRepo()

    /** The form KotlinBaseOperationFragmentViewModel's ViewModelFactoryKT builds (a public constructor taking an int). */
    constructor(@Suppress("UNUSED_PARAMETER") argument: Int) : this()

    val pastRides = MutableLiveData<PastRideModelV2>()
    /**
     * The map is sent unchanged to fetchUserPastRides. This view model only ever posts false to
     * loading, never true.
     */
    fun fetchRideHistory(skip:HashMap<String,Int>)=makeRequest<PastRideModelV2> {
        single = RestClient.getInstance().api.fetchUserPastRides(skip)

        onSuccess = {
            it.let {
                if(it.status==200){
                    if(it.status==200){
                        pastRides.postValue(it)
                    }
                    else{
                        loadingLiveData.postValue(false)
                    }
                }
                else{
                    loadingLiveData.postValue(false)
                }            }

        }
        onFail =  {
            it.let {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(it)
            }
        }

    }

}
