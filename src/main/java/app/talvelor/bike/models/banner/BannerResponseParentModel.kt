/*
 * Gson reads the JSON "pushMessages" object into a nullable banner model.
 */
package app.talvelor.bike.models.banner

import com.google.gson.annotations.SerializedName

data class BannerResponseParentModel(

    @SerializedName("pushMessages")
    var bannerResponseModel: BannerResponseModel?
)
