/*
 * Parcelable Gson model describing the popup shown when a rental ends, with title, subtitle, image
 * URL and an optional call-to-action button.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EndRentalPopupDetails(
    @SerializedName("title")
    val title:String,
    @SerializedName("sub_title")
    val subtitle:String,
    @SerializedName("img_url")
    val imgUrl:String,
    @SerializedName("show_cta")
    val showCta:Boolean,
    @SerializedName("cta_text")
    val ctaText:String,
    @SerializedName("cta_button_color")
    val ctaButtonColor:String,
    @SerializedName("cta_text_color")
    val ctaTextColor:String
):Parcelable
