/*
 * Toggles the activity's progress indicator: true shows it, false hides it, and no other state is
 * kept.
 */
package app.talvelor.bike.ui.dashboard

internal class MapWithJourneyActivityInitObserverClosure3(
    private val activity: MapWithJourneyActivity
) : (Boolean) -> Unit {
    override fun invoke(eventData: Boolean) {
        when (eventData) {
            true -> activity.showProgress()
            false -> activity.hideProgress()
        }
    }
}
