/*
 * Pairs a named attribute with a true/false value, as one entry of the gst_data list.
 */
package app.talvelor.bike.models.responseobjects

import com.google.gson.annotations.SerializedName

data class GstItem(
    @SerializedName("attribute")
    val attribute: String,
    @SerializedName("value")
    val value: Boolean
)
