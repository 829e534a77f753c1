/*
 * Holds one saver pack as parsed by Gson from the JSON keys in its SerializedName annotations, and
 * copies it into and out of an Android Parcel so it can be passed between components.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, because a
 * Parcel carries no field names. The nullable price and nullable popular-pack fields are each
 * preceded by an int flag that the reader checks before reading a value. CREATOR is the entry
 * point the framework uses to rebuild instances.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecommendedSaverPack(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sub_title")
    var sub_title: String? = null,
    @SerializedName("duration_days")
    val duration_days: String? = null,
    @SerializedName("offered_coins")
    private var offered_coins: String? = null,
    @SerializedName("plan_price_cta")
    var plan_price_cta: String? = null,
    @SerializedName("promo_price")
    var plan_price: Double? = null,
    @SerializedName("view_details")
    var view_details: String? = null,
    @SerializedName("is_popular")
    var popularSaverPack: PopularSaverPack? = null,
    @SerializedName("tnc")
    var termsAndConditions: List<String>? = null,
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; reordering one side
     * without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() != 0) PopularSaverPack.CREATOR.createFromParcel(parcel) else null,
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(sub_title)
        parcel.writeString(duration_days)
        parcel.writeString(offered_coins)
        parcel.writeString(plan_price_cta)
        // Nullable values are preceded by an int flag: 0 for null, 1 when the value follows.
        val plan_price = this.plan_price
        // A null price writes only the 0 flag, so the reader sees 0, passes null and never tries
        // to read a double.
        if (plan_price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(plan_price)
        }
        parcel.writeString(view_details)
        val popularSaverPack = this.popularSaverPack
        if (popularSaverPack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested pack writes its own fields inline in this parcel, and the reader hands
            // the parcel to PopularSaverPack.CREATOR at the same position.
            popularSaverPack.writeToParcel(parcel, flags)
        }
        // writeStringList also accepts a null list, and createStringArrayList on the reading side
        // returns null for it, so this field needs no separate flag.
        parcel.writeStringList(termsAndConditions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendedSaverPack> {
        override fun createFromParcel(parcel: Parcel): RecommendedSaverPack {
            return RecommendedSaverPack(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedSaverPack?> {
            return arrayOfNulls(size)
        }
    }
}
