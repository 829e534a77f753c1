/*
 * Carries a user's KYC state, with optional text and popup details, across Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order, because a Parcel is read back in sequence. Each nullable nested object is preceded
 * by an int flag, where 0 means null and 1 means the object follows.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

data class UserKycDetailsResponse(
    val kyc_rejection_count: Int,
    val kyc_required: Boolean,
    val kyc_status: String?,
    val kyc_text_details: KycTextDetails?,
    val popup_text_details: LtrNudgeAlertResponse?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(kyc_rejection_count)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (kyc_required) 1 else 0)
        parcel.writeString(kyc_status)
        // The presence flag lets createFromParcel skip KycTextDetails.CREATOR when the field was
        // null.
        if (kyc_text_details == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            kyc_text_details.writeToParcel(parcel, flags)
        }
        if (popup_text_details == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            popup_text_details.writeToParcel(parcel, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<UserKycDetailsResponse> {
        override fun createFromParcel(parcel: Parcel) =
            UserKycDetailsResponse(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else KycTextDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LtrNudgeAlertResponse.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<UserKycDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
