/*
 * Callback for the end of the in-app review flow; it only logs that the flow is done.
 */
package app.talvelor.bike.ui.dashboard

import timber.log.Timber

internal object MapWithJourneyActivityCheckAndShowInAppRatingClosure1x1x1 : (Void?) -> Unit {
    override fun invoke(voidType: Void?) {
        Timber.d("In app review flow done.")
    }
}
