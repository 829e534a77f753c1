/*
 * Carries request coordinates plus optional ids, an address and a vehicle swap version, mapped by
 * Gson through the SerializedName keys and also written to an Android Parcel. writeToParcel writes
 * the two doubles first, then each nullable Int through writeNullableInt, with the address as a
 * plain string. CREATOR.createFromParcel reads the values back in exactly that order.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.requestObjects.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude default to 0.0 rather than null, so an unset position is written and
 * compared as 0.0.
 */
data class SubmitLeaseRequest(
    @SerializedName("latitude")
    var latitude:Double = 0.0,
    @SerializedName("longitude")
    var longitude:Double = 0.0,
    @SerializedName("action_id")
    var actionId:Int? = null,
    @SerializedName("mode_id")
    var modeId:Int? = null,
    @SerializedName("asset_id")
    var asset_id:Int? = null,
    @SerializedName("address")
    var address:String? = null,
    @SerializedName("vehicle_swap_version")
    var vehicleSwapVersion: Int? = null,
) : BaseRequest() {


    override fun toString(): String {
        return "SubmitLeaseRequest(latitude=$latitude, longitude=$longitude, actionId=$actionId, modeId=$modeId, asset_id=$asset_id, address=$address, vehicleSwapVersion=$vehicleSwapVersion)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        writeNullableInt(parcel, actionId)
        writeNullableInt(parcel, modeId)
        writeNullableInt(parcel, asset_id)
        parcel.writeString(address)
        writeNullableInt(parcel, vehicleSwapVersion)
    }

    // Writes a presence flag (0 = null, 1 = present) followed by the value
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        // With actionId = null and modeId = 3, the Parcel receives 0, then 1, 3, so a null costs
        // one Int and a value costs two.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitLeaseRequest) return false

        // compareTo treats NaN as equal to itself and 0.0 as different from -0.0, in step with
        // Double.hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (actionId != other.actionId) return false
        if (modeId != other.modeId) return false
        if (asset_id != other.asset_id) return false
        if (address != other.address) return false
        if (vehicleSwapVersion != other.vehicleSwapVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        // A nullable Int contributes its own value and a null counts as 0, so null and 0 hash
        // alike, though equals still tells them apart.
        result = 31 * result + (actionId ?: 0)
        result = 31 * result + (modeId ?: 0)
        result = 31 * result + (asset_id ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (vehicleSwapVersion ?: 0)
        return result
    }
    companion object CREATOR : Parcelable.Creator<SubmitLeaseRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitLeaseRequest {

            // Kotlin evaluates arguments left to right, so each flag is read just before the value
            // it guards. Reordering these arguments or the constructor parameters would misread
            // the Parcel.
            return SubmitLeaseRequest(
                parcel.readDouble(), parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubmitLeaseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
