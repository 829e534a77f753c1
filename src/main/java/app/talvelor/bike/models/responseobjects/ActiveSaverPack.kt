/*
 * Parcelable data class for a saver pack that Gson fills from the JSON keys and that travels
 * between Android components inside a Parcel. A Parcel carries no field names, so writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActiveSaverPack(
    @SerializedName("promo_id") var promo_id: Int?,
    @SerializedName("promo_name") var promo_name: String?,
    @SerializedName("promo_balance") var promo_balance: String?,
    @SerializedName("active_status") var active_status: String?,
    @SerializedName("amount_left_text") var amount_left_text: String?,
    @SerializedName("upgrade_text") var upgrade_text: String?,
    @SerializedName("show_upgrade") var show_upgrade: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id is written as a presence flag followed by the value
        val promoId = promo_id
        if (promoId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promoId)
        }
        parcel.writeString(promo_name)
        parcel.writeString(promo_balance)
        parcel.writeString(active_status)
        parcel.writeString(amount_left_text)
        parcel.writeString(upgrade_text)
        // The Boolean travels as an int, 1 for true and 0 for false, and the reader maps any
        // nonzero value back to true.
        parcel.writeInt(if(show_upgrade) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveSaverPack> {
        override fun createFromParcel(parcel: Parcel): ActiveSaverPack {
            // Arguments are evaluated left to right, so the reads follow the write order. For a
            // null id only the 0 flag is read, while an id of 7 reads 1 and then 7.
            return ActiveSaverPack(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
                )
        }

        override fun newArray(size: Int): Array<ActiveSaverPack?> {
            return arrayOfNulls(size)
        }
    }
}
