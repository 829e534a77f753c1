package app.talvelor.bike.ui.wynn

/**
 * Forwards a message to the swap station details fragment.
 */
internal class WynnTokenActivityInitObserversClosure7(private val activity: WynnTokenActivity) : (String) -> Unit {

    /**
     * Does nothing when no details fragment is attached.
     */
    override fun invoke(message: String) {
        activity.swapStationDetailsFragment?.showMessage(message)
    }

}
