/*
 * Request body with language and latitude and longitude, which may be null.
 */
package app.talvelor.bike.models.ondc

data class UserEarningApiRequest(
    val language: String,
    val latitude : Double?,
    val longitude : Double?
)
