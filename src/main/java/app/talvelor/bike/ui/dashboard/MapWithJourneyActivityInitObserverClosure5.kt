/*
 * Passes any network error, including null, straight to the activity's handleNetworkError with no
 * filtering.
 */
package app.talvelor.bike.ui.dashboard

internal class MapWithJourneyActivityInitObserverClosure5(
    private val activity: MapWithJourneyActivity
) : (Throwable?) -> Unit {
    override fun invoke(eventData: Throwable?) {
        activity.handleNetworkError(eventData)
    }
}
