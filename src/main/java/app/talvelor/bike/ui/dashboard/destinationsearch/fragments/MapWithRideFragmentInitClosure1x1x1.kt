/*
 * Waits one second, then on the main thread builds the NPS feedback sheet from the fragment's
 * npsResponse and npsScore and shows it at once in the fragment's child fragment manager.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.ui.nps.NpsFeedbackBottomsheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Shows the NPS feedback sheet one second after being started. */
internal class MapWithRideFragmentInitClosure1x1x1(
    private val fragment: MapWithRideFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking; if the coroutine is cancelled during the wait, no sheet
        // is shown.
        delay(1000)
        withContext(Dispatchers.Main) {
            val dialog = NpsFeedbackBottomsheet.newInstance(
                fragment.npsResponse,
                fragment.npsScore,
                "",
                "PM"
            )
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
            // showNow commits synchronously and throws IllegalStateException if the child fragment
            // manager has already saved its state.
            dialog.showNow(fragment.childFragmentManager, NpsFeedbackBottomsheet::class.java.name)
        }
    }
}
