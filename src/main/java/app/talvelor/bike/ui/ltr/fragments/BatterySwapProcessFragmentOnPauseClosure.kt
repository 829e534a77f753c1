/*
 * Stateless singleton callback with no arguments; invoking it does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

object BatterySwapProcessFragmentOnPauseClosure : () -> Unit {
    override operator fun invoke() { /* no-op */ }
}
