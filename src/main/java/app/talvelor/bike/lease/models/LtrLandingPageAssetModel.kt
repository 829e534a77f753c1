/*
 * Carries the content of a landing page (five optional strings plus benefit, step and charge
 * lists) and lets it be passed between Android components as a Parcelable. writeToParcel emits the
 * strings, then each list as an int count followed by its items, and the Parcel constructor reads
 * them back in exactly that order, so both sides must change together.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class LtrLandingPageAssetModel(
    var header: String?,
    var title: String?,
    var text: String?,
    var type: String?,
    var video_url: String?,
    var benefits: ArrayList<BenefitModel> = arrayListOf(),
    var steps: ArrayList<StepsModel> = arrayListOf(),
    var rental_charges: ArrayList<RentalCharge>,
    var additional_charges: ArrayList<RentalCharge>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        arrayListOf<BenefitModel>().apply {
            // Benefits and steps are written with writeParcelable, so they are read back with
            // readParcelable using this class's loader; the `!!` throws if an item comes back
            // null.
            repeat(parcel.readInt()) { add(parcel.readParcelable(LtrLandingPageAssetModel::class.java.classLoader)!!) }
        },
        arrayListOf<StepsModel>().apply {
            repeat(parcel.readInt()) { add(parcel.readParcelable(LtrLandingPageAssetModel::class.java.classLoader)!!) }
        },
        arrayListOf<RentalCharge>().apply {
            // Charges are written by calling their own writeToParcel with no class header, so they
            // are read straight through RentalCharge.CREATOR; switching either side to the other
            // style would misalign every later read.
            repeat(parcel.readInt()) { add(RentalCharge.CREATOR.createFromParcel(parcel)) }
        },
        arrayListOf<RentalCharge>().apply {
            repeat(parcel.readInt()) { add(RentalCharge.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeString(video_url)
        // With two benefits this writes 2, then the two parcelables, and the constructor's repeat
        // runs twice.
        parcel.writeInt(benefits.size)
        benefits.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(steps.size)
        steps.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(rental_charges.size)
        rental_charges.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(additional_charges.size)
        additional_charges.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LtrLandingPageAssetModel> {
        override fun createFromParcel(parcel: Parcel): LtrLandingPageAssetModel {
            return LtrLandingPageAssetModel(parcel)
        }

        override fun newArray(size: Int): Array<LtrLandingPageAssetModel?> {
            return arrayOfNulls(size)
        }
    }

}
