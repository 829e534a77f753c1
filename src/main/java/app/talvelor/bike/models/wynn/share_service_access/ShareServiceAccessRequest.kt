/*
 * Gson writes these fields under the service_id and is_access_denied keys; the flag defaults to
 * null.
 */
package app.talvelor.bike.models.wynn.share_service_access

import com.google.gson.annotations.SerializedName

data class ShareServiceAccessRequest(
    @SerializedName("service_id")
    var serviceId: Int,
    @SerializedName("is_access_denied")
    var isAccessDenied: Boolean? = null
)
