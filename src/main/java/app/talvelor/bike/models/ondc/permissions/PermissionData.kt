/*
 * Holds a permission string together with its text description.
 */
package app.talvelor.bike.models.ondc.permissions

data class PermissionData (
    val permission: String,
    val description: String
)
