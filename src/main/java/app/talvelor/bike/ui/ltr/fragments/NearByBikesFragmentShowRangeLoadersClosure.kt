/*
 * A suspending callback that ignores its coroutine scope and swaps two values in the fragment's
 * binding for progress bars, starting each loader with the same argument.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope

// Hides the range values and shows their loaders instead.
internal class NearByBikesFragmentShowRangeLoadersClosure(
    internal val fragment: NearByBikesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each `binding!!` throws if the binding is null, so this must run only while the
        // fragment's view exists.
        fragment.binding!!.labelSix.visibility = View.GONE
        fragment.binding!!.secondProgressBar.visibility = View.VISIBLE
        fragment.binding!!.secondProgressBar.startLoader(500)

        fragment.binding!!.valueFour.visibility = View.GONE
        fragment.binding!!.firstProgressBar.visibility = View.VISIBLE
        fragment.binding!!.firstProgressBar.startLoader(500)
    }
}
