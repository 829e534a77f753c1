/*
 * Hands each BaseResponse to LtrJourneyMapFragmentHandleEndRideResponseClosure, run as a
 * Main-dispatcher coroutine in the fragment's lifecycleScope, so the work is cancelled along with
 * that scope.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.BaseResponse
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LtrJourneyMapFragmentInitObserverClosure5(private val fragment: LtrJourneyMapFragment) : (BaseResponse) -> Unit {
    
    override fun invoke(it: BaseResponse) {
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = LtrJourneyMapFragmentHandleEndRideResponseClosure(it, fragment)
        )
    }
}
