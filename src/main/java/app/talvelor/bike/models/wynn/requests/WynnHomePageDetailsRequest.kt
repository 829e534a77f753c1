/*
 * Request with a nullable latitude/longitude pair plus an optional reservation id and sync bike
 * name, serialised by Gson under the annotated keys and passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package app.talvelor.bike.models.wynn.requests

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.requestObjects.BaseRequest
import com.google.gson.annotations.SerializedName

data class WynnHomePageDetailsRequest(
    @SerializedName("latitude")
    var latitude: Double?,
    @SerializedName("longitude")
    var longitude: Double?,
    @SerializedName("reservation_id")
    var reservationID: String? = null,
    @SerializedName("sync_bike_name")
    var syncBikeName : String? = null
) : BaseRequest(){
    companion object CREATOR : Parcelable.Creator<WynnHomePageDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): WynnHomePageDetailsRequest {
            // An int flag precedes each coordinate; a flag of 0 yields null without reading a
            // Double.
            return WynnHomePageDetailsRequest(
                if (parcel.readInt()!= 0) parcel.readDouble() else null,
                if (parcel.readInt()!=0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WynnHomePageDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null coordinate writes only the 0 flag, so the reader skips readDouble for it.
        if (latitude == null){
            parcel.writeInt(0)
        }else{
            // The !! is needed because latitude is a mutable var, so the null check above cannot
            // smart-cast it.
            CommonUtils.writeDouble(parcel, 1, latitude!!)
        }
        if (longitude == null){
            parcel.writeInt(0)
        }else{
            CommonUtils.writeDouble(parcel, 1, longitude!!)
        }
        parcel.writeString(reservationID)
        parcel.writeString(syncBikeName)
    }
}
