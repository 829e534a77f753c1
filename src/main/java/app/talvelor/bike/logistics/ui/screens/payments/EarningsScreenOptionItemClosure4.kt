/*
 * Calls OptionItem again with the captured text, onClick and changed flags, so the option row can
 * be re-invoked through a Composer.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class EarningsScreenOptionItemClosure4(val text: String, private val onClick: Function0<Unit>, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets bit 0 before updateChangedFlags, so 0 becomes 1 and 6 becomes 7.
        OptionItem(text, onClick, composer, updateChangedFlags(changed or 1))
    }
}
