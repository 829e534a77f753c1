/*
 * A no-op function object: invoking it does nothing.
 */
package app.talvelor.bike.ui.dashboard.preride

object PreRideAcceptViewModelRideStatusUnlockedClosure2x2 : () -> Unit {

    override fun invoke() {}
}
