/*
 * Reruns CreateReferralTopLayout with the captured close callback, modifier and default mask
 * whenever the runtime restarts this scope. The incoming composer is passed through and the
 * integer argument i is ignored.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restart block that re-invokes the top layout on recomposition.
internal class CreateReferralScreenCreateReferralTopLayoutClosure2(
    val onCloseClicked: Function0<Unit>,
    val modifier: Modifier,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The low bit is ORed into the captured flags before normalising.
        CreateReferralTopLayout(updateChangedFlags(changed or 1), default, composer, modifier, onCloseClicked)
    }
}
