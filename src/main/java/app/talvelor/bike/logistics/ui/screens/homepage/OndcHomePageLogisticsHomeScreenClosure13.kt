/*
 * Takes no arguments and does nothing when invoked.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

internal object OndcHomePageLogisticsHomeScreenClosure13 : () -> Unit {
    override fun invoke() {
    }
}
