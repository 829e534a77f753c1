/*
 * Gson maps a list response here: a message, an integer status and a nullable list of items.
 */
package app.talvelor.bike.baseFactory.baseResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ArrayBaseResponseMeta<T>(
    @SerializedName("message")
    private var message: String?,
    @SerializedName("status")
    var status: Int,
    @SerializedName("data")
    var data: ArrayList<T>? = ArrayList()


) : Serializable
