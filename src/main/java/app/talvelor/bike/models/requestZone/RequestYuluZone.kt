/*
 * Holds a zone request built from the requested and current coordinates plus optional user
 * details, which Gson serializes to JSON and Android can pass between components as a Parcel.
 * writeToParcel flattens the eleven constructor values in a fixed order, and the CREATOR companion
 * reads them back in that same order to rebuild the object.
 */
package app.talvelor.bike.models.requestZone

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as appVersion_, keep their Kotlin names as JSON keys.
 */
data class RequestYuluZone(
    @SerializedName("latitude")
    val requestedLatitude: Double,
    @SerializedName("longitude")
    val requestedLongitude: Double,
    @SerializedName("currentlatitude")
    val currentLatitude: Double,
    @SerializedName("currentlongitude")
    val currentLongitude: Double,
    val appVersion_: String?,
    val comment: String?,
    val landmark: String?,
    val address: String?,
    @SerializedName("property_type")
    val zoneType: String?,
    @SerializedName("is_user_ready_to_help")
    val isUserReadyToHelp: Int,
    @SerializedName("source")
    val requestFromScreen: String?,
) : BaseRequest(), Parcelable {

    /**
     * Each write must match the type and position of the read in createFromParcel; adding or
     * reordering a field here without the same change there shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(requestedLatitude)
        parcel.writeDouble(requestedLongitude)
        parcel.writeDouble(currentLatitude)
        parcel.writeDouble(currentLongitude)
        parcel.writeString(appVersion_)
        parcel.writeString(comment)
        parcel.writeString(landmark)
        parcel.writeString(address)
        parcel.writeString(zoneType)
        parcel.writeInt(isUserReadyToHelp)
        parcel.writeString(requestFromScreen)
    }


    companion object CREATOR : Parcelable.Creator<RequestYuluZone> {
        override fun createFromParcel(parcel: Parcel): RequestYuluZone {
            return RequestYuluZone(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestYuluZone?> {
            return arrayOfNulls(size)
        }
    }
}
