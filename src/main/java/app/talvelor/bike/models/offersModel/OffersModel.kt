/*
 * A Gson model for an offers block that holds a title, its color string, and the Promo entries
 * read from "promo_pass_array". Each field is null when it is missing.
 */
package app.talvelor.bike.models.offersModel

import com.google.gson.annotations.SerializedName

data class OffersModel(

	@field:SerializedName("title")
	var title: String?,

	@field:SerializedName("title_color")
	var titleColor: String?,

	@field:SerializedName("promo_pass_array")
	var promoList: ArrayList<Promo>?
) {
    override fun toString(): String {
        return "OffersModel(title=$title, titleColor=$titleColor, promoList=$promoList)"
    }
}
