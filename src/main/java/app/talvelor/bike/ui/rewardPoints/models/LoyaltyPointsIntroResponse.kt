/*
 * Gson model of the loyalty points intro response; since every field has a default, Kotlin emits a
 * no-argument constructor, so absent JSON keys keep 0, false or empty.
 */
package app.talvelor.bike.ui.rewardPoints.models

import com.google.gson.annotations.SerializedName

data class LoyaltyPointsIntroResponse(
    @SerializedName("yulu_points")
    val yuluPoints:Long = 0,
    @SerializedName("faq_category_id")
    val faqCategoryId:Long = 0,
    @SerializedName("redeem_text")
    val redeemText:String? ="",
    @SerializedName("redeem_allowed")
    val redeemAllowed:Boolean = false,
    @SerializedName("how_to_earn")
    val howToEarn:String? ="",
    @SerializedName("tnc_url")
    val tncUrl:String? =""
)
