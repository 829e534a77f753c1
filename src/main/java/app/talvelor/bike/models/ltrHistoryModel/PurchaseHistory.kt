/*
 * Gson model holding a nullable purchase_hist_array list of PurchaseHistArray entries.
 */
package app.talvelor.bike.models.ltrHistoryModel

import com.google.gson.annotations.SerializedName

data class PurchaseHistory(

    @SerializedName("purchase_hist_array")
    var purchaseHistArray: ArrayList<PurchaseHistArray>?
)
