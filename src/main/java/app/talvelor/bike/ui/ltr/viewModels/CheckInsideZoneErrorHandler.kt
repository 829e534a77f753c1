/*
 * Clears the loading flag on every failure; only HTTP errors are then passed to handleHttpError,
 * and others end there.
 */
package app.talvelor.bike.ui.ltr.viewModels

import retrofit2.HttpException

internal class CheckInsideZoneErrorHandler(
    private val viewModel: LtrJourneyViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.loadingLiveData.postValue(false)
        if (e is HttpException) viewModel.handleHttpError(e)
    }
}
