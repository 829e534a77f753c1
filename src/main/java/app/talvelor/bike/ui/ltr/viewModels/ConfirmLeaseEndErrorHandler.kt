package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ErrorModel
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * Clears the second loading flag on any failure, then posts an error pair only when an HTTP error
 * body exists.
 */
internal class ConfirmLeaseEndErrorHandler (
    private val viewModel: LtrJourneyViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.journeyLoaderLiveData.postValue(false)
        if (e is HttpException) {
            val body = e.response()?.errorBody()
            if (body != null) {
                // Parse errors are not caught here and go to the caller.
                // Gson gives null for an empty body, which posts no error pair.
                val model: ErrorModel? = Gson().fromJson(body.string(), ErrorModel::class.java)
                if (model != null) {
                    viewModel.apiErrorLiveData.postValue(model.errorCode to model.message)
                }
            }
        }
    }
}
