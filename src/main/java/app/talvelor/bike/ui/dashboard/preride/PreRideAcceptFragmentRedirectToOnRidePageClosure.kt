/*
 * Callable that, when invoked, launches a coroutine on the main dispatcher in the fragment's
 * lifecycle scope, running a block built from the fragment and powerOnSuccessful.
 */
package app.talvelor.bike.ui.dashboard.preride

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PreRideAcceptFragmentRedirectToOnRidePageClosure(
    private val fragment: PreRideAcceptFragment,
    private val powerOnSuccessful: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = PreRideAcceptFragmentRedirectToOnRidePageClosure1x1(fragment, powerOnSuccessful)
        )
    }
}
