/*
 * Wraps the promo_list JSON array, which Gson maps to nullable PromoList entries.
 */
package app.talvelor.bike.models.promoList

import com.google.gson.annotations.SerializedName

data class PromoListModel(
    @SerializedName("promo_list")
    var promoList: List<PromoList?>?
)
