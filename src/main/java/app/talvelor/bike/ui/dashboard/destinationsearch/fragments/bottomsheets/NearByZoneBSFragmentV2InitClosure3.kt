package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for the zone list with n() overridden to return -1.
 */
class NearByZoneBSFragmentV2InitClosure3 internal constructor() : LinearSmoothScroller(null) {
    override fun getHorizontalSnapPreference(): Int {
        return -1
    }
}
