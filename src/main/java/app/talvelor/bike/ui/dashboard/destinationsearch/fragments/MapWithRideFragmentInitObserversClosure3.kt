/*
 * Writes the event name of a non-null name and body pair to the error log, then passes the pair to
 * the fragment's event logging; a null pair is ignored.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.event.EventBody
import timber.log.Timber

internal class MapWithRideFragmentInitObserversClosure3(
    private val fragment: MapWithRideFragment
) : (Pair<String, EventBody>?) -> Unit {

    override fun invoke(it: Pair<String, EventBody>?) {
        it?.let {
            Timber.e("EVENT - ${it.first}")
            fragment.logEventWithBody(it.first, it.second)
        }
    }
}
