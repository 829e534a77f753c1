/*
 * A Retrofit callback for the push-token upload that turns its outcome into the view model's
 * devicePushStatus.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MapWithJourneyViewModelPushTokenToBackEndClosure(private val model: MapWithJourneyViewModel) :
    Callback<ResponseBody> {
    /**
     * A non-2xx reply counts as a failure, just as a network error does, and both post false.
     * postValue allows this to run off the main thread.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful)
            model.devicePushStatus.postValue(true)
        else {
            Timber.d("DeviceId=>Failed")
            model.devicePushStatus.postValue(false)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Timber.d("DeviceId=>Failed")

        model.devicePushStatus.postValue(false)
    }
}
