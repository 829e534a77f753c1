/*
 * Maps each Boolean emission to the progress indicator: true shows it, false hides it.
 */
package app.talvelor.bike.ui.wynn

class WynnBaseActivityInitObserversClosure(private val activity: WynnBaseActivity) : (Boolean) -> Unit {
    override fun invoke(lastMissionSuccess: Boolean) {
        if (lastMissionSuccess)
            activity.showProgress()
        else activity.hideProgress()
    }
}
