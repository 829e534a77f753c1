/*
 * Recompose callback that calls SmoothCountdownProgressIndicator again with the captured
 * durationSeconds, the Composer and the captured changed flags with the lowest bit set; the
 * incoming Int is unused.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class AcceptOrderScreenSmoothCountdownProgressIndicatorClosure5 (
    private val durationSeconds: Int, private val changed: Int
) : (Composer?, Int) -> Unit {
    override operator fun invoke(p1: Composer?, p2: Int) {
        SmoothCountdownProgressIndicator(durationSeconds, p1, updateChangedFlags(changed or 0x0001))
    }
}
