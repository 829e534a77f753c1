/*
 * Coroutine block, run through launch, that shows the given message in a dialog and then clears
 * the fragment's unlock-in-progress flag.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.CoroutineScope

internal class TestRideFragmentStartTestRideFunctionClosure1x1x1x3(
    val fragment: TestRideFragment,
    val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.messageDialog(fragment.requireActivity(), message)
        fragment.setUnlockInProgress(false)
    }
}
