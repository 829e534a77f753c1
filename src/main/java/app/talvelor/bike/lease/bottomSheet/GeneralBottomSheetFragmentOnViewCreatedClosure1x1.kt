/*
 * A bottom sheet callback whose state-change and slide handlers are empty, so attaching it reacts
 * to no sheet movement.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GeneralBottomSheetFragmentOnViewCreatedClosure1x1 : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
