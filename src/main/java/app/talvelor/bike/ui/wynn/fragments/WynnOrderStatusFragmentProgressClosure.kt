/*
 * Sets the progress view to VISIBLE or GONE, using the flag fixed at construction. The coroutine
 * scope it receives is not used, and nothing happens while the fragment's binding is null.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Shows or hides the progress view. */
internal class WynnOrderStatusFragmentProgressClosure(
    private val isVisible: Boolean,
    private val fragment: WynnOrderStatusFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isVisible) {
            fragment.binding?.progressView?.visibility = View.VISIBLE
        } else {
            fragment.binding?.progressView?.visibility = View.GONE
        }
    }
}
