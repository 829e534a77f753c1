/*
 * Holds a titled group of Permission entries read from permission_list.
 */
package app.talvelor.bike.models.ondc.home

import com.google.gson.annotations.SerializedName

data class UserAppPermission(

    val title: String,

    @SerializedName("permission_list")
    val permissionList: List<Permission>
)
