/*
 * Gson maps the extra-kilometre reply: current, minimum and maximum km values with a step, a price
 * string, and toast text with its background colour.
 */
package app.talvelor.bike.models.ltrPlans

import com.google.gson.annotations.SerializedName

data class BuyExtraKiloMeterResponse(
    @SerializedName("km_increment")
    var kmIncrement: Int?,
    @SerializedName("km_val")
     var kmVal: Int?,
    @SerializedName("max_km_val")
    var maxKmVal: Int?,
    @SerializedName("min_km_val")
    var minKmVal: Int?,
    @SerializedName("price")
     var price: String?,
    @SerializedName("toast_message")
     var toastMsg: String?,
    @SerializedName("toast_background_color")
     var toastBg: String?,

    @SerializedName("discount_details")
    var discountDetails: DiscountDetails? = null
)
