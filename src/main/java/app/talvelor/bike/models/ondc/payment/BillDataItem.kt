/*
 * One display row of a bill: type, title, value and colours.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys stay null.
 */
data class BillDataItem(
    val type: String? = null,
    val title: String? = null,
    val value: String? = null,
    @SerializedName("title_color")
    val titleColor: String? = null,

    @SerializedName("valueColor")
    val valueColor: String? = null,

    @SerializedName("line_color")
    val lineColor: String? = null,

)
