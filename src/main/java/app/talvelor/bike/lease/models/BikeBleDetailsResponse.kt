/*
 * Holds a bike's device, lock and category details, read from JSON by Gson through the
 * SerializedName keys, and lets the object travel through an Android Parcel. The parcel
 * constructor reads values in exactly the order writeToParcel writes them, so any field change
 * must be made in both places. Each nullable Int and the nested DeviceInfo is preceded by a 0/1
 * presence flag. Strings rely on Parcel's own null handling.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BikeBleDetailsResponse(
    @SerializedName("ble_id")
    var bleId: String?,
    @SerializedName("device_info")
    var deviceInfo: DeviceInfo?,
    @SerializedName("imei")
    var imei: String?,
    @SerializedName("lock_id")
    var lockId: Int?,
    @SerializedName("bike_category")
    var bikeCategory: Int?,
    @SerializedName("bike_type")
    var bikeType: Int?,
    @SerializedName("lock_type")
    var lockType: String?,
    @SerializedName("distanceCheck")
    var distanceCheck: Boolean,
    @SerializedName("is_test_vehicle")
    var isTestVehicle: Int?,
    @SerializedName("bike_name")
    var bike_name: String?,
) : Parcelable {
    /**
     * Rebuilds the object from a parcel, with each argument consuming values in field order. A
     * zero flag yields null without a second read, so a null lockId consumes one int and lockId 42
     * consumes two (1, then 42), which keeps later fields aligned.
     */
    constructor(parcel: Parcel) : this(
        bleId = parcel.readString(),
        deviceInfo = parcel.readInt().takeIf { it != 0 }?.let{
            // The flag was nonzero, so the nested DeviceInfo's own fields come next and its
            // creator reads them.
            DeviceInfo.CREATOR.createFromParcel(parcel)
        },
        imei = parcel.readString(),
        lockId = parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt()
        },
        bikeCategory = parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt()
        },
        bikeType = parcel.readInt().takeIf { it != 0 }?.let{
            parcel.readInt()
        },
        lockType = parcel.readString(),
        distanceCheck = parcel.readInt() != 0,
        isTestVehicle = parcel.readInt().takeIf { it != 0 }?.let{
            parcel.readInt()
        },
        bike_name = parcel.readString(),
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bleId)
        // Copied to a local so the null check smart-casts, because a var property cannot be
        // smart-cast directly.
        val deviceInfo = this.deviceInfo
        if (deviceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested object inline after its flag, where the constructor reads it back
            // with DeviceInfo.CREATOR.
            deviceInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(imei)
        writeNullableInt(parcel, lockId)
        writeNullableInt(parcel, bikeCategory)
        writeNullableInt(parcel, bikeType)
        parcel.writeString(lockType)
        parcel.writeInt(if (distanceCheck) 1 else 0)
        writeNullableInt(parcel, isTestVehicle)
        parcel.writeString(bike_name)
    }

    // Writes a presence flag (0 or 1) followed by the value when present.
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to unparcel instances, and it delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<BikeBleDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): BikeBleDetailsResponse {
            return BikeBleDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<BikeBleDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
