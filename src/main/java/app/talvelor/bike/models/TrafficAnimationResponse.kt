/*
 * Wraps the ResourceDetail list read from resource_details; Parcelize makes it Parcelable so it
 * can travel between Android components.
 */
package app.talvelor.bike.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrafficAnimationResponse(
    @SerializedName("resource_details")
    val resourceDetails: List<ResourceDetail>?
) : Parcelable
