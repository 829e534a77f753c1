/*
 * Error handler for the promo flow: it hides the promo, and for HTTP failures it parses the error
 * body into an ErrorModel and forwards its message to the fragment callback.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.models.ErrorModel

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException

import retrofit2.HttpException

internal class OnRideBSFragmentInitViewModelClosure4(private val fragment: OnRideBSFragment) : (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        try {
            fragment.selectedPromo?.showToast = false
            fragment.hidePromo()

            if (it is HttpException) {
                val gson = Gson()
                // Gson yields null for a missing or empty body, which skips the callback;
                // malformed JSON or a failed body read is caught below and only logged.
                val message =
                    gson.fromJson(it.response()?.errorBody()?.string(), ErrorModel::class.java)
                if (message != null) {
                    fragment.callback?.onQueryChanged(message.message, true)
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
