/*
 * Carries a benefit's type, message and optional integer value, which Gson fills from JSON keys,
 * and lets them travel between Android components as a Parcelable. A parcel int cannot hold null,
 * so the value is written as a presence flag followed by the number, and createFromParcel reads
 * the two back in that order.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtraBenefitsModel(
    @SerializedName("type") var type: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("value") var value: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(message)
        // presence flag first, then the value itself
        value?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraBenefitsModel> {
        override fun createFromParcel(parcel: Parcel): ExtraBenefitsModel {
            // For example, value 5 is written as 1 and then 5, and it is read back as 5. A null
            // value is written as a single 0, so no second int is read.
            return ExtraBenefitsModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExtraBenefitsModel?> {
            return arrayOfNulls(size)
        }
    }
}
