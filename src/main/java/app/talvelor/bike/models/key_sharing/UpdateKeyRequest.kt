/*
 * Request setting a key share's status by id, with an optional reservation id.
 */
package app.talvelor.bike.models.key_sharing

data class UpdateKeyRequest(
    val key_sharing_id: Int,
    val status: String,
    var reservation_id: String? = null
)
