/*
 * Clears the fragment's progress indicator by calling setProgress with 0 when run as a coroutine
 * block.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import kotlinx.coroutines.CoroutineScope

class ChargerHomeFragmentObserverClosure1x1x2(private val fragment: ChargerHomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            setProgress(0)
        }
    }
}
