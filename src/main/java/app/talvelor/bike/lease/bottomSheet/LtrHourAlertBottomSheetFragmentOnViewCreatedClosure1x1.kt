/*
 * Implements both BottomSheetBehavior callbacks with empty bodies, so attaching it reacts to
 * neither state changes nor sliding of the sheet.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LtrHourAlertBottomSheetFragmentOnViewCreatedClosure1x1 : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
