/*
 * Carries the phone, country code and a flag asking for other OTP options to an OTP authentication
 * call. Gson serialises it under the shown keys, and the hand-written Parcelable code lets it pass
 * between Android components.
 */
package app.talvelor.bike.ui.onboarding.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class AuthenticateWithOTPRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("phoneCountryCode")
    val phoneCountryCode: String,
    @SerializedName("checkForOtherOtpOptions")
    val checkForOtherOtpOptions: Boolean,
) : BaseRequest() {
    /**
     * Reads fields in the order writeToParcel writes them. The Boolean travels as an int, and any
     * nonzero value reads back as true.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(phoneCountryCode)
            parcel.writeInt(if(checkForOtherOtpOptions) 1 else 0)
    }

    class Creator : Parcelable.Creator<AuthenticateWithOTPRequest> {
        override fun createFromParcel(parcel: Parcel): AuthenticateWithOTPRequest = AuthenticateWithOTPRequest(parcel)

        override fun newArray(size: Int): Array<AuthenticateWithOTPRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticateWithOTPRequest> = Creator()
    }
}
