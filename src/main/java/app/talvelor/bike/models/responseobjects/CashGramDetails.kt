/*
 * Gson-mapped payload pairing one Invoice used as the title with an optional list of Invoice
 * entries as steps.
 */
package app.talvelor.bike.models.responseobjects

import app.talvelor.bike.models.pastRide.Invoice
import com.google.gson.annotations.SerializedName

data class CashGramDetails(
    @SerializedName("title")
    val title:Invoice,
    @SerializedName("steps")
    val steps: ArrayList<Invoice>? = null
)
