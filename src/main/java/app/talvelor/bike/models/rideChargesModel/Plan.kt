/*
 * Bundles a plan's title, image, details and fares, all nullable, into one Parcelable.
 */
package app.talvelor.bike.models.rideChargesModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelizing a Plan also writes each Fare and its PlanDetails.
 */
@Parcelize
data class Plan(
    @SerializedName("fareList")
    val fareList: List<Fare>?,
    @SerializedName("imageURL")
    val imageURL: String?,
    @SerializedName("planDetails")
    val planDetails: PlanDetails?,
    @SerializedName("title")
    val title: String?
) : Parcelable
