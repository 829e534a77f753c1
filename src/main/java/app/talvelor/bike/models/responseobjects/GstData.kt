/*
 * Holds a trip's GST text, call-to-action label and URL, read from the snake_case keys shown, plus
 * an optional list of GstItem entries that may be null.
 */
package app.talvelor.bike.models.responseobjects

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GstData(
    @SerializedName("gst_trip_text")
    val gstTripText: String,
    @SerializedName("gst_trip_cta_text")
    val gstTripCtaText: String,
    @SerializedName("gst_trip_cta_url")
    val gstTripCtaUrl: String,
    @SerializedName("gst_data")
    val gstData: ArrayList<GstItem>? = null
)
