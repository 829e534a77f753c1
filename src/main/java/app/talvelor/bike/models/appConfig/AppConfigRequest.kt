/*
 * Holds the device's coordinates and phone language for a config request, and can be written to
 * and rebuilt from an Android Parcel. writeToParcel writes the fields, the Parcel constructor
 * reads them back, and CREATOR calls that constructor.
 */
package app.talvelor.bike.models.appConfig

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

data class AppConfigRequest(
    val latitude: Double,
    val longitude: Double,
    val phone_default_lang: String?
) : BaseRequest() {
    override fun toString(): String {
        return "AppConfigRequest(latitude=$latitude, longitude=$longitude, phone_default_lang=$phone_default_lang)"
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: latitude, longitude, then
     * language. Any reordering on one side alone corrupts every rebuilt value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(phone_default_lang)
    }

    /**
     * Android's Parcelable machinery finds this companion by its CREATOR name to rebuild instances
     * and arrays.
     */
    companion object CREATOR : Parcelable.Creator<AppConfigRequest> {
        override fun createFromParcel(parcel: Parcel): AppConfigRequest {
            return AppConfigRequest(parcel)
        }

        override fun newArray(size: Int): Array<AppConfigRequest?> {
            return arrayOfNulls(size)
        }
    }
}
