/*
 * Parcels a change-payment card's title, optional enabled flag and optional LtrNudgeAlertResponse
 * pop-up. Each nullable non-string field is written as an int presence flag, 0 for null, followed
 * by its value when present. The Parcel constructor reads the fields back in the same order.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

data class ChangePaymentCard(
    val title: String?,
    val is_enabled: Boolean?,
    val pop_up_details: LtrNudgeAlertResponse?
) : Parcelable {
    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt().let {
        if (it == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
    }, parcel.readInt().let {
        if (it == 0) {
            null
        } else {
            // The pop-up is rebuilt by its own creator from the bytes that follow the flag. It
            // must consume exactly what its writeToParcel wrote, so the two have to stay in step.
            LtrNudgeAlertResponse.CREATOR.createFromParcel(parcel)
        }
    })

//    write parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // nullable boolean: presence flag, then the value
        if (is_enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, is_enabled = false is written as 1 then 0.
            parcel.writeInt(if (is_enabled) 1 else 0)
        }
//        write the pop-up details
        if (pop_up_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pop_up_details!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangePaymentCard> {
            override fun createFromParcel(parcel: Parcel): ChangePaymentCard {
                return ChangePaymentCard(parcel)
            }

            override fun newArray(size: Int): Array<ChangePaymentCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
