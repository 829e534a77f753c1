package app.talvelor.bike.ui.rentaloffline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.di.ConnectivityUtils
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.serverDown.RentalServerDownResponse
import app.talvelor.bike.models.serverDown.ServerDownRequestModel
import app.talvelor.bike.models.serverDown.ServerDownResponseModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.SecureSharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Offline rental screen: asks the server whether it is down and sends the events kept while it was.
 */
@HiltViewModel
class RentalOfflineViewModel @Inject constructor(
    val preferences: SecureSharedPreferences,
    val connectivityUtils: ConnectivityUtils
) : ViewModel() {

    val localStorage: LocalStorage = LocalStorage.getInstance(YuluConsumerApplication.getInstance())

    // The lease kept before the server went down.
    val leaseStatus: LeaseStatusResponse? = preferences.getLeaseStatus()

    val serverDownResponse = MutableLiveData<RentalServerDownResponse>()

    // true once the kept downtime events reached the server.
    val serverDownEventsLiveData = MutableLiveData<Boolean>()

    /** Asks the health endpoint; a failed call or error answer is posted as an error. */
    fun checkServerDown() = fetchServerDownStatus(ServerDownRequestModel())

    /**
     * Asks the health endpoint with the given request (the server-down dialog sends the failed
     * addresses it kept); the answer is posted to serverDownResponse as for checkServerDown.
     */
    fun fetchServerDownStatus(request: ServerDownRequestModel) {
        RestClient.getInstance()
        RestClient.api.checkRentalServerDown(request).enqueue(object : Callback<ServerDownResponseModel> {
            override fun onResponse(call: Call<ServerDownResponseModel>, response: Response<ServerDownResponseModel>) {
                serverDownResponse.postValue(RentalServerDownResponse(response.body(), !response.isSuccessful))
            }

            override fun onFailure(call: Call<ServerDownResponseModel>, t: Throwable) {
                serverDownResponse.postValue(RentalServerDownResponse(null, true))
            }
        })
    }
}
