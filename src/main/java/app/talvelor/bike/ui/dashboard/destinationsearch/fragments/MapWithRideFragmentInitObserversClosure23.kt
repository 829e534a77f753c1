/*
 * Error handler that first hides the loader, then turns a failed request into feedback. A 422 HTTP
 * error shows the message parsed from its JSON body, and other HTTP codes go to handleHttpError
 * only while a network is available. Any non-HTTP throwable does nothing beyond hiding the loader.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.ui.dialog.NewLoader2
import app.talvelor.bike.util.Util
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

internal class MapWithRideFragmentInitObserversClosure23(private val fragment: MapWithRideFragment) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        NewLoader2.instance.create(fragment.requireActivity()).hide()
        try {
            if (t is HttpException) {
                // If the body is missing or has no message, nothing is shown. Malformed JSON lands
                // in the JsonSyntaxException catch, and reading the body can throw the caught
                // IOException.
                if (t.code() == 422) {
                    val gson = Gson()
                    val errorModel: ErrorModel? = gson.fromJson(
                        t.response()?.errorBody()?.string(),
                        ErrorModel::class.java
                    )

                    errorModel?.message?.let { fragment.showErrorMessage(it) }
                } else if (Util.isNetworkAvailable(fragment.context)) {
                    fragment.handleHttpError(t.code())
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: IOException) {
            Timber.d(e)
        }
    }
}
