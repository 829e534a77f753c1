/*
 * Starts the test ride on the main dispatcher through the fragment's lifecycle scope, but only
 * when a lastLocation is stored; without one, this does nothing.
 */
package app.talvelor.bike.ui.testRide

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestRideFragmentInitViewsClosure2x1x2(private val fragment: TestRideFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(fragment.lastLocation!=null){
            fragment.lifecycleScope.launch(Dispatchers.Main, block = TestRideFragmentStartTestRideFunctionClosure(fragment))
        }
    }
}
