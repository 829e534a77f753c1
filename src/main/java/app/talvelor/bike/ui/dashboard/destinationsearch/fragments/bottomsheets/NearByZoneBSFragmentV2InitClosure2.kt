/*
 * Watches the zone list and, when scrolling stops, selects the first visible zone in the fragment
 * and reports that position to the shared zoneCallback.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import androidx.recyclerview.widget.RecyclerView

// updates the selected zone once scrolling settles
class NearByZoneBSFragmentV2InitClosure2(val fragment: NearByZoneBSFragmentV2) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // IDLE
        if (newState == 0) {
            // A null layoutManager, a null zoneCallback or a throwing selectZone is caught and
            // only printed. If selectZone throws, the callback is never reached.
            try {
                fragment.layoutManager!!.findFirstVisibleItemPosition()
                fragment.selectZone(fragment.layoutManager!!.findFirstVisibleItemPosition())
                NearByZoneBSFragmentV2.zoneCallback!!.onZoneScrolled(fragment.layoutManager!!.findFirstVisibleItemPosition())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
