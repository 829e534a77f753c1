/*
 * Same fields as ObjectBaseResponseMeta: message, integer status, and nullable data and errorData,
 * both typed T.
 */
package app.talvelor.bike.baseFactory.baseResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObjectBaseResponseMetaV2<T>(
    @SerializedName("message")
    var message: String?,
    @SerializedName("status")
    var status: Int,
    @SerializedName("data")
    var data: T?,
    @SerializedName("errorData")
    var errorData: T?

) : Serializable
