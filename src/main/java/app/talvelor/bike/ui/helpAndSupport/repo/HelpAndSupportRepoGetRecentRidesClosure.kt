/*
 * Retrofit callback for the recent-rides request. On failure it logs the error, clears isLoading
 * and posts the error. A successful response is processed by HelpAndSupportResponseTask.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.models.BaseArrayResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HelpAndSupportRepoGetRecentRidesClosure(private val repo: HelpAndSupportRepo) :
    Callback<BaseArrayResponse> {
    override fun onFailure(call: Call<BaseArrayResponse>, throwable: Throwable) {
        throwable.printStackTrace()
        repo.isLoading.postValue(false)
        repo.errorLiveData.postValue(throwable)
    }

    override fun onResponse(
        call: Call<BaseArrayResponse>,
        response: Response<BaseArrayResponse>
    ) {
        // Runs on a new thread. The 3 distinguishes this caller from the last-ride (2) and
        // top-question (4) callbacks that share the same task.
        Thread(HelpAndSupportResponseTask(response, repo, 3)).start()
    }
}
