/*
 * Wraps a list of Offer entries with a title and its color; offers is null when its key is absent.
 */
package app.talvelor.bike.models.onRideCouponModel

import com.google.gson.annotations.SerializedName

data class OnRideCouponResponse(
    @SerializedName("offers")
    var offers: List<Offer>? = null,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?
)
