/*
 * Retrofit callback that posts feedback details to the view model's live data only when the HTTP
 * code is 200 and the body carries data. Network failures go to the view model's error handler.
 * Other codes are only logged, and in neither case is anything posted.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.FeedbackResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Callback for fetching feedback details
 */
class SwapStationViewModelGetTokenDFeedbackDetailsClosure(
    val viewModel: SwapStationViewModel
) : Callback<ObjectBaseResponseMeta<FeedbackResponseModel>> {
    override fun onFailure(
        call: Call<ObjectBaseResponseMeta<FeedbackResponseModel>>,
        t: Throwable
    ) {
        viewModel.handleError(t)
    }

    override fun onResponse(
        call: Call<ObjectBaseResponseMeta<FeedbackResponseModel>>,
        response: Response<ObjectBaseResponseMeta<FeedbackResponseModel>>
    ) {
        if (response.code() == 200) {
            response.body()?.data?.let { data ->
                viewModel.feedbackDetailsLiveData.postValue(data)
            }
        } else {
            Timber.d("ERROR CASE")
        }
    }
}
