/*
 * Optional promo_type filter; when left null, Gson's default settings omit the key.
 */
package app.talvelor.bike.models.requestObjects

import com.google.gson.annotations.SerializedName

data class PromoListRequest (
    @SerializedName("promo_type") var promoType: Int? = null
)
