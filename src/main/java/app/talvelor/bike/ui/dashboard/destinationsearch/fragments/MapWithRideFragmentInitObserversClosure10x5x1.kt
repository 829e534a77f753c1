/*
 * A suspend block that ignores its scope and has the fragment refresh its ride view.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import kotlinx.coroutines.CoroutineScope

internal class MapWithRideFragmentInitObserversClosure10x5x1(private val fragment: MapWithRideFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refreshRideView()
    }
}
