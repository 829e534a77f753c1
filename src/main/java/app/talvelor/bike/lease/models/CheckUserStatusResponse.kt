/*
 * Gson-mapped reply stating whether the user can attach, with a message.
 */
package app.talvelor.bike.lease.models

import com.google.gson.annotations.SerializedName

data class CheckUserStatusResponse(
    @SerializedName("can_attach")
    val canAttach: Boolean,
    @SerializedName("message")
    val message: String,
)
