/*
 * Observer callback for order details. It collapses the nearby-bikes screen while the swap status
 * is SWAP_REQUESTED or PAY_SWAP. It resets the swap views, hides the browsing panels, list and map
 * markers, then publishes chipLayoutOne's measured height under a PEAKHEIGHT key. For any other
 * status it only logs.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.models.ltrjouneyModel.swap.OrderDetails
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import timber.log.Timber

internal class NearByBikesFragmentInitObserversClosure7(private val fragment: NearByBikesFragment) : (OrderDetails?) -> Unit {
    override fun invoke(details: OrderDetails?) {
        Timber.d("Swap request paySwapRequestLiveData 1")
        if (fragment.ltrJourneyViewModel.swapStatus == LtrJourneyViewModel.SwapStatus.SWAP_REQUESTED || fragment.ltrJourneyViewModel.swapStatus == LtrJourneyViewModel.SwapStatus.PAY_SWAP) {
            Timber.d("Swap request paySwapRequestLiveData 2")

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
            // If the chip layout is already laid out with no layout pending, its measuredHeight is
            // current and is published immediately. Otherwise the value is deferred to the next
            // layout.
            if (chipLayout.isLaidOut && !chipLayout.isLayoutRequested) {
                // The key is the class name followed by PEAKHEIGHT with no separator, e.g.
                // app.talvelor.bike.ui.ltr.fragments.NearByBikesFragmentPEAKHEIGHT.
                fragment.ltrJourneyViewModel.publishMessage(chipLayout.measuredHeight, NearByBikesFragment::class.java.name + "PEAKHEIGHT")
            } else {
                chipLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Unregistering before publishing keeps this a one-shot report. Without
                        // it, every later layout of the chip layout would publish again.
                        v.removeOnLayoutChangeListener(this)
                        fragment.ltrJourneyViewModel.publishMessage(v.measuredHeight, NearByBikesFragment::class.java.name + "PEAKHEIGHT")
                    }
                })
            }
        }
    }
}
