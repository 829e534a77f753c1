/*
 * Recompose callback that calls AcceptOrderScreenPreview again with the Composer and the captured
 * changed flags, with the lowest bit set through updateChangedFlags.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class AcceptOrderScreenAcceptOrderScreenPreviewClosure (
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override operator fun invoke(p1: Composer?, p2: Int) {
        AcceptOrderScreenPreview(p1, updateChangedFlags(changed or 0x0001))
    }
}
