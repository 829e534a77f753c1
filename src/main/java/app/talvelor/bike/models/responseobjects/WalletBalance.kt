/*
 * Holds one balance entry whose fields Gson maps from the JSON keys title, value and amount.
 */
package app.talvelor.bike.models.responseobjects

import com.google.gson.annotations.SerializedName

data class WalletBalance(
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("amount") val amount: Double,
)
