/*
 * Maps a JSON object onto nullable fields through Gson's SerializedName keys, and carries the same
 * data between Android components as a Parcelable. writeToParcel and the Parcel constructor walk
 * the fields in declaration order, so the two must always change together. Strings are written
 * directly, while the one nullable Int sits behind a presence flag. The CREATOR companion lets the
 * framework rebuild instances and allocate arrays of them.
 */
package app.talvelor.bike.models.rideChargesModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent or null JSON values are held as null rather than as
 * defaults.
 */
data class SdDetails(
    @SerializedName("actual_price")
    val actualPrice: String?,
    @SerializedName("actual_price_color")
    val actualPriceColor: String?,
    @SerializedName("actual_price_style")
    val actualPriceStyle: String?,
    @SerializedName("bike_category_id")
    val bikeCategoryId: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("geozone_name")
    val geozoneName: String?,
    @SerializedName("geozone_security_type")
    val geozoneSecurityType: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("promo_price")
    val promoPrice: String?,
    @SerializedName("promo_price_color")
    val promoPriceColor: String?,
    @SerializedName("promo_price_style")
    val promoPriceStyle: String?,
    @SerializedName("type")
    val type: String?
):Parcelable{
    /**
     * Reads values in exactly the order writeToParcel wrote them; a Parcel stores no field names,
     * so reordering either side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actualPrice)
        parcel.writeString(actualPriceColor)
        parcel.writeString(actualPriceStyle)
        // Parcel.writeInt takes a primitive, so null becomes a 0 flag and a real value gets a 1
        // flag first; for example, category 7 writes 1 then 7, while null writes only 0.
        if (bikeCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bikeCategoryId)
        }
        parcel.writeString(description)
        parcel.writeString(geozoneName)
        parcel.writeString(geozoneSecurityType)
        parcel.writeString(name)
        parcel.writeString(promoPrice)
        parcel.writeString(promoPriceColor)
        parcel.writeString(promoPriceStyle)
        parcel.writeString(type)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up a field named CREATOR to unparcel this type, which is why the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<SdDetails> {
        override fun createFromParcel(parcel: Parcel): SdDetails {
            return SdDetails(parcel)
        }

        override fun newArray(size: Int): Array<SdDetails?> {
            return arrayOfNulls(size)
        }
    }
}
