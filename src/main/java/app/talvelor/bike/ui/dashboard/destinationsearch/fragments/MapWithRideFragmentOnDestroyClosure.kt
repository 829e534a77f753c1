/*
 * A no-op callback for fragment destruction; invoking it does nothing.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

internal object MapWithRideFragmentOnDestroyClosure : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
