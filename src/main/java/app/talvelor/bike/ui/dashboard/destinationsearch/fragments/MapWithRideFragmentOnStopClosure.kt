/*
 * A no-op callback for fragment stop; invoking it does nothing.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

internal object MapWithRideFragmentOnStopClosure : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
