/*
 * Wraps the lock state read from the is_locked key.
 */
package app.talvelor.bike.models.endRideShared

import androidx.annotation.Keep

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ServerVehicleLockResponse(
    @SerializedName("is_locked")
    var isLocked : Int? = 0
): BaseRequest() {
    override fun toString(): String {
        return "ServerVehicleLockResponse(isLocked=$isLocked)"
    }
}
