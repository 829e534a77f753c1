/*
 * Gson model pairing the user's point balance with a nullable list of saver pack items.
 */
package app.talvelor.bike.ui.rewardPoints.models.saverpacks

import com.google.gson.annotations.SerializedName

data class LoyaltyPointsSaverPack(
    @SerializedName("yulu_points")
    val yuluPoints:Long = 0,
    @SerializedName("saver_packs")
    val saverPacks:List<SaverPacksItem>?
)
