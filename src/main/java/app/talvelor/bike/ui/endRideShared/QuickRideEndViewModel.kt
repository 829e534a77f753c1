/*
 * Ends a shared ride or sends a server lock command by launching each call in viewModelScope and
 * reporting the outcome to a caller-supplied callback. A successful call with a null body becomes
 * a failure, and other failures go through handleHttpException. endQuickRide keeps its coroutine
 * in job and clears it when a result arrives, while serverLockToEndRide does not track its
 * coroutine.
 */
package app.talvelor.bike.ui.endRideShared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.endRideShared.QuickRideEndRequest
import app.talvelor.bike.models.endRideShared.ServerLockRequest
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * ViewModel for quick ride end operations
 * Passes the results and errors of the calls to the given callbacks
 */
class QuickRideEndViewModel @Inject constructor(private val repository: QuickRideEndRepository): ViewModel() {
    /**
     * Holds the running endQuickRide coroutine, and is reset to null on both success and failure.
     */
    private var job: Job? = null

    companion object {

        // Reports the message of the error body of an HttpException to the callback
        fun handleHttpException(model: QuickRideEndViewModel, it: Throwable, function: (Result<Any>) -> Unit) {
            if (it is HttpException) {
                try {
                    // When the response or its error body is null, nothing is passed to the
                    // callback.
                    it.response()?.errorBody()?.let { body ->
                        val errorModel = Gson().fromJson(body.string(), ErrorModel::class.java)
                        // Gson returns null for an empty body, so that case falls back to the
                        // generic message.
                        errorModel?.let { error ->
                            function(Result.failure(Exception(error.message)))
                        } ?: function(Result.failure(Exception("Something went wrong")))
                    }
                } catch (e: Exception) {
                    // A failure while reading or parsing the body is reported with the generic
                    // message.
                    function(Result.failure(Exception("Something went wrong")))
                }
            } else {
                // Any other throwable is passed to the callback unchanged.
                function(Result.failure(it))
            }

        }
    }

    fun endQuickRide(request: QuickRideEndRequest, function: (Result<Any>) -> Unit) {
        job = viewModelScope.launch {
            repository.endRideSharedCall(request).onSuccess { model ->
                job = null
                // A success with a null model is reported as a failure.
                model?.let { responseModel ->
                    function(Result.success(responseModel)) }
                    ?: run {
                        function(Result.failure(Exception("Something went wrong 5123")))
                    }
            }.onFailure {
                job = null
                handleHttpException(this@QuickRideEndViewModel, it, function)
            }
        }
    }

    fun serverLockToEndRide(request: ServerLockRequest, function: (Result<Any>) -> Unit) {
        // Unlike endQuickRide, this launched coroutine is not stored in job.
        viewModelScope.launch {
            repository.serverLockForEndRide(request).onSuccess { model ->
                model?.let { function(Result.success(it)) }
                    ?: run {
                        function(Result.failure(Exception("Something went wrong 4635")))
                    }
            }.onFailure {
                handleHttpException(this@QuickRideEndViewModel, it, function)
            }
        }

    }

}
