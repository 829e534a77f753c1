/*
 * After the first layout of the view it is attached to, reports the measured height of the
 * fragment's parentFirstView to the shared zoneCallback, one time only.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.view.View

class NearByZoneBSFragmentV2UpdateNearByZonesListInlinedDoOnLayoutClosure(val fragment: NearByZoneBSFragmentV2) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Remove listener after first layout pass
        view.removeOnLayoutChangeListener(this)
        // A null parentFirstView skips the report. zoneCallback must already be set, or the !!
        // throws NullPointerException inside the layout pass.
        fragment.parentFirstView?.apply {
            val height = measuredHeight
            NearByZoneBSFragmentV2.zoneCallback!!.onZoneSelected(height)
        }
    }
}
