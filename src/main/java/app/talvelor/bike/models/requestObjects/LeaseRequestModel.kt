/*
 * Carries a position with an optional action id and vehicle swap version under Gson's JSON keys,
 * and moves the same four values through an Android Parcel. CREATOR reads them by position in the
 * order writeToParcel writes them.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaseRequestModel(
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double =0.0,
    @SerializedName("action_id")
    var actionId: Int? = null,
    @SerializedName("vehicle_swap_version")
    var vehicleSwapVersion: Int? = null
) : BaseRequest() {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<LeaseRequestModel> = object : Parcelable.Creator<LeaseRequestModel> {
            // Example: actionId 5 and a null vehicleSwapVersion are written as 1, 5, 0 and read
            // back as 5 and null.
            override fun createFromParcel(parcel: Parcel) = LeaseRequestModel(
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int): Array<LeaseRequestModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Nullable values: a presence flag, then the value itself
        if (actionId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The !! is needed because actionId is a mutable property, which the compiler will not
            // smart-cast after the null check.
            parcel.writeInt(actionId!!)
        }
        if (vehicleSwapVersion == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(vehicleSwapVersion!!)
        }
    }
}
