/*
 * Requests ride charges for two coordinate pairs through the shared REST client and publishes the
 * result on two LiveData fields. A success with a 200 status yields the model; any other outcome
 * yields a flag.
 */
package app.talvelor.bike.ui.rideCharges

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.rideChargesModel.RideChargesModel
import app.talvelor.bike.retrofit.RestClient
import com.google.android.gms.maps.model.LatLng

class RideChargesViewModel : ViewModel() {
    /**
     * postValue hands values to the main thread, so it can be called from any callback thread;
     * several posts before delivery keep only the last value.
     */
    val rideCharges =  MutableLiveData<RideChargesModel>()
    val requestFailed = MutableLiveData<Boolean>()

    /**
     * The two positions are sent as four values: current latitude, current longitude, then the
     * user's own latitude and longitude.
     */
    fun onGetRideChargesDetails(currentLatLng: LatLng, userSelfLatLng: LatLng){
        apiRequest<ObjectBaseResponseMeta<RideChargesModel>> {
            single = RestClient.getInstance().api.getRideCharges(currentLatLng.latitude, currentLatLng.longitude,userSelfLatLng.latitude, userSelfLatLng.longitude)

            onSuccess = {
                if (it.status == 200) {
                    rideCharges.postValue(it.data)
                } else {
                    requestFailed.postValue(false)
                }
            }

            onFail = {
                requestFailed.postValue(false)
            }
        }
    }
}
