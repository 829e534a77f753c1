/*
 * Gson maps a single-object response here, with separate nullable payloads for success data and
 * error data.
 */
package app.talvelor.bike.baseFactory.baseResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObjectBaseResponseMeta<T>(
    @SerializedName("message")
    var message: String?,
    @SerializedName("status")
    var status: Int,
    @SerializedName("data")
    var data: T?,
    @SerializedName("errorData")
    var errorData: T?

) : Serializable
