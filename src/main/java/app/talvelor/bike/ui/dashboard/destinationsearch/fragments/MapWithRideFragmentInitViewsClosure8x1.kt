/*
 * A suspend function object that, when run in a coroutine, loads the fragment's ride data and
 * ignores its scope argument.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import kotlinx.coroutines.CoroutineScope

internal class MapWithRideFragmentInitViewsClosure8x1(private val fragment: MapWithRideFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadRideData()
    }
}
