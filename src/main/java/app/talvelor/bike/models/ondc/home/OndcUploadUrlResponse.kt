/*
 * Response holding one url, and with no annotation its JSON key is url.
 */
package app.talvelor.bike.models.ondc.home

data class OndcUploadUrlResponse(
    val url: String
)
