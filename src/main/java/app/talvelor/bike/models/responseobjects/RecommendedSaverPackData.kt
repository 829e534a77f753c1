/*
 * Wraps a recommendation section, made of texts, a show flag, a list of saver packs and a banner,
 * as parsed by Gson, and makes it Parcelable. writeToParcel and the Parcel constructor agree on
 * one field order. Each nullable field that is not a string is preceded by an int presence flag.
 * The pack list is written as a flag, then a count, then each pack's fields inline. readPackList
 * in the companion reverses this by calling RecommendedSaverPack's CREATOR once per element.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.banner.BannerResponseModel

import com.google.gson.annotations.SerializedName

data class RecommendedSaverPackData(
    @SerializedName("title")
    var title: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("explore_cta")
    var explore_cta: String?,

    @SerializedName("show_recommendation")
    var show_recommendation: Boolean?,

    @SerializedName("pack_details")
    var recommendedSaverPacksList: ArrayList<RecommendedSaverPack>? = null,

    @SerializedName("banner_details")
    val banner_details: BannerResponseModel? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        readPackList(parcel),
        if (parcel.readInt() != 0) BannerResponseModel.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(explore_cta)
        // Nullable values are preceded by an int flag: 0 for null, 1 when the value follows.
        val show_recommendation = this.show_recommendation
        if (show_recommendation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show_recommendation) 1 else 0)
        }
        val recommendedSaverPacksList = this.recommendedSaverPacksList
        if (recommendedSaverPacksList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many packs to pull; two
            // packs are written as 1, 2, then each pack's fields in turn.
            parcel.writeInt(recommendedSaverPacksList.size)
            for (pack in recommendedSaverPacksList) {
                pack.writeToParcel(parcel, flags)
            }
        }
        val banner_details = this.banner_details
        if (banner_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner_details.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendedSaverPackData> {
        override fun createFromParcel(parcel: Parcel): RecommendedSaverPackData {
            return RecommendedSaverPackData(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedSaverPackData?> {
            return arrayOfNulls(size)
        }

        private fun readPackList(parcel: Parcel): ArrayList<RecommendedSaverPack>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // An empty list, written as 1,0, comes back as an empty list and not as null; only the
            // 0 flag yields null.
            val list = ArrayList<RecommendedSaverPack>(size)
            for (i in 0 until size) {
                list.add(RecommendedSaverPack.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
