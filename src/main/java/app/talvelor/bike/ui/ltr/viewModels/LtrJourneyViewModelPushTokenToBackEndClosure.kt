/*
 * Retrofit callback that turns the outcome of a call with a raw response body into true or false
 * on the view model's routeLiveData, without reading the body.
 */
package app.talvelor.bike.ui.ltr.viewModels

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class LtrJourneyViewModelPushTokenToBackEndClosure(val viewModel: LtrJourneyViewModel) : Callback<ResponseBody>
{
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Timber.d("DeviceId=>Failed")
        viewModel.routeLiveData.postValue(false)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // isSuccessful is true only for HTTP codes 200 to 299, so a 404 posts false, just as a
        // network failure does.
        if (response.isSuccessful)
            viewModel.routeLiveData.postValue(true)
        else {
            Timber.d("DeviceId=>Failed")
            viewModel.routeLiveData.postValue(false)
        }
    }

}
