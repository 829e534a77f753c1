/*
 * Holds one permission entry's title and subtitle, listed inside UserAppPermission.
 */
package app.talvelor.bike.models.ondc.home

data class Permission(
    val title: String,
    val subtitle: String
)
