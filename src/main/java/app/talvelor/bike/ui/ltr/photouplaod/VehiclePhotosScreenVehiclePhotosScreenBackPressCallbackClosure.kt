/*
 * Back-press handler, enabled from construction, that finishes the whole supplied activity rather
 * than stepping back within it.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

class VehiclePhotosScreenVehiclePhotosScreenBackPressCallbackClosure(
    val activity: ComponentActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
