/*
 * Request body with the user's language, app version and a nullable latitude and longitude.
 */
package app.talvelor.bike.models.ondc.home

data class UsersStateAndOrdersRequest(
    val language : String,
    val latitude : Double?,
    val longitude : Double?,
    val app_version: String
)
