/*
 * Part of the config reply, read by Gson, that lists files to download, a new-resources flag and
 * URL resources.
 */
package app.talvelor.bike.models.appConfig

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AppResourceConfig(
    @SerializedName("download_resources")
    var downloadResources: ArrayList<DownloadResource>?,
    @SerializedName("show_new_resources")
    var showNewResources: Boolean?,
    @SerializedName("url_resources")
    var urlResources: UrlResources?
)
