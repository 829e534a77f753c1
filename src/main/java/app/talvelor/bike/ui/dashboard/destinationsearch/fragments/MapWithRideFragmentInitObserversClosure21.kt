/*
 * Receives a map of directions responses keyed by Double and hands it to a
 * MapWithRideFragmentInitObserversClosure21x1 coroutine. That coroutine runs on the main
 * dispatcher in the fragment's lifecycleScope, so it is cancelled with that lifecycle.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class MapWithRideFragmentInitObserversClosure21(private val fragment: MapWithRideFragment) : (Map<Double, GmapsDirectionsApiResponse>) -> Unit {
    override fun invoke(directions: Map<Double, GmapsDirectionsApiResponse>) {
        // launch returns at once, so this catch only sees failures in getting the scope or
        // starting the coroutine. It does not see exceptions thrown later inside the launched
        // block.
        try {
            val scope = fragment.lifecycleScope
            scope.launch(Dispatchers.Main, block = MapWithRideFragmentInitObserversClosure21x1(fragment, directions))
        } catch (exception: Exception) {
            Timber.d(exception)
        }
    }
}
