/*
 * Observer callback for a payment-completed response. It acts only while the view model's swap
 * status is SWAP_REQUESTED or SWAP_GRANTED. It then resets the swap views, hides the filter, info,
 * empty-state, list and action panels along with the list and map markers, and publishes
 * chipLayoutOne's measured height to the view model under a PEAKHEIGHT key. Any other status does
 * nothing beyond the first log line.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import timber.log.Timber

internal class NearByBikesFragmentInitObserversClosure6(private val fragment: NearByBikesFragment) : (RequestPaymentCompletedResponse?) -> Unit {
    override fun invoke(response: RequestPaymentCompletedResponse?) {
        Timber.d("Swap request bikeSwapResponseLiveData 1")
        if (fragment.ltrJourneyViewModel.swapStatus == LtrJourneyViewModel.SwapStatus.SWAP_REQUESTED || fragment.ltrJourneyViewModel.swapStatus == LtrJourneyViewModel.SwapStatus.SWAP_GRANTED) {
            Timber.d("Swap request bikeSwapResponseLiveData 2")

            fragment.resetSwapViews()
            fragment.binding.filterLayout.setVisibility(View.GONE)
            fragment.binding.bottomInfoLayout.setVisibility(View.GONE)
            fragment.binding.emptyStateLayout.setVisibility(View.GONE)
            fragment.binding.bikeListLayout.setVisibility(View.GONE)
            fragment.binding.bottomActionLayout.setVisibility(View.GONE)

            fragment.setListVisible(false)
            fragment.setMapMarkersVisible(false)

            // Report the peek height now if already laid out, otherwise after the next layout
            val chipLayout = fragment.binding.chipLayoutOne
            // This is the same test that core-ktx doOnLayout uses: a view that has been laid out
            // and has no pending layout already holds a valid measuredHeight, so the height is
            // sent at once.
            if (chipLayout.isLaidOut && !chipLayout.isLayoutRequested) {
                // The key is the fully qualified class name with the suffix appended directly,
                // e.g. app.talvelor.bike.ui.ltr.fragments.NearByBikesFragmentPEAKHEIGHT.
                fragment.ltrJourneyViewModel.publishMessage(chipLayout.measuredHeight, NearByBikesFragment::class.java.name + "PEAKHEIGHT")
            } else {
                chipLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first so the height is published once, on
                        // the next layout pass, and not again on every later relayout.
                        v.removeOnLayoutChangeListener(this)
                        fragment.ltrJourneyViewModel.publishMessage(v.measuredHeight, NearByBikesFragment::class.java.name + "PEAKHEIGHT")
                    }
                })
            }
        }
    }
}
