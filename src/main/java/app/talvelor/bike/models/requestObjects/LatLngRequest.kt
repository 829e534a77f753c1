/*
 * Bundles a map position with display flags, a token-seen time and several optional ids and
 * labels. Gson's SerializedName sets the JSON keys, while writeToParcel and CREATOR move the same
 * values through an Android Parcel. Only showWynn has three states, so it alone takes a presence
 * flag; the other Booleans are single 0/1 ints. Any added field must be written and read at the
 * same position, or every later read shifts onto the wrong value.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so LatLngRequest() gives 0.0, 0.0 with showExpired and
 * isShowMapItems true, tokenSeenTimestamp 0 and the rest null.
 */
data class LatLngRequest(
    @SerializedName("latitude") var latitude: Double = 0.0,
    @SerializedName("longitude") var longitude: Double = 0.0,
    @SerializedName("show_expired") var showExpired: Boolean = true,
    @SerializedName("show_wynn") var showWynn: Boolean? = null,
    @SerializedName("showMapItems") var isShowMapItems: Boolean = true,
    @SerializedName("token_seen_timestamp") var tokenSeenTimestamp: Long = 0,
    @SerializedName("reservation_id") var reservationId: String? = null,
    @SerializedName("sale_order_id") var saleOrderId: String? = null,
    @SerializedName("bike_name") var bikeName: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("is_for_extend") var isForExtend: String? = null,
    @SerializedName("show_alert_feature") var showAlertFeature: String? = null
) : BaseRequest() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLngRequest> =
            object : Parcelable.Creator<LatLngRequest> {
                // Named arguments set the fields, but the reads still run top to bottom in
                // writeToParcel's order: two doubles, flag ints, a long, then six strings.
                override fun createFromParcel(parcel: Parcel) = LatLngRequest(
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble(),
                    showExpired = parcel.readInt() != 0,
                    showWynn = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isShowMapItems = parcel.readInt() != 0,
                    tokenSeenTimestamp = parcel.readLong(),
                    reservationId = parcel.readString(),
                    saleOrderId = parcel.readString(),
                    bikeName = parcel.readString(),
                    action = parcel.readString(),
                    isForExtend = parcel.readString(),
                    showAlertFeature = parcel.readString()
                )

                override fun newArray(size: Int): Array<LatLngRequest?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(if (showExpired) 1 else 0)
        // Nullable value: a presence flag, then the value itself
        val showWynn = this.showWynn
        // Example: false is written as 1 then 0; on reading, the first 1 skips the null case and
        // the 0 becomes false.
        if (showWynn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showWynn) 1 else 0)
        }
        parcel.writeInt(if (isShowMapItems) 1 else 0)
        // The default 0 is written as is, so a reader cannot tell an unset timestamp from a real
        // 0.
        parcel.writeLong(tokenSeenTimestamp)
        // writeString accepts null and readString returns it, so these six strings need no
        // presence flag.
        parcel.writeString(reservationId)
        parcel.writeString(saleOrderId)
        parcel.writeString(bikeName)
        parcel.writeString(action)
        parcel.writeString(isForExtend)
        parcel.writeString(showAlertFeature)
    }
}
