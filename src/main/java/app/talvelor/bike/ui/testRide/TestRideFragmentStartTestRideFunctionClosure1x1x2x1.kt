/*
 * Coroutine block passed to launch whose only effect is clearing the fragment's unlock-in-progress
 * flag.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.CoroutineScope

internal class TestRideFragmentStartTestRideFunctionClosure1x1x2x1(
    val fragment: TestRideFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setUnlockInProgress(false)
    }
}
