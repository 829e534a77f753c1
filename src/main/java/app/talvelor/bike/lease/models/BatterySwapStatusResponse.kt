/*
 * Carries the state of one battery swap between screens: Gson fills it from the JSON keys on each
 * field, and the private Parcel constructor rebuilds it from what writeToParcel wrote, reading the
 * six fields in the order they were written.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * State of a battery swap at a ymax station: the swap order, the step of the swap process it is at
 * (AppConstants.SwapProcessType ids) and the state of the request.
 */
data class BatterySwapStatusResponse(
    @SerializedName("order_id")
    val order_id: String? = null,

    @SerializedName("process_state_id")
    val processStateID: Int = 0,

    @SerializedName("request_status")
    val request_status: Int? = null,

    @SerializedName("bike_name")
    val bikeName: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?
    )

    /**
     * processStateID goes through writeInt because it cannot be null; the other numbers go through
     * writeValue, which stores a type tag before the value, so a null is written and read back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_id)
        parcel.writeInt(processStateID)
        parcel.writeValue(request_status)
        parcel.writeString(bikeName)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatterySwapStatusResponse> = object : Parcelable.Creator<BatterySwapStatusResponse> {
            override fun createFromParcel(parcel: Parcel): BatterySwapStatusResponse = BatterySwapStatusResponse(parcel)
            override fun newArray(size: Int): Array<BatterySwapStatusResponse?> = arrayOfNulls(size)
        }
    }
}
