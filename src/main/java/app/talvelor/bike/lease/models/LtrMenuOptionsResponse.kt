/*
 * Maps the menu-options response, with Gson filling the two nullable fields from the keys named in
 * @SerializedName, and makes it Parcelable. Each field is written behind an int presence flag so
 * that a null survives the round trip, and the Parcel constructor reads the flags and data in the
 * same order.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LtrMenuOptionsResponse(
    @SerializedName("end_subscription_option")
    val endSubscriptionOption: EndSubscriptionOption?,
    @SerializedName("options_list")
    val optionsList: List<Options>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else EndSubscriptionOption.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0)
            arrayListOf<Options>().apply {
                repeat(parcel.readInt()) { add(Options.CREATOR.createFromParcel(parcel)) }
            }
        else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 alone stands for null, while flag 1 is followed by the option's own fields.
        if(endSubscriptionOption == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            endSubscriptionOption.writeToParcel(parcel, flags)
        }

        // presence flag, then item count and the items
        if(optionsList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(optionsList.size)
            optionsList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LtrMenuOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): LtrMenuOptionsResponse {
            return LtrMenuOptionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<LtrMenuOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
