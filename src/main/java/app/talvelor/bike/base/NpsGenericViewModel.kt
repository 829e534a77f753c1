/*
 * Fetches NPS data through the repository and hands the answer back either as a Flow or through a
 * Result callback. Both methods give apiRx the repository's single and handle its onSuccess and
 * onFail callbacks. The shared loading LiveData is set to false from those callbacks with
 * postValue. Callers choose getNpsDataFlow for a coroutine Flow or getNpsData for a plain
 * callback.
 */
package app.talvelor.bike.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.base.commonRepo.NpsGenericRepo
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.models.nps.NpsDataResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class NpsGenericViewModel : ViewModel() {

    val repo = NpsGenericRepo()
    val loading = MutableLiveData<Boolean>()

    /**
     * Every callback path sends one value and then closes the channel. The value is the response
     * only when the status is 200 and actionData is set, and null in every other case.
     */
    fun getNpsDataFlow(request: NpsDataRequest): Flow<NpsDataResponse?> {
        Timber.e("NPSDATAAA")
        return callbackFlow {
            apiRx<ObjectBaseResponseMeta<NpsDataResponse>> {
                single = repo.getNpsData(request)
                onSuccess = onSuccess@{ meta ->
                    if (meta.status == 200) {
                        // For example, status 200 with data present but actionData null skips this
                        // branch and sends null.
                        if (meta.data != null && meta.data?.actionData != null) {
                            trySend(meta.data)
                            Timber.e("aaya_idhar1")
                            close()
                            return@onSuccess
                        }
                        Timber.e("aaya_idhar2")
                        loading.postValue(false)
                        trySend(null)
                        close()
                    } else {
                        trySend(null)
                    }
                    close()
                }
                onFail = {
                    loading.postValue(false)
                    trySend(null)
                    close()
                }
            }
            awaitClose { } // Keeps the callbackFlow open until closed
        }
    }

    /**
     * Failures reach onResult either as the error from onFail or as a generic exception when data
     * or actionData is null.
     */
    fun getNpsData(request: NpsDataRequest, onResult: (Result<NpsDataResponse?>) -> Unit) {
        apiRx<ObjectBaseResponseMeta<NpsDataResponse>> {
            single = repo.getNpsData(request)
            onSuccess = { meta ->
                loading.postValue(false)
                if (meta.status == 200) {
                    val data = meta.data
                    // The two elvis branches cover data being null and actionData being null, and
                    // both give the same failure.
                    data?.let {
                        it.actionData?.let {
                            onResult.invoke(Result.success(data))
                        } ?: onResult.invoke(Result.failure(Exception("Something went wrong")))
                    } ?: onResult.invoke(Result.failure(Exception("Something went wrong")))
                }
            }
            onFail = { error ->
                loading.postValue(false)
                onResult.invoke(Result.failure(error))
            }
        }
    }
}
