/*
 * Decides where the FAQ comes from once a count has been read. A count of zero forces a server
 * fetch. Any other value, null included, fetches again only when the stored config calls for it,
 * and otherwise the stored categories are shown.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.retrofit.RestClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HelpAndSupportRepoGetCountAllTablesClosure1x1x1(private val repo: HelpAndSupportRepo) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        // For example, a count of 0 goes to forceFetchCategories, and a count of 12 with a config
        // whose getAllConfig is null gives false and shows the stored categories. With no config
        // at all, the result is true.
        if (count == null || count != 0) {
            // Fetch from the server when no config is stored or the config flags an FAQ update
            val autoConfig = (repo.localStorage.appConfig?.let { appConfig ->
                appConfig.getAllConfig?.any {
                    (it.attribute == "faqUpdateRequired" && it.value == true)
                } ?: false
            } ?: true)
            if (autoConfig) {
                RestClient.getInstance().api.getFaqCategoriesList(
                    repo.localStorage.lastUserLocation.latitude.toString(),
                    repo.localStorage.lastUserLocation.longitude.toString(),
                    repo.localStorage.language
                ).enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>,
                    ) {
                        // This path passes the flag 0, where forceFetchCategories passes 1, and
                        // the reply is handled on a new thread.
                        Thread(HelpAndSupportResponseTask(response, repo, 0)).start()
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        repo.loadDefaultCategories()
                        t.printStackTrace()
                        repo.loading.postValue(false)
                        repo.errorLiveData.postValue(t)
                    }
                })
            } else {
                repo.loadDefaultCategories()
            }
        } else {
            HelpAndSupportRepo.forceFetchCategories(repo)
        }
    }

}
