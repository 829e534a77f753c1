/*
 * Maps the recap JSON through Gson into an entry screen, a page list and a show flag, each
 * possibly null.
 */
package app.talvelor.bike.models.yulurecap

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class YuluRecapApiResponse(
    @SerializedName("entry_screen") val entryScreen: YuluRecapEntryScreen?,
    @SerializedName("pages") val pages: List<YuluRecapPage>?,
    @SerializedName("show_recap") val showRecap: Boolean?):Parcelable
