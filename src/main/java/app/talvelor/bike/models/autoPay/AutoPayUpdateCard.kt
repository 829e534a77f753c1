/*
 * Carries an auto-pay card's texts, its enabled and guest flags and an optional nested
 * mandate-status card across Android Parcels. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them. Each nullable non-string value is preceded by an
 * int presence flag, where 0 means null.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable

data class AutoPayUpdateCard(
    val title: String?,
    val subtitle: String?,
    var is_enabled: Boolean?,
    val guest_user: Boolean?,
    val limited_access_nudge: AutoPayMandateStatusCard?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A null Boolean takes one int and a non-null one takes two, so is_enabled = true is read back
     * from 1, 1 and null from a single 0. Misreading one flag shifts every field after it.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readInt().let {
        if (it == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
    }, parcel.readInt().let {
        if (it == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
    }, parcel.readInt().let {
        if (it == 0) {
            null
        } else {
            // The nested card is rebuilt by its own creator straight from the same parcel, just
            // after its presence flag. Its writeToParcel and its Parcel constructor must therefore
            // stay in step.
            AutoPayMandateStatusCard.CREATOR.createFromParcel(parcel)
        }
    })

//    write parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // nullable booleans: presence flag, then the value
        val enabled = is_enabled
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        if (guest_user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (guest_user) 1 else 0)
        }
//        write the AutoPayMandateStatusCard
        if (limited_access_nudge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limited_access_nudge!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoPayUpdateCard> {
            override fun createFromParcel(parcel: Parcel): AutoPayUpdateCard {
                return AutoPayUpdateCard(parcel)
            }

            override fun newArray(size: Int): Array<AutoPayUpdateCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
