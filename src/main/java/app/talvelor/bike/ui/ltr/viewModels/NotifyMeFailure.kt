/*
 * When the notify-me call fails with an HTTP error, logs the message from the server's JSON error
 * body; any other throwable is ignored.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ErrorModel

import com.google.gson.Gson

import retrofit2.HttpException

import timber.log.Timber

object NotifyMeFailure : (Throwable) -> Unit {
    override fun invoke(thr: Throwable) {
        if (thr is HttpException) {
            // string() reads the whole body stream, so this body can be read only once.
            thr.response()?.errorBody()?.let {
                // Gson gives null for an empty body, which logs nothing.
                val errorBody: ErrorModel? = Gson().fromJson(it.string(), ErrorModel::class.java)
                errorBody?.let { error -> Timber.e(error.message) }
            }
        }
    }
}
