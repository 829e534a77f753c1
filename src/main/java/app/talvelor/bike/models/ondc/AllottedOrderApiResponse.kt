package app.talvelor.bike.models.ondc

import com.google.gson.annotations.SerializedName

/**
 * Response for the get allotted order API
 */
data class AllottedOrderApiResponse(
    @SerializedName("is_order_allotted") val isOrderAllotted: Boolean,
)
