/*
 * Wraps one nullable text field, made Parcelable so it can travel in a Bundle.
 */
package app.talvelor.bike.models.cricketPredcitionModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareDetails(
    @SerializedName("text")
    var text: String?
) : Parcelable
