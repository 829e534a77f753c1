/*
 * Describes the recap entry screen with call-to-action text, an image reference and a Lottie
 * reference, all nullable strings.
 */
package app.talvelor.bike.models.yulurecap

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class YuluRecapEntryScreen(
    @SerializedName("cta_text") val ctaText: String?,
    @SerializedName("img") val img: String?,
    @SerializedName("lottie") val lottie: String?):Parcelable
