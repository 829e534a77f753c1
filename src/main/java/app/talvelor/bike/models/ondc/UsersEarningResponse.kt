/*
 * Carries currency details and earnings amounts as whole Ints, and Gson fills the snake_case keys
 * through the annotations.
 */
package app.talvelor.bike.models.ondc

import com.google.gson.annotations.SerializedName

data class UsersEarningResponse(
    val currency: String,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    @SerializedName("daily_earnings")
    val dailyEarnings: Int,
    @SerializedName("total_balance")
    val totalBalance: Int
)
