/*
 * Holds a saver-pack response that Gson maps from the SerializedName keys, and flattens it into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel must visit the fields in the
 * same order: user_type, banner_data, active_pack, recommendation_data, other_packs. The order
 * matters because a Parcel stores only a sequence of values, with no field names. Each nested
 * object is written by its own writeToParcel and rebuilt by its own CREATOR, so those types must
 * keep the same symmetry.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SaverPacksData(
    @SerializedName("type")
    var user_type:String?,
    @SerializedName("banner_data")
    var banner_data:MutableList<SaverPackBanner>?=ArrayList(),
    @SerializedName("active_pack")
    var active_pack:ActiveSaverPack?,
    @SerializedName("recommendation_data")
    var recommendation_data:RecommendedSaverPackData?,
    @SerializedName("other_packs")
    var other_packs:MutableList<RecommendedSaverPack> = ArrayList(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_type)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val bannerData = banner_data
        // A list of two banners is written as 1, 2 and then each banner in turn, while a null list
        // is a single 0 and an empty list is 1, 0. Null and empty therefore come back from the
        // Parcel as different values.
        if (bannerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerData.size)
            for (banner in bannerData) {
                banner.writeToParcel(parcel, flags)
            }
        }
        val activePack = active_pack
        if (activePack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activePack.writeToParcel(parcel, flags)
        }
        val recommendationData = recommendation_data
        if (recommendationData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recommendationData.writeToParcel(parcel, flags)
        }
        // other_packs is non-null, so it gets no presence flag, only its size, and the reader
        // takes that size directly.
        parcel.writeInt(other_packs.size)
        for (pack in other_packs) {
            pack.writeToParcel(parcel, flags)
        }
    }

    /**
     * Nothing written here needs special marshalling such as a file descriptor, so no content
     * flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaverPacksData) return false

        if (user_type != other.user_type) return false
        if (banner_data != other.banner_data) return false
        if (active_pack != other.active_pack) return false
        if (recommendation_data != other.recommendation_data) return false
        if (other_packs != other.other_packs) return false

        return true
    }

    /**
     * Combines the five properties with the usual 31 multiplier and counts a null as 0, so objects
     * that pass equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = user_type?.hashCode() ?: 0
        result = 31 * result + (banner_data?.hashCode() ?: 0)
        result = 31 * result + (active_pack?.hashCode() ?: 0)
        result = 31 * result + (recommendation_data?.hashCode() ?: 0)
        result = 31 * result + other_packs.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaverPacksData(user_type=$user_type, banner_data=$banner_data, active_pack=$active_pack, recommendation_data=$recommendation_data, other_packs=$other_packs)"
    }

    companion object CREATOR : Parcelable.Creator<SaverPacksData> {
        override fun createFromParcel(parcel: Parcel): SaverPacksData {
            val userType = parcel.readString()
            val bannerData: ArrayList<SaverPackBanner>?
            if (parcel.readInt() == 0) {
                bannerData = null
            } else {
                val size = parcel.readInt()
                bannerData = ArrayList(size)
                for (index in 0 until size) {
                    bannerData.add(SaverPackBanner.CREATOR.createFromParcel(parcel))
                }
            }
            // Each single object is read flag first, and any non-zero flag means an object
            // follows, matching the 1 the writer puts down.
            val activePack = if (parcel.readInt() == 0) null else ActiveSaverPack.CREATOR.createFromParcel(parcel)
            val recommendationData = if (parcel.readInt() != 0) RecommendedSaverPackData.CREATOR.createFromParcel(parcel) else null
            // otherSize also sets the list capacity, and a size of 0 gives an empty list, never
            // null.
            val otherSize = parcel.readInt()
            val otherPacks = ArrayList<RecommendedSaverPack>(otherSize)
            for (index in 0 until otherSize) {
                otherPacks.add(RecommendedSaverPack.CREATOR.createFromParcel(parcel))
            }
            return SaverPacksData(userType, bannerData, activePack, recommendationData, otherPacks)
        }

        override fun newArray(size: Int): Array<SaverPacksData?> {
            return arrayOfNulls(size)
        }

    }
}
