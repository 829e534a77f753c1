/*
 * After the next layout of the view it is attached to, passes the measured height of the
 * fragment's parentFirstView to zoneCallback.onZoneSelected.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.view.View

class NearByZoneBSFragmentV2InitInlinedDoOnLayoutClosure(val fragment: NearByZoneBSFragmentV2) : View.OnLayoutChangeListener {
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
        // The listener is removed first so it fires only once. A null parentFirstView reports
        // nothing.
        view.removeOnLayoutChangeListener(this)
        fragment.parentFirstView?.apply {
            val height = measuredHeight
            NearByZoneBSFragmentV2.zoneCallback!!.onZoneSelected(height)
        }
    }
}
