/*
 * Each invoke returns a new MutableState starting at null, meaning no output URI exists until one
 * is assigned.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object VehiclePhotosScreenVehiclePhotosScreenUriClosure2 : () -> MutableState<Uri?> {
    override fun invoke(): MutableState<Uri?> {
        return mutableStateOf(null)
    }
}
