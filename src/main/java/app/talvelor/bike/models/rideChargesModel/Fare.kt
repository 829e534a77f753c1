/*
 * Holds one fare entry as two nullable strings read by Gson; Plan keeps a list of these.
 */
package app.talvelor.bike.models.rideChargesModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Fare(
    @SerializedName("firstItem")
    val firstItem: String?,
    @SerializedName("lastItem")
    val lastItem: String?
) : Parcelable
