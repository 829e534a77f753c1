/*
 * Calls ReachPickupScreenPreview again with the given composer. It ORs 1 into the captured changed
 * flags and ignores the flags argument it receives.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class OrderHomeScreenReachPickupScreenPreviewClosure(
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    public override fun invoke(composer: Composer?, flags: Int) {
        ReachPickupScreenPreview(composer, updateChangedFlags(changed or 1))
    }
}
