/*
 * Hides the fragment's bottom sheet once, on the first layout change of the view it listens to.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MapWithRideFragmentInitViewsInlinedDoOnNextLayoutClosure(val fragment: MapWithRideFragment) :
        View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes the listener fire only once, so later layouts do not hide
        // the sheet again.
        v.removeOnLayoutChangeListener(this)

        // isHideable must be true before the state is set, because BottomSheetBehavior does not
        // accept STATE_HIDDEN otherwise.
        fragment.bottomSheetBehavior!!.isHideable = true
        fragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
