/*
 * Failure callback for the home page request: it clears the order status loading flag, then emits
 * null and closes the scope, so collectors get null and not the error.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

class WynnViewModelGetWynnHomePageDetailsV2Closure2x1x1x2(
    private val viewModel: WynnViewModel,
    private val scope: ProducerScope<WynnHomePageResponse?>
) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.d("Callback 3")
        viewModel.orderStatusLoading.postValue(false)
        scope.trySend(null)
        scope.close()
    }

}
