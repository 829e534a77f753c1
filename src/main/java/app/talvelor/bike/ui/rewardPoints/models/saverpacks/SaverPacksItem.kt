package app.talvelor.bike.ui.rewardPoints.models.saverpacks

import com.google.gson.annotations.SerializedName

/**
 * One saver pack of the rewards list: its price in points and money, validity, description lines
 * and whether the rider can redeem it.
 */
data class SaverPacksItem(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("additional_info_1")
    val additionalInfo1: String? = null,
    @SerializedName("additional_info_2")
    val additionalInfo2: String? = null,
    @SerializedName("additional_info_3")
    val additionalInfo3: String? = null,
    @SerializedName("additional_info_4")
    val additionalInfo4: String? = null,
    @SerializedName("additional_info_5")
    val additionalInfo5: String? = null,
    @SerializedName("banner_text")
    val bannerText: String? = null,
    @SerializedName("item_cost")
    val itemCost: Double = 0.0,
    @SerializedName("duration_days")
    val durationDays: Int = 0,
    @SerializedName("points_available")
    val pointsAvailable: Long = 0,
    @SerializedName("points_required")
    val pointsRequired: Long = 0,
    @SerializedName("money_required")
    val moneyRequired: Double = 0.0,
    @SerializedName("minimum_pints_cap")
    val minimumPintsCap: Long = 0,
    @SerializedName("point_redeemable")
    val pointRedeemable: Boolean = false,
    @SerializedName("is_redeemable")
    val isRedeemable: Boolean = false,
    @SerializedName("is_active")
    val isActive: Long = 0,
)
