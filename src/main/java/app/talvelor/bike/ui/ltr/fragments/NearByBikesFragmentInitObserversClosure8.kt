/*
 * Observer callback for a free-swap response. It runs only while the swap status is exactly
 * SWAP_REQUESTED. It resets the swap views and may preselect a bike. It then hides the browsing
 * panels, list and map markers and publishes chipLayoutOne's measured height under a PEAKHEIGHT
 * key.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import timber.log.Timber

internal class NearByBikesFragmentInitObserversClosure8(private val fragment: NearByBikesFragment) : (RequestPaymentCompletedResponse?) -> Unit {
    override fun invoke(response: RequestPaymentCompletedResponse?) {
        Timber.d("Swap request freeSwapResponseLiveData 1")
        if (fragment.ltrJourneyViewModel.swapStatus == LtrJourneyViewModel.SwapStatus.SWAP_REQUESTED) {
            Timber.d("Swap request freeSwapResponseLiveData 2")

            fragment.resetSwapViews()
            // The first bike of the map data is selected in the view model and shown on screen
            // only when four conditions hold: the zone response is present, its map_data is
            // present, its bikes list is present, and the fragment's bikeList is non-null and
            // non-empty.
            if (fragment.yMaxAndZoneResponse != null && fragment.yMaxAndZoneResponse?.map_data != null && fragment.yMaxAndZoneResponse?.map_data?.bikes != null && fragment.bikeList != null && !fragment.bikeList!!.isEmpty()) {
                // The view model is told about the selection before showSelectedBike renders it,
                // and both calls receive the same element at index 0.
                fragment.ltrJourneyViewModel.selectBike(fragment.yMaxAndZoneResponse?.map_data?.bikes!![0])
                fragment.showSelectedBike(fragment.yMaxAndZoneResponse?.map_data?.bikes!![0])
            }
            fragment.binding.filterLayout.setVisibility(View.GONE)
            fragment.binding.bottomInfoLayout.setVisibility(View.GONE)
            fragment.binding.emptyStateLayout.setVisibility(View.GONE)
            fragment.binding.bikeListLayout.setVisibility(View.GONE)
            fragment.binding.bottomActionLayout.setVisibility(View.GONE)

            fragment.setListVisible(false)
            fragment.setMapMarkersVisible(false)

            // Report the peek height now if already laid out, otherwise after the next layout
            val chipLayout = fragment.binding.chipLayoutOne
            // When the chip layout is laid out and has no layout pending, its measured height is
            // valid and is published now. Otherwise publishing waits for a layout pass.
            if (chipLayout.isLaidOut && !chipLayout.isLayoutRequested) {
                // The key is the class name with PEAKHEIGHT appended, e.g.
                // app.talvelor.bike.ui.ltr.fragments.NearByBikesFragmentPEAKHEIGHT.
                fragment.ltrJourneyViewModel.publishMessage(chipLayout.measuredHeight, NearByBikesFragment::class.java.name + "PEAKHEIGHT")
            } else {
                chipLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener detaches itself first, so only the first layout after this
                        // point reports a height.
                        v.removeOnLayoutChangeListener(this)
                        fragment.ltrJourneyViewModel.publishMessage(v.measuredHeight, NearByBikesFragment::class.java.name + "PEAKHEIGHT")
                    }
                })
            }
        }
    }
}
