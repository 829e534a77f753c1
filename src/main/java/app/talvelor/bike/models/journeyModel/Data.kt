/*
 * Gson maps the nested "data" object of a pre-ride check response, with its description, promo and
 * ride texts and amounts, onto this class.
 */
package app.talvelor.bike.models.journeyModel

import com.google.gson.annotations.SerializedName

/**
 * Deposit and ride amounts are Int, so Gson rejects a fractional JSON number for them.
 */
data class Data(
    @SerializedName("description")
    val description: String,
    @SerializedName("promoText")
    val promoText: String,
    @SerializedName("required_deposit_amount")
    val requiredDepositAmount: Int,
    @SerializedName("rideAmt")
    val rideAmt: Int,
    @SerializedName("rideText")
    val rideText: String
)
