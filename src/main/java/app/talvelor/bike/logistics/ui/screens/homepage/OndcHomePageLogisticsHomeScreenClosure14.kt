/*
 * Takes no arguments and does nothing when invoked.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

internal object OndcHomePageLogisticsHomeScreenClosure14 : () -> Unit {
    override fun invoke() {
    }
}
