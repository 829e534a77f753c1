package app.talvelor.bike.models.requestObjects

import com.google.gson.annotations.SerializedName

/**
 * Asks for the bottom navigation menu of the page that the app redirects to.
 */
data class BtNavRedirectRequest(
    @SerializedName("redirect_page")
    var redirectPage: String,
    @SerializedName("is_from_notification")
    var isFromNotification: Boolean,
    @SerializedName("is_new_menu")
    var isNewMenu: Boolean
) : BaseRequest()
