package app.talvelor.bike.ui.dashboard.preride

/**
 * Completion callback passed to closeSync from the warnings link.
 */
internal class WarningsCloseCallback(
    private val owner: PreRideAcceptFragment
) : () -> Unit {

    override fun invoke() {
        // Nothing to do once the sync is closed
    }
}
