/*
 * Parcels a header plus a list of benefits. The list goes out as its size followed by each item's
 * own fields, so the Parcel constructor can rebuild it in the same order.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable

data class BenefitsCard(
    val header: String?,
    val list: ArrayList<AutoPayBenefit>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The list starts empty and is filled in the body. An empty list is sent as a bare size of 0
     * and reads back as an empty list.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), arrayListOf()) {
        // the list is written as its size followed by the bare items
        repeat(parcel.readInt()) {
            list.add(AutoPayBenefit.CREATOR.createFromParcel(parcel))
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BenefitsCard> {
            override fun createFromParcel(parcel: Parcel): BenefitsCard {
                return BenefitsCard(parcel)
            }

            override fun newArray(size: Int): Array<BenefitsCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
