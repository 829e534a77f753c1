/*
 * Provides a stateless failure callback for the zones and boundaries request that leaves the view
 * model untouched.
 */
package app.talvelor.bike.ui.ltr.viewModels

import kotlin.Throwable
import kotlin.Unit

internal object ZonesAndBoundariesFailureHandler : Function1<Throwable, Unit> {
    // Failures are ignored.
    override fun invoke(error: Throwable) {}
}
