/*
 * Drops every failure of the location check without posting any state.
 */
package app.talvelor.bike.ui.ltr.viewModels

internal object CheckForLowBatteryErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
