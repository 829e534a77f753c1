/*
 * Handles the Retrofit reply for the lease config request. A 200 reply has its data parsed with
 * Gson into a list of LeaseConfigData and posted to leaseConfigLiveData; any other code, or an
 * HTTP failure, becomes an errorCode and message pair on apiErrorLiveData when the error body
 * parses. Every path first clears journeyLoaderLiveData.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.BaseArrayResponse
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.responseobjects.LeaseConfigData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class LtrJourneyViewModelGetLeaseConfigClosure(
    val viewModel: LtrJourneyViewModel
) : Callback<BaseArrayResponse> {
    override fun onFailure(call: Call<BaseArrayResponse>, t: Throwable) {
        viewModel.journeyLoaderLiveData.postValue(false)
        // Only HttpException failures produce an error post; network and other errors only clear
        // loading.
        if (t is HttpException) {
            val body = t.response()?.errorBody()
            body?.let {
                // string() reads the whole body stream, so the body can be parsed only once.
                val errorModel = Gson().fromJson(it.string(), ErrorModel::class.java)
                viewModel.apiErrorLiveData.postValue(
                    Pair(
                        errorModel.errorCode,
                        errorModel.message
                    )
                )
            }
        }
    }

    override fun onResponse(call: Call<BaseArrayResponse>, response: Response<BaseArrayResponse>) {
        // Only status 200 counts; other codes clear loading and post the server error body when
        // it parses.
        if (response.code() == 200) {
            viewModel.journeyLoaderLiveData.postValue(false)

            // A 200 reply with no body or no data clears loading and posts nothing else.
            response.body()?.let {
                it.data?.let { json ->
                    val type = object : TypeToken<List<LeaseConfigData>>() {}.type
                    // The TypeToken keeps the List<LeaseConfigData> element type, which a plain
                    // class literal would lose to erasure.
                    val getData = Gson().fromJson<List<LeaseConfigData>>(json, type)
                    viewModel.leaseConfigLiveData.postValue(getData)

                }
            }
        } else {
            viewModel.journeyLoaderLiveData.postValue(false)
            // Retrofit gives no errorBody for 2xx replies, so a 204 reaches this branch yet only
            // clears loading.
            response.errorBody()?.let {
                // An empty or non-JSON body gives no model and posts no error.
                val errorModel: ErrorModel? = try {
                    Gson().fromJson(it.string(), ErrorModel::class.java)
                } catch (e: Exception) {
                    null
                }
                if (errorModel != null) {
                    viewModel.apiErrorLiveData.postValue(
                        Pair(
                            errorModel.errorCode,
                            errorModel.message
                        )
                    )
                }
            }
        }
    }
}
