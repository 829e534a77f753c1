package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for the zone list, on the list's context (the base class reads its display
 * metrics), with n() overridden to return -1.
 */
class NearByZoneBSFragmentV2InitClosure3 internal constructor(context: Context?) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return -1
    }
}
