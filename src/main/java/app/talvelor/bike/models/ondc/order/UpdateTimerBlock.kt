/*
 * Parcelable timer status holder, so it can travel inside a Bundle.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateTimerBlock(

    @SerializedName("timer_Status")
    val timerStatus: String,

    ):Parcelable
