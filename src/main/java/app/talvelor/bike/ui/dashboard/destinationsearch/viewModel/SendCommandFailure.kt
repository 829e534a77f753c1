/*
 * Failure handler for the send-command request; it ignores the error.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

internal object SendCommandFailure : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
