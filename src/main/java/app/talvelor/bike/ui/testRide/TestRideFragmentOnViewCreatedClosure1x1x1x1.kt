/*
 * A coroutine body with a single effect: it switches the fragment's unlock-in-progress state off.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.CoroutineScope

class TestRideFragmentOnViewCreatedClosure1x1x1x1(private val fragment: TestRideFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setUnlockInProgress(false)
    }
}
