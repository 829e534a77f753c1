/*
 * Success callback that sends the home page response, which may be null, into the producer scope
 * and then closes it, so the flow ends after one value.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

class WynnViewModelGetWynnHomePageDetailsV2Closure2x1x1x1(private val scope: ProducerScope<WynnHomePageResponse?>)  : Function1<WynnHomePageResponse?, Unit> {
    override fun invoke(response: WynnHomePageResponse?) {
        Timber.d("Callback 2")
        scope.trySend(response)
        scope.close()
    }
}
