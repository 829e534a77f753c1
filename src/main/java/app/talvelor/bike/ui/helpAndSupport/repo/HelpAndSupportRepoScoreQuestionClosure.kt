/*
 * Handles the result of the score-question request: a failure posts false and the throwable to the
 * repository's LiveData, while any response starts a new thread that runs EmptyRepoRunnable on the
 * repository.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HelpAndSupportRepoScoreQuestionClosure(val repository: HelpAndSupportRepo) : Callback<BaseResponse?> {
    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
        t.printStackTrace()
        repository.successLiveData.postValue(false)
        repository.errorLiveData.postValue(t)
    }

    /**
     * The body and HTTP status are not read, so an error status code also takes this path.
     */
    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
        // Follow-up work on the repository runs off the calling thread
        val repoRunnable = EmptyRepoRunnable(repository)
        val thread = Thread(repoRunnable)
        thread.start()
    }

}
