/*
 * Gson-parsed usage response pairing one purchase card with a history list; either may be null.
 */
package app.talvelor.bike.models.ltrUsageModel

import com.google.gson.annotations.SerializedName

data class LtrUsageModel(
    @SerializedName("last_purchase_info_card") var purchaseInfoCard: PurchaseInfoCard?,
    @SerializedName("usage_hist_array") var usageHistArray: List<UsageHistArray>?,
)
