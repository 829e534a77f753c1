package app.talvelor.bike.ui.wynn

/**
 * Stop callback that deliberately does nothing.
 */
internal class WynnBaseActivityOnStopClosure(private val activity: WynnBaseActivity) : () -> Unit {
    override fun invoke() {
        // Nothing is done here when the activity stops.
    }
}
