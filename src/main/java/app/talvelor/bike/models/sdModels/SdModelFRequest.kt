package app.talvelor.bike.models.sdModels

import app.talvelor.bike.models.requestObjects.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Asks for the security deposit details at a place; the saver-pack screens also pass the pack
 * type.
 */
data class SdModelFRequest @JvmOverloads constructor(
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("is_new_flow")
    var isNewFlow: Boolean,
    @SerializedName("is_refund")
    var isRefund: Boolean = false,
    @SerializedName("type")
    var type: Int? = null
) : BaseRequest()
