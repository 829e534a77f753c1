/*
 * Returns a new coroutine scope on the main dispatcher on each call, each with its own Job.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal object TestRideBLEConnectionHelperTestCoroutineScopeClosure2 : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(Dispatchers.Main)
}
