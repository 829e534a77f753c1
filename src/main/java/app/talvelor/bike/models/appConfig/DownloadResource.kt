/*
 * A single download entry parsed by Gson from snake_case keys; every field is nullable when its
 * key is missing.
 */
package app.talvelor.bike.models.appConfig

import com.google.gson.annotations.SerializedName

data class DownloadResource(
    @SerializedName("file_name")
    var fileName: String?,
    @SerializedName("file_type")
    var fileType: String?,
    @SerializedName("resource_type")
    var resourceType: String?,
    @SerializedName("url")
    var url: String?
)
