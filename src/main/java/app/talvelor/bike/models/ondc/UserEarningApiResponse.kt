/*
 * Gson maps snake_case JSON keys onto these earnings fields, each nullable, with the balance kept
 * as text.
 */
package app.talvelor.bike.models.ondc

import com.google.gson.annotations.SerializedName

data class UserEarningApiResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("title_value") val titleValue: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("current_balance") val currentBalance: String?
)
