package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.View

/**
 * The outer doOnLayout of checkFor2MinLessJourney: once the first view has been laid out it removes
 * itself and, when the second view is not laid out yet, waits for that one too (the inner closure).
 */
internal class RideEndFragmentCheckFor2MinLessJourneyInlinedDoOnLayoutClosure(
    private val fragment: RideEndFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        val second = fragment.binding?.a0?.f ?: return
        if (!second.isLaidOut || second.isLayoutRequested) {
            second.addOnLayoutChangeListener(RideEndFragmentCheckFor2MinLessJourneyLambdaInlinedDoOnLayoutClosure49x1())
        }
    }
}
