/*
 * Handles the Retrofit response for LTR feedback details. On HTTP 200 the payload goes to one of
 * two LiveData, chosen by feedbackType. Any other status is passed to handleHttpError. Every path
 * clears journeyLoaderLiveData first.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.FeedbackResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class LtrJourneyViewModelGetLtrFeedbackDetailsClosure(
    val viewModel: LtrJourneyViewModel,
    val feedbackType: Int
) : Callback<ObjectBaseResponseMeta<FeedbackResponseModel?>> {
    override fun onResponse(
        call: Call<ObjectBaseResponseMeta<FeedbackResponseModel?>>,
        response: Response<ObjectBaseResponseMeta<FeedbackResponseModel?>>
    ) {
        if (response.code() == 200) {
            viewModel.journeyLoaderLiveData.postValue(false)
            // A 200 response with no body returns quietly, after the loader has been cleared.
            val responseBody = response.body() ?: return
            responseBody.data?.let {
                // Feedback types 1 and 4 share one target, 2 and 3 the other
                when (feedbackType) {
                    // Null data, or a feedbackType outside 1 to 4, posts nothing.
                    1, 4 -> viewModel.feedbackPopupLiveData.postValue(it)
                    2, 3 -> viewModel.feedbackDetailsLiveData.postValue(it)
                }
            }
        } else {
            Timber.d("ERROR CASE")
            viewModel.journeyLoaderLiveData.postValue(false)
            // Non-200 responses are wrapped in HttpException so they go through the same
            // handleHttpError call as failures.
            viewModel.handleHttpError(HttpException(response))
        }
    }

    override fun onFailure(
        call: Call<ObjectBaseResponseMeta<FeedbackResponseModel?>>,
        t: Throwable
    ) {
        // Only a throwable that is an HttpException reaches handleHttpError. Any other throwable
        // just clears the loader.
        viewModel.journeyLoaderLiveData.postValue(false)
        (t as? HttpException)?.let {
            viewModel.handleHttpError(it)
        }
    }
}
