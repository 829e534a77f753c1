package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.View

/**
 * The inner doOnLayout of checkFor2MinLessJourney: it waits for the view's next layout once and
 * then removes itself; the layout pass is all it waits for, so no other work follows.
 */
internal class RideEndFragmentCheckFor2MinLessJourneyLambdaInlinedDoOnLayoutClosure49x1 : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
    }
}
