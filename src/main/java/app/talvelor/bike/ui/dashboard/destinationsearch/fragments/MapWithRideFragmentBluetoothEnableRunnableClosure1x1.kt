/*
 * A no-op callback; invoking it does nothing at all.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

internal object MapWithRideFragmentBluetoothEnableRunnableClosure1x1 : () -> Unit {
    override fun invoke() {
        // Does nothing
    }
}
