package app.talvelor.bike.models.selfBikeAttachModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Texts of the range popup shown after a bike is attached, each with its colour (with or without a
 * leading #); texts are HTML.
 */
@Parcelize
data class RangePopupDetails(
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?,
    @SerializedName("subtitle")
    var subtitle: String?,
    @SerializedName("subtitle_color")
    var subtitleColor: String?,
    @SerializedName("subtitle2")
    var subtitle2: String?,
    @SerializedName("subtitle_color2")
    var subtitleColor2: String?,
    @SerializedName("multi_language_support")
    var multiLanguageSupport: Boolean?
) : Parcelable
