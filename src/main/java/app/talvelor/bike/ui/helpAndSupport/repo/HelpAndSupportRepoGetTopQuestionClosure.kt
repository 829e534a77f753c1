/*
 * Retrofit callback for the top-question request. On failure it calls resetLoading, logs the
 * error, clears isLoading and posts the error. A response is processed by
 * HelpAndSupportResponseTask.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.models.BaseArrayResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HelpAndSupportRepoGetTopQuestionClosure(private val repo: HelpAndSupportRepo) :
    Callback<BaseArrayResponse> {
    override fun onFailure(call: Call<BaseArrayResponse>, throwable: Throwable) {
        repo.resetLoading()
        throwable.printStackTrace()
        repo.isLoading.postValue(false)
        repo.errorLiveData.postValue(throwable)
    }

    override fun onResponse(
        call: Call<BaseArrayResponse>,
        response: Response<BaseArrayResponse>
    ) {
        // The task runs on its own thread. The 4 sets it apart from the last-ride (2) and
        // recent-rides (3) callbacks.
        Thread(HelpAndSupportResponseTask(response, repo, 4)).start()
    }
}
