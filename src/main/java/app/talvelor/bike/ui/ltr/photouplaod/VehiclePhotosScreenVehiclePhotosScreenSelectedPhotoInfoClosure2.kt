/*
 * Each invoke creates a new, independent MutableState starting at null, meaning no photo info is
 * selected until something writes to it.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo

internal object VehiclePhotosScreenVehiclePhotosScreenSelectedPhotoInfoClosure2 : () -> MutableState<VehiclePhotoInfo?> {
    override fun invoke(): MutableState<VehiclePhotoInfo?> {
        return mutableStateOf(null)
    }
}
