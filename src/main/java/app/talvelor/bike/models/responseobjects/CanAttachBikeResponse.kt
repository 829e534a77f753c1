/*
 * Parcelable result of a can-attach-bike check that nests a BikeBleDetailsResponse and an optional
 * CorpDetails inside its own parcel data. writeToParcel writes each nullable field behind a
 * leading presence int, and createFromParcel reads the values back by position, so any new field
 * must go into both at the same spot.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.models.ltrjouneyModel.CorpDetails

data class CanAttachBikeResponse(
    val bike_can_attach: Boolean,
    var fault_check: Int = 0,
    var clear_payment: Boolean? = false,
    var bikeBleDetailsResponse: BikeBleDetailsResponse,
    var corp_details: CorpDetails? = null,
    var otp_screen_message: String? = null

):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (bike_can_attach) 1 else 0)
        parcel.writeInt(fault_check)
        // A null clear_payment writes a lone 0, which the reader turns back into null. For any
        // other leading int, the reader takes one more int as the Boolean.
        if(clear_payment == null) parcel.writeInt(0) else CommonUtils.writeBoolean(parcel,1,clear_payment!!)
        // This object is written with no presence flag because the property is non-null, and the
        // reader always rebuilds one here.
        bikeBleDetailsResponse.writeToParcel(parcel,flags)
        if(corp_details == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            corp_details!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(otp_screen_message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanAttachBikeResponse> {
        override fun createFromParcel(parcel: Parcel): CanAttachBikeResponse {
            return CanAttachBikeResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                (BikeBleDetailsResponse.CREATOR.createFromParcel(parcel)),
                if(parcel.readInt() != 0) CorpDetails.CREATOR.createFromParcel(parcel) else null,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CanAttachBikeResponse?> {
            return arrayOfNulls(size)
        }
    }

}
