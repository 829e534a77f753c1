/*
 * Gson matches JSON keys to these field names as written, since none carries @SerializedName.
 */
package app.talvelor.bike.models.wynn.share_service_access

data class ShareServiceAccessResponse(
    val affectedRows: Int?,
    val changedRows: Int?,
    val fieldCount: Int?,
    val insertId: Int?,
    val message: String?,
    val protocol41: Boolean,
    val serverStatus: Int,
    val warningCount: Int
)
