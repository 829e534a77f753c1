/*
 * Describes one recap page with two title lines, a sub-text for the second title and two Lottie
 * names, one for the background.
 */
package app.talvelor.bike.models.yulurecap

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class YuluRecapPage(
    @SerializedName("title_1") val title1: String?,
    @SerializedName("title_2") val title2: String?,
    @SerializedName("title_2_sub_txt") val title2SubTxt: String?,
    @SerializedName("lottie_name") val lottieName: String?,
    @SerializedName("bg_lottie_name") val bgLottieName: String?):Parcelable
