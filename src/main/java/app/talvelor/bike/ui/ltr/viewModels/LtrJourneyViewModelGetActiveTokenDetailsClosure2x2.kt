/*
 * Provides a shared no-argument callback whose invoke does nothing.
 */
package app.talvelor.bike.ui.ltr.viewModels

import kotlin.Unit

internal object LtrJourneyViewModelGetActiveTokenDetailsClosure2x2 : Function0<Unit> {
    override fun invoke() {}
}
