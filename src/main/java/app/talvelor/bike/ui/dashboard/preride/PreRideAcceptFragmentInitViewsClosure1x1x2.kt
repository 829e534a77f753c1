/*
 * Suspending block that shows the something_went_wrong string resource through the fragment's
 * showMessage.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.R
import kotlinx.coroutines.CoroutineScope

internal class PreRideAcceptFragmentInitViewsClosure1x1x2(
    private val fragment: PreRideAcceptFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The text is resolved from the resource id each time the block runs.
        fragment.showMessage(fragment.getString(R.string.something_went_wrong))
    }
}
